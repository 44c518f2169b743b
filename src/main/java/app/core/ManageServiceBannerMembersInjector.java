/*
 * Injection helpers that write a banner builder and an analytics tracker directly into the view's
 * fields; the two setters are independent, so either can be called alone and in any order.
 */
package app.core;

import com.meldalio.oneapp.banner.components.manageservicebanner.ManageServiceBannerView;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

public final class ManageServiceBannerMembersInjector implements MembersInjector<ManageServiceBannerView> {

    public static void injectBannerBuilder(ManageServiceBannerView instance, IBannerBuilder bannerBuilder) {
        instance.mBannerBuilder = bannerBuilder;
    }

    public static void injectAnalyticsTracker(ManageServiceBannerView instance, AnalyticsTracker analyticsTracker) {
        instance.mAnalyticsUtil = analyticsTracker;
    }
}
