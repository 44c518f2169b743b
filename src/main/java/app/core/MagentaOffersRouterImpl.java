/*
 * Turns the offers screen's navigation requests into widgets and started activities, using the
 * Context from the base router. Widget creation and the summary intent use static BannerBuilder
 * methods, while the eligibility intent comes from the injected BannerBuilder instance.
 */
package app.core;

import android.content.Context;

import app.core.MagentaOffersContracts.MagentaOffersRouter;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;

public final class MagentaOffersRouterImpl extends BaseRouter implements MagentaOffersRouter {
    protected final BannerBuilder bannerBuilder;

    public MagentaOffersRouterImpl(Context context, BannerBuilder bannerBuilder) {
        super(context);
        this.bannerBuilder = bannerBuilder;
    }

    @Override
    public final MagentaOffersWidget createOfferWidget(MagentaOffer magentaOffer) {
        return BannerBuilder.createOffersWidget(this.mContext, magentaOffer);
    }

    @Override
    public final void openServicesEligibility(UpgradeRequest upgradeRequest, String str) {
        Context context = this.mContext;
        // The description string goes into the eligibility intent unchanged and may be null.
        context.startActivity(this.bannerBuilder.provideServicesEligibiltyScreen(context, upgradeRequest, str));
    }

    @Override
    public final void openOfferSummary(UpgradeRequest upgradeRequest, String str) {
        Context context = this.mContext;
        context.startActivity(BannerBuilder.createOfferSummaryIntentSimple(context, upgradeRequest, str));
    }
}
