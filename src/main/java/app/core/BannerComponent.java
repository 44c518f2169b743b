/*
 * Injection entry points for the campaign views and the offer and success screens. There is one
 * overload per target type, so the compiler picks the overload from the argument's static type.
 */
package app.core;

import com.meldalio.oneapp.banner.components.magentaoffersbanner.MagentaOffersBannerActivity;
import com.meldalio.oneapp.banner.components.magentaoffersummary.MagentaOfferSummaryActivity;
import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;

/** The component's part that injects the campaign views and the offer-upgrade screens. */
public interface BannerComponent {

    void inject(TileCarouselCardView view);

    /**
     * BannerCardView's constructor casts the located component to this interface and calls this
     * overload before reading any injected field.
     */
    void inject(BannerCardView view);

    void inject(com.meldalio.oneapp.banner.components.dashboard.DashboardBannerChildAdapter adapter);

    void inject(MagentaOffersBannerActivity activity);

    void inject(MagentaOfferSummaryActivity activity);

    void inject(com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget widget);

    void inject(com.meldalio.oneapp.banner.components.magentaupgradesuccess.MagentaUpgradeSuccessActivity activity);

    void inject(com.meldalio.oneapp.banner.components.campaignpostsuccess.CampaignPostSuccessActivity activity);
}
