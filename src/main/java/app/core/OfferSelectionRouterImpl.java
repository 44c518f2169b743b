/*
 * Builds the widgets and screens of offer selection by calling static BannerBuilder factories with
 * the router's context. createWidget makes the offers widget for one offer, the two services
 * methods make the services list either from the request alone or from the request plus a given
 * list, and openUpgradeSuccess starts the success screen from the context. The response given to
 * openUpgradeSuccess may be null, as MagentaUpgradePresenter.hideLoading passes it.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.banner.components.magentaofferswidget.MagentaOffersWidget;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.List;

public final class OfferSelectionRouterImpl
        extends BaseRouter implements OfferSelectionContracts.OfferSelectionRouter {

    protected final BannerBuilder bannerBuilder;

    public OfferSelectionRouterImpl (Context context, BannerBuilder bannerBuilder) {
        super(context);
        this.bannerBuilder = bannerBuilder;
    }

    @Override
    public MagentaOffersWidget createWidget (String offerId) {
        return BannerBuilder.createOffersWidgetForOffer(mContext, offerId);
    }

    @Override
    public MagentaServiceWidget createServicesListWidgetWithServices (UpgradeRequest request,
                                                                 List<UpgradeService> services) {
        return BannerBuilder.createServicesListWidgetWithServices(mContext, request, services);
    }

    @Override
    public MagentaServiceWidget createServicesWidget (UpgradeRequest request) {
        return BannerBuilder.createServicesListWidget(mContext, request);
    }

    @Override
    public void openUpgradeSuccess (MagentaUpgradeRequestResponse offer, IMagentaUpgrade.Type analyticsCategory) {
        mContext.startActivity(BannerBuilder.createUpgradeSuccessIntent(mContext, offer, analyticsCategory));
    }
}
