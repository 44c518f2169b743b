package com.meldalio.oneapp.settinginterface.model.consent;

import java.io.Serializable;

/**
 * A consent as screens hand it on in intent extras and fragment arguments.
 */
public interface SerializableConsent extends Serializable {

    String getId();

    String getName();

    boolean getValue();
}
