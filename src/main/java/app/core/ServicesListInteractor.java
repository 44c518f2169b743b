/*
 * Turns the eligibility answer for an upgrade request into a list of UpgradeService values.
 * loadServices asks the banner builder's repository for the campaign with the request's
 * parameters. It then maps each returned service to one UpgradeService carrying its id, name,
 * label and status.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of the offer upgrade: the eligibility that the banner backend answers for the
 * upgrade request, one UpgradeService per service.
 */
public class ServicesListInteractor extends AbstractInteractor<ServicesListContract.Presenter> {

    protected final Context context;
    protected final BannerBuilder bannerBuilder;
    protected final ConsentRouterFactory offerStorage;

    public ServicesListInteractor(Context context, BannerBuilder bannerBuilder, ConsentRouterFactory offerStorage) {
        this.context = context;
        this.bannerBuilder = bannerBuilder;
        this.offerStorage = offerStorage;
    }

    /**
     * The returned Single does no work until subscribed; the presenter subscribes on the io
     * scheduler.
     */
    public io.reactivex.Single<List<UpgradeService>> loadServices(UpgradeRequest upgradeRequest) {
        return bannerBuilder.repository.fetchCampaignWithParams(upgradeRequest).map(response -> {
            List<UpgradeService> services = new ArrayList<>();
            // A response without a services list yields an empty list rather than an error.
            if (response.getServices() != null) {
                for (EligibilityResponse.Service service : response.getServices()) {
                    // A service with no status counts as NOT_QUALIFIED, so every UpgradeService
                    // carries a status.
                    services.add(new UpgradeService(service.id, service.name, service.label,
                            service.status == null ? IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED : service.status));
                }
            }
            return services;
        });
    }
}
