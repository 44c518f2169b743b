package com.meldalio.oneapp.helpandsupportinterface.data;

import com.meldalio.oneapp.core.data.entity.ContextualHelpResponse;

import io.reactivex.Single;

/**
 * Data of the help and support area.
 */
public interface IHelpAndSupportDataManager {

    Single<ContextualHelpResponse> loadContextualHelpContent();
}
