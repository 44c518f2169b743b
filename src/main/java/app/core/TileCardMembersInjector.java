/*
 * Injection helpers for TileCardView that write a banner builder and a BannerAnalyticsTool
 * straight into its fields; the two setters are independent and may run in either order.
 */
package app.core;

import com.meldalio.oneapp.banner.components.tilecard.TileCardView;
import com.meldalio.oneapp.bannerinterface.IBannerBuilder;

public final class TileCardMembersInjector implements MembersInjector<TileCardView> {

    public static void injectBannerBuilder(TileCardView instance, IBannerBuilder iBannerBuilder) {
        instance.mBannerBuilder = iBannerBuilder;
    }

    public static void injectBannerAnalTool(TileCardView instance, BannerAnalyticsTool bannerAnalyticsUtil) {
        instance.mBannerAnalTool = bannerAnalyticsUtil;
    }
}
