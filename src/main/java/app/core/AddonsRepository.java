package app.core;

import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceRequest;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceResponse;
import com.meldalio.oneapp.service.data.entities.service.details.TariffCancelRequest;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import com.meldalio.oneapp.service.api.response.PukCodeResponse;

/**
 * The service area's requests to the backend (ManageServicesApi): profiles and products, add-ons
 * and their orders, reconnection, and the tariff orders (change, pending, confirm, cancel).
 */
public class AddonsRepository extends ApiClient<ManageServicesApi> {

    /** The profile of the last profile list read: the party whose pending tariff orders are asked for. */
    private volatile String profileId;

    public AddonsRepository(ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler) {
        super(apiClientFactory, responseHandler, apiClientFactory.getBaseUrl(), ManageServicesApi.class);
    }

    private final DataSource dataSource = new DataSource(this);

    /** The profile and services data source that this repository's reads fill. */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Loads the profile (its assets) again into the data source; with force the services too.
     * The callers pass false as the second flag; the loads publish their states either way.
     */
    public void refresh(boolean force, boolean silent) {
        dataSource.refresh(force);
    }

    /** The profiles of the signed-in user, with their assets; the first one's id is kept. */
    public Single<List<Profile>> getProfiles() {
        return apiInterface.getProfiles(false, null, false, false, false, false, null, false)
                .doOnSuccess(profiles -> {
                    if (!profiles.isEmpty()) {
                        profileId = profiles.get(0).getId();
                    }
                    this.profiles = profiles;
                });
    }

    /** The profiles of the last profile list read; what findAsset searches. */
    private volatile List<Profile> profiles;

    /** The service of the last profile list read with this product id; null when none has it. */
    public com.meldalio.oneapp.service.data.entities.profile.ManageableAsset findAsset(String productId) {
        List<Profile> read = profiles;
        if (read != null && productId != null) {
            for (Profile profile : read) {
                if (profile.getManageableAssets() != null) {
                    for (com.meldalio.oneapp.service.data.entities.profile.ManageableAsset asset : profile.getManageableAssets()) {
                        if (productId.equals(asset.getId())) {
                            return asset;
                        }
                    }
                }
            }
        }
        return null;
    }

    public com.meldalio.oneapp.service.data.entities.profile.ManageableAsset getAsset(String productId) {
        return findAsset(productId);
    }

    /** One product of the profile (its tariff in the description). */
    public Single<Product> getProduct(String productId) {
        return apiInterface.getProduct(productId);
    }

    public Single<List<Product>> getProducts() {
        return apiInterface.getProductList(null, null);
    }

    /** A product with its details (amounts, add-ons, status), for the service screen. */
    public Single<com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct> getDetailedProduct(String productId) {
        return apiInterface.getDetailedProductWithVas(productId, false, false, false, false, false, false, false,
                profileId, false, false, false);
    }

    /** The documents of a product (contract, terms). */
    public Single<com.meldalio.oneapp.service.data.entities.downloadattachments.Documents> getDocuments(String productId) {
        return apiInterface.getDocuments(productId);
    }

    public Single<AddonsResponse> getProductAddons(String productId) {
        return apiInterface.getProductAddons(productId, false, false, false, false);
    }

    public Single<CategoryAddonsResponse> getCategoryAddons(String productId, String categoryId) {
        return apiInterface.getProductAddonsV2(productId, categoryId, false, false, false, false);
    }

    /** Activation, deactivation or modification (freeze) of a product's offer. */
    public Single<ProductOrderResponse> submitOrder(ProductOrderRequest order) {
        return apiInterface.placeProductOrder(order);
    }

    public Single<ReconnectServiceResponse> reconnect(String productId) {
        return apiInterface.postReconnectDetails(new ReconnectServiceRequest(productId));
    }

    /** The product whose tariff is to change, with its tariff change container (the category is not read). */
    public Single<com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct> loadTariffChange(String productId, ProductCategory category) {
        return getDetailedProduct(productId);
    }

    /** The plans a product may change to (the change container as the back end gave it), asked for the profile's party. */
    public Single<com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail> confirmTariffChange(
            com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer change, String productId) {
        return apiInterface.fetchOfferDetails(profileId, productId, change);
    }

    /** The party that agrees to a tariff change: the id and the name of the last profile list's first profile. */
    public com.meldalio.oneapp.core.utils.Pair<String, String> getPartyInfo() {
        List<Profile> read = profiles;
        Profile profile = read == null || read.isEmpty() ? null : read.get(0);
        return new com.meldalio.oneapp.core.utils.Pair<>(profile == null ? null : profile.getId(),
                profile == null ? null : profile.getUserName());
    }

    public Single<UpgradeTariffResponse> upgradeTariff(UpgradeTariffRequest request) {
        return apiInterface.upgradeTariff(request);
    }

    /** The pending tariff orders of one product. */
    public Single<TariffPendingDetail> getTariffPendingDetail(String productId) {
        return apiInterface.getPendingTariffOrder(productId);
    }

    /** The pending tariff orders of a party (see getPendingDetailId). */
    public Single<TariffPendingDetail> getPendingDetail(String relatedPartyId) {
        return apiInterface.getPendingTariffOrderByParty(relatedPartyId);
    }

    /** The party of the profile last read by getProfiles, or null before. */
    public String getPendingDetailId() {
        return profileId;
    }

    public Single<TariffConfirmResponse> postConfirm(TariffConfirmRequest request) {
        return apiInterface.confirmTariffOrder(request);
    }

    public Completable cancelTariffOrder(String productId, String orderId) {
        return apiInterface.cancelTariffOrder(new TariffCancelRequest(productId, orderId));
    }

    // smaller: the Juvo points history

    /**
     * Loads a page of the service's Juvo history (flush: past the HTTP cache); its states arrive on
     * the data source's historyStream.
     */
    public void fetchHistory(int page, String serviceId, boolean flush) {
        DataSource source = getDataSource();
        source.historyStream.onNext(com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta.loading(page));
        (flush ? apiInterface.getJuvoHistoryNoCache(serviceId, page) : apiInterface.getJuvoHistory(serviceId, page))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(history -> source.historyStream.onNext(com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta.just(history, page)),
                        error -> source.historyStream.onNext(com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta.error(error, page)));
    }

    /** The PUK code of a product's SIM (the bottom-sheet PUK codes' type 1). */
    public Single<PukCodeResponse> requestPukCodeForProduct(String productId, String simIdentifier) {
        return apiInterface.getPukCode(productId, simIdentifier);
    }

    /** The PUK2 code of a product's SIM (type 2). */
    public Single<PukCodeResponse> requestPukCodeForSim(String productId, String simIdentifier) {
        return apiInterface.getPuk2Code(productId, simIdentifier);
    }

    /** Stores the profile's changed fields (the password change): true once stored. */
    public Single<Boolean> updateProfile(String profileId, com.meldalio.oneapp.service.data.entities.profile.Profile profile) {
        return apiInterface.updateProfile(profile, profileId).map(updated -> true);
    }
}
