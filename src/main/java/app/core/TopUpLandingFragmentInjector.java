/*
 * Static member-injection helpers for TopUpLandingFragment, each assigning one dependency
 * (TopUpScreens, AnalyticsTracker or AlertManager) directly to the fragment's field; calling one
 * again replaces the earlier value.
 */
package app.core;

import com.meldalio.oneapp.topup.components.topuplanding.TopUpLandingFragment;

public final class TopUpLandingFragmentInjector implements MembersInjector<TopUpLandingFragment> {
    public static void injectTopUpBuilder(TopUpLandingFragment instance, TopUpScreens topUpBuilder) {
        instance.mTopUpBuilder = topUpBuilder;
    }

    public static void injectAnalyticsUtil(TopUpLandingFragment instance, AnalyticsTracker analyticsUtil) {
        instance.mAnalyticsUtil = analyticsUtil;
    }

    public static void injectAlertManager(TopUpLandingFragment instance, AlertManager alertManager) {
        instance.mAlertManager = alertManager;
    }
}
