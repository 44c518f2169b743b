package com.meldalio.oneapp.appratinginterface;

import android.content.Context;
import android.content.Intent;

/**
 * The app rating module's screens as other modules open them.
 */
public interface IAppRatingBuilder {

    Intent provideUserFeedbackScreen(Context context, boolean isFromSettings);

    Intent provideAppRatingScreen(Context context, boolean isFromSettings);
}
