/*
 * Member injector that sets the BannerBuilder a MagentaOfferSummaryActivity uses by writing its
 * mBannerBuilder field directly.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;

public final class MagentaOfferSummaryActivityInjector implements MembersInjector<MagentaOfferSummaryActivity> {
    public static void injectBannerBuilder(MagentaOfferSummaryActivity magentaOfferSummaryActivity, BannerBuilder bannerBuilder) {
        magentaOfferSummaryActivity.mBannerBuilder = bannerBuilder;
    }
}
