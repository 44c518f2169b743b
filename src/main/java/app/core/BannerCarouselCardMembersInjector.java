/*
 * Dagger members-injection helpers that write a banner builder and an analytics tool straight into
 * BannerCarouselCardView's fields. Those fields stay unset until these run, so both must be called
 * before the view uses them.
 */
package app.core;

import com.meldalio.oneapp.banner.components.bannercarouselcard.BannerCarouselCardView;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

public final class BannerCarouselCardMembersInjector implements MembersInjector<BannerCarouselCardView> {
    public static void injectBannerBuilder(final BannerCarouselCardView bannerCarouselCardView, final IBannerBuilder mBannerBuilder) {
        bannerCarouselCardView.mBannerBuilder = mBannerBuilder;
    }

    public static void injectBannerAnalTool(final BannerCarouselCardView bannerCarouselCardView, final BannerAnalyticsTool mBannerAnalTool) {
        bannerCarouselCardView.mBannerAnalTool = mBannerAnalTool;
    }
}
