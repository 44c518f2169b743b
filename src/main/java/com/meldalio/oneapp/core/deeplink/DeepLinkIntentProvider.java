package com.meldalio.oneapp.core.deeplink;

import android.content.Context;
import android.content.Intent;

/** The intent of the app's deep-link Activity, which opens the screen a link names. */
public interface DeepLinkIntentProvider {

    Intent provideDeepLinkActivity(Context context);
}
