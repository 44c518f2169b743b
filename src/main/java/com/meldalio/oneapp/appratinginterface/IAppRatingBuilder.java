package com.meldalio.oneapp.appratinginterface;

import android.content.Context;
import android.content.Intent;

/**
 * The app rating module's screens as other modules open them.
 */
public interface IAppRatingBuilder {

    Intent provideUserFeedbackScreen(Context context, boolean isFromSettings);

    Intent provideAppRatingScreen(Context context, boolean isFromSettings);

    /** The rating banner of a success screen, or null when the rating policy says not to show it. */
    android.view.ViewGroup maybeProvideBannerWidget(Context context, app.core.AnalyticsLabel analyticsLabel);
}
