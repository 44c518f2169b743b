/*
 * Member injector that sets the BannerBuilder a MagentaOffersBannerActivity uses by writing its
 * mBannerBuilder field directly.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;

public final class MagentaOffersBannerActivityInjector implements MembersInjector<MagentaOffersBannerActivity> {
    public static void injectBannerBuilder(MagentaOffersBannerActivity magentaOffersBannerActivity, BannerBuilder bannerBuilder) {
        magentaOffersBannerActivity.mBannerBuilder = bannerBuilder;
    }
}
