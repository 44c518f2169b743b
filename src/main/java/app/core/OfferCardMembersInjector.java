/*
 * Injection helpers for OfferCardView that each write one dependency, a banner builder, a
 * BannerAnalyticsTool or a LanguageService, straight into the matching field; the setters are
 * independent, so any subset can run in any order.
 */
package app.core;

import com.meldalio.oneapp.banner.components.offercard.OfferCardView;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

public final class OfferCardMembersInjector implements MembersInjector<OfferCardView> {

    public static void injectBannerBuilder(OfferCardView instance, IBannerBuilder iBannerBuilder) {
        instance.mBannerBuilder = iBannerBuilder;
    }

    public static void injectBannerAnalTool(OfferCardView instance, BannerAnalyticsTool bannerAnalyticsUtil) {
        instance.mBannerAnalTool = bannerAnalyticsUtil;
    }

    public static void injectLanguageService(OfferCardView instance, LanguageService languageService) {
        instance.mLanguageService = languageService;
    }
}
