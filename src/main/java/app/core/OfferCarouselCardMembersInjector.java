/*
 * Injection helpers for OfferCarouselCardView that write a banner builder and a
 * BannerAnalyticsTool directly into its fields; the two setters are independent and can run in
 * either order.
 */
package app.core;

import com.meldalio.oneapp.banner.components.offercarouselcard.OfferCarouselCardView;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

public final class OfferCarouselCardMembersInjector implements MembersInjector<OfferCarouselCardView> {

    public static void injectBannerBuilder(OfferCarouselCardView instance, IBannerBuilder iBannerBuilder) {
        instance.mBannerBuilder = iBannerBuilder;
    }

    public static void injectBannerAnalTool(OfferCarouselCardView instance, BannerAnalyticsTool bannerAnalyticsUtil) {
        instance.mBannerAnalTool = bannerAnalyticsUtil;
    }
}
