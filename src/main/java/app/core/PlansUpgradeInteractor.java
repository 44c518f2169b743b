/*
 * Routes from the plans-upgrade card. Both show methods build an intent through BannerBuilder's
 * static factories from the same upgrade request, offer id, services and eligibility, and start it
 * through start. createCard delegates to the service builder, passing the context first and its
 * arguments in a different order: ids, label, id, then number.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IPlansUpgradeCard;

import java.util.List;

/**
 * The routes of the offer upgrade's plan card: on to the plan choice or the offer's summary, and
 * the card itself from the service area's navigator.
 */
public class PlansUpgradeInteractor extends BaseRouter implements PlansUpgradeContracts.PlansUpgradeRouter {

    protected final BannerBuilder bannerBuilder;
    protected final IServiceBuilder serviceNavigator;

    public PlansUpgradeInteractor(Context context, BannerBuilder bannerBuilder, IServiceBuilder serviceNavigator) {
        super(context);
        this.bannerBuilder = bannerBuilder;
        this.serviceNavigator = serviceNavigator;
    }

    @Override
    public void showUpgradeOptions(UpgradeRequest upgradeRequest, String offerId, List<UpgradeService> services, IMagentaUpgrade.MagentaOfferEligibility offerEligibility) {
        start(BannerBuilder.createPlansUpgradeIntent(mContext, upgradeRequest, offerId, services, offerEligibility));
    }

    @Override
    public void showUpgradeOffers(UpgradeRequest upgradeRequest, String offerId, List<UpgradeService> services, IMagentaUpgrade.MagentaOfferEligibility offerEligibility) {
        start(BannerBuilder.createOfferSummaryIntent(mContext, upgradeRequest, offerId, services, offerEligibility));
    }

    @Override
    public IPlansUpgradeCard createCard(String id, String label, String productAndPlansIds, String contactNumber) {
        return serviceNavigator.createUpgradeCard(mContext, productAndPlansIds, label, id, contactNumber);
    }

    /**
     * Android needs NEW_TASK to start an activity from a context that is not an Activity, such as
     * the application context. An Activity context keeps the new screen in its own task.
     */
    private void start(Intent intent) {
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
