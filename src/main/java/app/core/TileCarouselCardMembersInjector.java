/*
 * Injection helpers for TileCarouselCardView that write a banner builder and a BannerAnalyticsTool
 * directly into its fields; the setters are independent, so either may be called alone or first.
 */
package app.core;

import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

public final class TileCarouselCardMembersInjector implements MembersInjector<TileCarouselCardView> {

    public static void injectBannerBuilder(TileCarouselCardView instance, IBannerBuilder iBannerBuilder) {
        instance.mBannerBuilder = iBannerBuilder;
    }

    public static void injectBannerAnalTool(TileCarouselCardView instance, BannerAnalyticsTool bannerAnalyticsUtil) {
        instance.mBannerAnalTool = bannerAnalyticsUtil;
    }
}
