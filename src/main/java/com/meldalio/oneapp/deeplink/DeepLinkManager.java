package com.meldalio.oneapp.deeplink;

import android.content.Intent;

import com.meldalio.oneapp.launcher.LauncherActivity;

import app.core.IDeepLinkManager;

/**
 * Tells deep links apart from ordinary starts: a deep link is an intent with a link to open. One
 * that the app's own screens send carries the is_deep_link_flag extra; one into sign-in has the
 * host auth. Deep links open at the launcher, which starts the app first.
 */
public class DeepLinkManager implements IDeepLinkManager {

    static final String EXTRA_DEEP_LINK_FLAG = "is_deep_link_flag";

    static final String AUTH_HOST = "auth";

    @Override
    public boolean isDeepLink(Intent intent) {
        return intent != null && intent.getData() != null;
    }

    @Override
    public boolean isAuthDeepLink(Intent intent) {
        return isDeepLink(intent) && AUTH_HOST.equals(intent.getData().getHost());
    }

    @Override
    public boolean isDeepLinkFromWithinApp(Intent intent) {
        return isDeepLink(intent) && intent.getBooleanExtra(EXTRA_DEEP_LINK_FLAG, false);
    }

    @Override
    public Class<?> provideDeepLinkClass() {
        return LauncherActivity.class;
    }
}
