/*
 * Builds marketing banner containers and service notifications from campaign data, and keeps the
 * per-service profile data that campaign requests are built from. fetchBanners picks a campaign
 * source and loads it off the main thread. processCampaignData registers the campaigns for A/B
 * tracking once per fetch and then calls distributeCampaignData, which handleCampingData also
 * calls for JSON passed in from outside. Distribution turns each banner not yet in
 * shownCampaignIds into a BannerContainer, appends it to bannerContainers and pushes it on
 * containerSubject; getBannerSource and getServiceNotificationSource replay that stored state and
 * then follow the live subjects. The profile and service setters write into the stored database or
 * session and save it as JSON in preferences, and all but setProfileAppInfoParams return early
 * while the marketing CMS settings are disabled.
 */
package app.core;

import com.meldalio.oneapp.bannerinterface.IBannerDataManager.ConsumptionType;
import com.meldalio.oneapp.banner.data.entity.ActiveAddonsSummary;
import com.meldalio.oneapp.banner.data.entity.ConsumptionValue;
import com.meldalio.oneapp.banner.data.entity.ConsumptionDetails;
import com.meldalio.oneapp.banner.data.entity.Service;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.ObservableEmitter;
import io.reactivex.SingleSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meldalio.oneapp.bannerinterface.Banner;
import com.meldalio.oneapp.bannerinterface.BannerContainer;
import com.meldalio.oneapp.bannerinterface.CampaignData;
import com.meldalio.oneapp.bannerinterface.IBannerDataManager;
import com.meldalio.oneapp.bannerinterface.IMarketingCmsSettingsProvider;
import com.meldalio.oneapp.bannerinterface.ServiceCmsNotification;
import com.meldalio.oneapp.core.data.cms.ICampaignSettings;
import com.meldalio.oneapp.core.data.cms.ICampaignSettingsProvider;
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider;
import com.meldalio.oneapp.coreinterface.exception.TokenRefreshException;
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.bannerinterface.IConsumptionValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import io.reactivex.Single;
import javax.inject.Singleton;
import javax.inject.Inject;
import io.reactivex.Completable;

@Singleton
public final class CampaignBannerManager implements IBannerDataManager {

    /**
     * The banner type names are used as key prefixes in shownCampaignIds, so one campaign id can
     * be shown once per type; for example, campaign 42 as a tile gives the key "tile_42".
     */
    static final String TILE_BANNER = "tile";
    static final String MULTI_CTA_BANNER = "tile_multi_cta";
    static final String SINGLE_CTA_BANNER = "tile_single_cta";
    static final String FMC_BANNER = "fmc";
    static final String IMAGE_BANNER = "image";
    static final String OFFER_BANNER = "offer";

    /**
     * PublishSubject keeps no history, so only containers created after subscribing come through
     * here; getBannerSource first replays bannerContainers to cover the earlier ones.
     */
    protected final PublishSubject<BannerContainer> containerSubject = PublishSubject.create();
    protected final PublishSubject<List<ServiceCmsNotification>> notificationSubject = PublishSubject.create();

    /**
     * Every container produced since the last clearBannerCache, in creation order; this is the
     * list that emitBannerContainers replays to new subscribers.
     */
    protected List<BannerContainer> bannerContainers = new ArrayList<>();
    protected List<ServiceCmsNotification> serviceNotifications = new ArrayList<>();

    /**
     * Keys of the form type + "_" + campaignId for banners already turned into containers;
     * filterNewBanners reads and fills it, and updateMagentaOffers drops the "magenta_offers" keys
     * when the offer count changes.
     */
    protected final Set<String> shownCampaignIds = new HashSet<>();
    protected final PublishSubject<Boolean> bannerAvailabilitySubject = PublishSubject.create();

    /**
     * Reset by fetchBanners and set by processCampaignData, so A/B registration and the
     * conversion-event map are written once per fetch even if campaign data is processed more than
     * once.
     */
    protected boolean campaignsProcessed = false;
    protected final PreferencesStore preferencesHolder;
    protected final BannerApiService apiHolder;
    protected final CampaignApiService campaignHelper;
    protected final Gson gson;
    protected final IMarketingCmsSettingsProvider marketingSettingsProvider;
    protected final IServiceModelStream serviceModelStream;
    protected final ICampaignSettingsProvider campaignSettingsProvider;
    protected final AssetService profileConverter;
    protected final Navigator fabExpHolder;
    protected final IGlobalSettingsProvider globalSettingsProvider;
    protected final AppSettings abTestPreferences;
    protected final AbTestTracker abTestTracker;

    @Inject
    public CampaignBannerManager(PreferencesStore preferencesHolder, BannerApiService apiHolder,
                                 CampaignApiService campaignHelper, Gson gson, IMarketingCmsSettingsProvider marketingSettingsProvider,
                                 IServiceModelStream serviceModelStream, ICampaignSettingsProvider campaignSettingsProvider, AssetService profileConverter,
                                 IGlobalSettingsProvider globalSettingsProvider,
                                 AppSettings abTestPreferences, AbTestTracker abTestTracker, Navigator fabExpHolder) {
        this.preferencesHolder = preferencesHolder;
        this.apiHolder = apiHolder;
        this.campaignHelper = campaignHelper;
        this.gson = gson;
        this.marketingSettingsProvider = marketingSettingsProvider;
        this.serviceModelStream = serviceModelStream;
        this.campaignSettingsProvider = campaignSettingsProvider;
        this.profileConverter = profileConverter;
        this.globalSettingsProvider = globalSettingsProvider;
        this.abTestPreferences = abTestPreferences;
        this.abTestTracker = abTestTracker;
        this.fabExpHolder = fabExpHolder;
    }

    /**
     * Empties the stored containers, notifications and shown keys, so the next distribution treats
     * every banner as new and emits it again.
     */
    @Override
    public final synchronized void clearBannerCache() {
        if (bannerContainers != null) {
            bannerContainers.clear();
        }
        if (serviceNotifications != null) {
            serviceNotifications.clear();
        }
        if (shownCampaignIds != null) {
            shownCampaignIds.clear();
        }
    }

    /**
     * Parses pushed campaign JSON into CampaignData and distributes it under the manager lock.
     * Null options are ignored, and a JsonSyntaxException is logged with nothing distributed.
     * Other exceptions are not caught here.
     */
    @SuppressLint("TimberArgCount")
    @Override
    public final void handleCampingData(JsonObject options) {
        synchronized (this) {
            if (options != null) {
                try {
                    CampaignData campaignData = gson.fromJson(options, CampaignData.class);
                    distributeCampaignData(campaignData);
                } catch (JsonSyntaxException e) {
                    Logger.error("Error while we try to parse the campign data", e);
                }
            }
        }
    }

    /**
     * The call order sets the order of containerSubject emissions: offers, image banners, tiles,
     * single-CTA carousels, multi-CTA carousels, FMC banners, and then the notification list.
     * Callers hold the manager lock.
     */
    private void distributeCampaignData(CampaignData campaignData) {
        addOfferBanners(campaignData);
        addImageBanners(campaignData);
        addTileBanners(campaignData);
        addSingleCtaCarouselBanners(campaignData);
        addMultiCtaCarouselBanners(campaignData);
        addFmcBanners(campaignData);
        updateServiceNotifications(campaignData);
    }

    /**
     * campaignsProcessed is reset first so the coming result is registered for A/B tracking again.
     * The source comes from the campaign settings, with BFF used when the provider, settings or
     * source is null. CampaignSourceMapper gets the source on the io scheduler;
     * CampaignDataConsumer and then CampaignDataProcessor see the result on the main thread, and
     * errors go to ErrorLogger.
     */
    @SuppressLint("CheckResult")
    @Override
    public final void fetchBanners(boolean refreshFlag) {
        campaignsProcessed = false;
        Single.just(campaignSettingsProvider != null && campaignSettingsProvider.getCampaignSettings() != null
                && campaignSettingsProvider.getCampaignSettings().getOverviewCampaignSource() != null
                ? campaignSettingsProvider.getCampaignSettings().getOverviewCampaignSource() : ICampaignSettings.CampaignSource.BFF)
                .flatMap(new CampaignSourceMapper(this, refreshFlag))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new CampaignDataConsumer(this))
                .subscribe(new CampaignDataProcessor(this), ErrorLogger.INSTANCE);
    }

    /**
     * Wraps the target page in a Single and hands it to CampaignNameMapper, which produces the
     * parameter JSON.
     */
    @Override
    public final Single<JsonElement> benefitCampaignParameters(String targetPage) {
        return Single.just(targetPage).flatMap(new CampaignNameMapper(this));
    }

    @Override
    public final Observable<Boolean> getBannerAvailabilitySubject() {
        return bannerAvailabilitySubject;
    }

    /**
     * Any error from the CampaignFilterMapper step is replaced by the EmptyCampaignDataFallback
     * value, so this Single does not fail on request errors.
     */
    final Single<CampaignData> fetchCampaignData(boolean refreshFlag, JsonElement campaignParams) {
        return Single.just(refreshFlag)
                .flatMap(new CampaignFilterMapper(this, refreshFlag, campaignParams))
                .onErrorReturn(EmptyCampaignDataFallback.INSTANCE);
    }

    /**
     * A true refreshFlag chooses the uncached dashboard call, and false chooses the regular one.
     */
    public final Single<MagentaDashboard> fetchCampaignsFromApi(boolean refreshFlag) {
        if (refreshFlag) {
            return apiHolder.apiInterface.getMagentaDashboardUncached();
        } else {
            return apiHolder.apiInterface.getMagentaDashboard();
        }
    }

    /**
     * The offer-upgrade dashboard's offers: those the customer qualifies for become the
     * MAGENTA_OFFER containers of the banner source.
     */
    @SuppressLint("CheckResult")
    public final void fetchMagentaOffers(boolean refreshFlag) {
        // The dashboard is fetched and filtered on the io scheduler, and the eligible offers are
        // merged into the containers on the main thread through updateMagentaOffers.
        fetchCampaignsFromApi(refreshFlag)
                .map(CampaignBannerManager::filterEligibleMagentaOffers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(offers -> updateMagentaOffers(this, offers), ErrorLogger.INSTANCE);
    }

    public final Single<EligibilityResponse> fetchCampaignWithParams(UpgradeRequest upgradeRequest) {
        return apiHolder.apiInterface.getMagentaEligibility(upgradeRequest);
    }

    public final Single<MagentaOfferDetailResponse> fetchBenefitCampaign(String offerId) {
        return apiHolder.apiInterface.getMagentaOfferDetails(offerId);
    }

    /**
     * merge subscribes to both sources at once: the replay of stored containers runs when
     * subscribed, and live containers from containerSubject follow as they arrive.
     */
    public final Observable<BannerContainer> getBannerSource() {
        return Observable.merge(Observable.create(new BannerContainerSubscriber(this)), containerSubject);
    }

    public synchronized final Observable<BannerContainer> getBannerContainerSubject() {
        return containerSubject;
    }

    @Override
    public final Observable<List<ServiceCmsNotification>> getServiceNotificationSource() {
        // concat subscribes to notificationSubject only after the replay completes, so a list
        // published before that moment is not delivered to this subscriber.
        return Observable.concat(Observable.create(new BannerSubscriber(this)), notificationSubject);
    }

    /**
     * Returns the banners from bannerList that have campaignDisplay set and whose type-prefixed
     * key has not been seen, sorted with BannerComparator. It records each key as it goes, so a
     * duplicate id later in the same list is also dropped. Banners with campaignDisplay false are
     * skipped without being recorded, so they can still pass on a later call. A null list gives an
     * empty list.
     */
    final List<Banner> filterNewBanners(String campaignType, List<Banner> bannerList) {
        List<Banner> filteredBanners = new ArrayList<>();
        if (bannerList == null) {
            return filteredBanners;
        }
        for (Banner banner : bannerList) {
            if (!banner.getCampaignDisplay()) {
                continue;
            }
            // For example, type "offer" and campaign id 7 give the key "offer_7".
            String campaignKey = campaignType + "_" + banner.getCampaignId();
            if (!shownCampaignIds.contains(campaignKey)) {
                filteredBanners.add(banner);
                shownCampaignIds.add(campaignKey);
            }
        }
        Collections.sort(filteredBanners, BannerComparator.INSTANCE);
        return filteredBanners;
    }

    /**
     * Syncs the stored services with the profile: each manageable asset's service entry gets its
     * name, category, priority and privilege. The ids still left in serviceMap are then deleted.
     * The database is saved even when the profile is null.
     */
    @Override
    public final void setProfileParams(IProfile profile) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        if (profile != null) {
            preferencesHolder.getDatabase().setProfileId(profile.getId());

            Map<String, Service> serviceMap = preferencesHolder.getDatabase().getServicesMap();

            if (profile.getIManageableAssets() != null && !profile.getIManageableAssets().isEmpty()) {
                for (IManageableAsset asset : profile.getIManageableAssets()) {
                    Service serviceEntity = preferencesHolder.getDatabase().getServiceById(asset.getId());
                    serviceEntity.setName(asset.getName());
                    serviceEntity.setCategory(asset.getCategory());
                    serviceEntity.setPriority(asset.getPriority());
                    serviceEntity.setPrivilege(asset.getPrivilege());
                    // Removing the asset's id here leaves only ids that are not in the profile,
                    // and the loop below deletes those.
                    serviceMap.remove(asset.getId());
                }
            }

            for (Map.Entry<String, Service> entry : serviceMap.entrySet()) {
                preferencesHolder.getDatabase().deleteServiceById(entry.getKey());
            }

        }
        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    /**
     * Not gated by the marketing CMS flag. The session's msisdn and sid lists are cleared and then
     * filled again with one encoded name and one encoded id per asset, in the same order, so the
     * two lists stay index-aligned. The result is saved under "PREF_APP_INFO".
     */
    @Override
    public final void setProfileAppInfoParams(IProfile profile) {
        if (profile == null) {
            return;
        }

        preferencesHolder.getSession().getServices().setProfile(AssetService.encode(profile.getId()));
        preferencesHolder.getSession().getServices().clearMsisdn();
        preferencesHolder.getSession().getServices().clearSid();

        if (profile.getIManageableAssets() != null && !profile.getIManageableAssets().isEmpty()) {
            for (IManageableAsset asset : profile.getIManageableAssets()) {
                preferencesHolder.getSession().getServices().addMsisdn(AssetService.encode(asset.getName()));
                preferencesHolder.getSession().getServices().addSid(AssetService.encode(asset.getId()));
            }
        }

        this.preferencesHolder.preferences.putString("PREF_APP_INFO", this.preferencesHolder.store.toJson(this.preferencesHolder.appInfo));
    }

    /**
     * Marks the asset's service as PRIMARY whatever priority the asset itself reports. The
     * database is saved even when the asset is null.
     */
    @Override
    public final void setPrimaryProfileParams(final IManageableAsset asset) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        if (asset != null) {
            Service serviceEntity = preferencesHolder.getDatabase().getServiceById(asset.getId());
            serviceEntity.setName(asset.getName());
            serviceEntity.setCategory(asset.getCategory());
            serviceEntity.setPriority(IManageableAsset.Priority.PRIMARY);
            serviceEntity.setPrivilege(asset.getPrivilege());
        }

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    /**
     * A null or empty id leaves the database unchanged and skips the save.
     */
    @Override
    public final void deleteManageableAsset(final String assetId) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        if (assetId == null || assetId.isEmpty()) {
            return;
        }

        preferencesHolder.getDatabase().deleteServiceById(assetId);

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }


    /**
     * Reuses the existing details for this consumption type, or starts new ones. A null remaining
     * keeps the earlier remaining value, while max is always replaced and must be non-null. The
     * percentage is stored as passed, null included.
     */
    @Override
    public final void setConsumption(String id, ConsumptionType consumptionType, IConsumptionValue remaining, IConsumptionValue max, Float percentage) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        Service serviceEntity = preferencesHolder.getDatabase().getServiceById(id);
        ConsumptionDetails temp = serviceEntity.getConsumption().getConsumptionDetails(consumptionType);
        if (temp == null) {
            temp = new ConsumptionDetails();
        }
        if (remaining != null) {
            temp.setRemaining(new ConsumptionValue(remaining.getValue(), remaining.getUnit()));
        }
        temp.setMax(new ConsumptionValue(max.getValue(), max.getUnit()));
        temp.setRemainingPercentage(percentage);
        serviceEntity.getConsumption().setConsumptionDetails(consumptionType, temp);

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    /**
     * Stores the plan and tariff names on the service with this id and saves the database.
     */
    @Override
    public final void setCampaignPlanDetails(String id, String planName, String tariffName) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        Service serviceEntity = preferencesHolder.getDatabase().getServiceById(id);
        serviceEntity.setPlanName(planName);
        serviceEntity.setTariffName(tariffName);

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    /**
     * Sets the contract end date, changes only the count on the existing add-on summary, and
     * writes that summary back before saving.
     */
    @Override
    public final void setServiceContractExpiresAndActiveAddonCount(String id, DateTime contractExpires, int activeAddons) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        Service serviceEntity = preferencesHolder.getDatabase().getServiceById(id);
        serviceEntity.setContractExpires(contractExpires);
        ActiveAddonsSummary temp = serviceEntity.getActiveAddonsSummary();
        temp.setCount(activeAddons);
        serviceEntity.setActiveAddonsSummary(temp);

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    /**
     * This only ever sets the flag to true, and nothing here sets it back.
     */
    @Override
    public final void setIsPayingUser() {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        this.preferencesHolder.getDatabase().setPayingUser(true);

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    @Override
    public final void setTotalUnpaidBillAmount(Double amount) {
        if (!marketingSettingsProvider.provideMarketingCmsSettings().isEnabled()) {
            return;
        }

        this.preferencesHolder.getDatabase().setTotalUnpaidBillAmount(amount);

        this.preferencesHolder.preferences.putString("PREF_APP_DB", this.preferencesHolder.store.toJson(this.preferencesHolder.database));
    }

    /**
     * BOTH throws at once, not as a Single error, because each request is built for one source.
     * DPS keys the request by the target page text and builds it from the session and session key.
     * Any other source, BFF included, keys it by the session key and builds it from the stored
     * database. The request is turned into a JSON tree and passed through
     * CampaignSourceFilterMapper for that source.
     */
    @Override
    public final Single<JsonElement> getCampaignParameters(ICampaignSettings.CampaignSource campaignSource, IBannerDataManager.TargetPage targetPage) {

        if (campaignSource == ICampaignSettings.CampaignSource.BOTH) {
            throw new IllegalArgumentException("Campaign parameters cannot be fetched with Campaign Source for : BOTH");
        }

        String key;
        CampaignRequest campaignRequest;
        if (campaignSource == ICampaignSettings.CampaignSource.DPS) {
            key = targetPage.getText();
            campaignRequest = new CampaignRequest(key, preferencesHolder.getSession(), preferencesHolder.sessionKey);
        } else {
            key = preferencesHolder.sessionKey;
            campaignRequest = new CampaignRequest(key, preferencesHolder.getDatabase());
        }

        return Single.just(preferencesHolder.store.toJsonTree(campaignRequest))
                .map(new CampaignSourceFilterMapper(this, campaignSource));
    }

    public final Completable sendServiceRequest(BannerActionRequest request) {
        return apiHolder.apiInterface.postCampaignAction(request);
    }

    /**
     * Blocks on the user bundle future. A TokenRefreshException gives an empty string instead of
     * an exception, so callers always get a string.
     */
    static String getCurrentUserId() {
        try {
            return ((UserBundleSource) ServiceLocator.getComponent()).getBundleFuture().get().getUserId();
        } catch (TokenRefreshException e) {
            return "";
        }
    }

    /**
     * Each new multi-CTA banner gets its own TILE_CAROUSEL container, the same type the single-CTA
     * banners use.
     */
    private void addMultiCtaCarouselBanners(CampaignData campaignData) {
        List<Banner> multiCtaCarousels = filterNewBanners(MULTI_CTA_BANNER, campaignData.getMultiCtaCarousels());

        for (Banner banner : multiCtaCarousels) {
            BannerContainer carousel = BannerContainer.createSingleBannerContainer(BannerContainer.Type.TILE_CAROUSEL, banner);
            bannerContainers.add(carousel);
            containerSubject.onNext(carousel); // report immediately
        }
    }

    private void addSingleCtaCarouselBanners(CampaignData campaignData) {
        List<Banner> singleCtaCarousels = filterNewBanners(SINGLE_CTA_BANNER, campaignData.getSingleCtaCarousels());

        for (Banner banner : singleCtaCarousels) {
            BannerContainer carousel = BannerContainer.createSingleBannerContainer(BannerContainer.Type.TILE_CAROUSEL, banner);
            bannerContainers.add(carousel);
            containerSubject.onNext(carousel); // report immediately
        }
    }

    private void addTileBanners(CampaignData campaignData) {
        List<Banner> tileBanners = filterNewBanners(TILE_BANNER, campaignData.getTiles());

        for (Banner banner : tileBanners) {
            BannerContainer tile = BannerContainer.createSingleBannerContainer(BannerContainer.Type.TILE, banner);
            bannerContainers.add(tile);
            containerSubject.onNext(tile); // report immediately
        }
    }

    /**
     * Unlike tiles, all new image banners go into one BANNER container, and none is made when no
     * banner is new.
     */
    private void addImageBanners(CampaignData campaignData) {
        List<Banner> imageBanners = filterNewBanners(IMAGE_BANNER, campaignData.getBanners());

        if (imageBanners.size() > 0) {
            BannerContainer image = BannerContainer.createMultipleBannerContainer(BannerContainer.Type.BANNER, imageBanners);
            bannerContainers.add(image);
            containerSubject.onNext(image); // report immediately
        }
    }

    /**
     * One new offer gives a single-banner OFFER container and several give one multi-banner
     * container, so at most one OFFER container is added per call.
     */
    private void addOfferBanners(CampaignData campaignData) {
        List<Banner> offerBanners = filterNewBanners(OFFER_BANNER, campaignData.getOffers());

        if (offerBanners.size() > 0) {
            BannerContainer offers = null;
            if (offerBanners.size() == 1) {
                offers = BannerContainer.createSingleBannerContainer(BannerContainer.Type.OFFER, offerBanners.get(0));
            } else if (offerBanners.size() > 1) {
                offers = BannerContainer.createMultipleBannerContainer(BannerContainer.Type.OFFER, offerBanners);
            }
            bannerContainers.add(offers);
            containerSubject.onNext(offers); // report immediately
        }
    }

    /**
     * Package-visible, unlike its sibling adders; it makes one FMC container per new banner.
     */
    void addFmcBanners(CampaignData campaignData) {
        List<Banner> fmcBanners = filterNewBanners(FMC_BANNER, campaignData.getFmcGuys());

        for (Banner banner : fmcBanners) {
            BannerContainer fmc = BannerContainer.createSingleBannerContainer(BannerContainer.Type.FMC, banner);
            bannerContainers.add(fmc);
            containerSubject.onNext(fmc); // report immediately
        }
    }

    /**
     * The stored list is replaced, not merged, and keeps the hidden entries too. Subscribers get
     * only the entries with campaignDisplay set, and an empty list is still published when there
     * are none.
     */
    private void updateServiceNotifications(CampaignData campaignData) {
        serviceNotifications = campaignData == null ? null : campaignData.getServiceCmsNotifications();

        List<ServiceCmsNotification> filteredNotifications = new ArrayList<>();

        if (serviceNotifications == null) {
            serviceNotifications = new ArrayList<>();
        } else {
            for (ServiceCmsNotification notification : serviceNotifications) {
                if (notification.getCampaignDisplay()) {
                    filteredNotifications.add(notification);
                }
            }
        }
        notificationSubject.onNext(filteredNotifications);
    }

    public final Observable<List<IManageableAsset>> getManageableAssets() {
        return this.serviceModelStream.getManageableAssetsFromLastRememberedProfile();
    }

    public final Completable sendDeleteRequest(UpgradeBase upgradeBase) {
        return apiHolder.apiInterface.generateMagentaOrder((UpgradeSubmission) upgradeBase);
    }

    public final Single<MagentaUpgradeRequestResponse> fetchServiceDetails(UpgradeBase upgradeBase) {
        return apiHolder.apiInterface.submitLeadGeneration((UpgradeDraft)upgradeBase);
    }

    /**
     * Builds the overview request for the chosen source. blockingGet resolves the parameters on
     * the calling thread before the request is made. BOTH zips the BFF and DPS results, so it
     * fails if either request fails, and combines them with CampaignDataMerger. Any other source
     * value becomes an error Single.
     */
    static SingleSource<CampaignData> loadCampaignData(CampaignBannerManager manager, boolean refreshFlag,
                                                         ICampaignSettings.CampaignSource campaignSource) {
        switch (campaignSource) {
            case BFF:
                return manager.fetchCampaignData(refreshFlag,
                        manager.getCampaignParameters(ICampaignSettings.CampaignSource.BFF,
                                IBannerDataManager.TargetPage.OVERVIEW).blockingGet());
            case DPS:
                return manager.campaignHelper.fetchCampaigns(
                        manager.getCampaignParameters(ICampaignSettings.CampaignSource.DPS,
                                IBannerDataManager.TargetPage.OVERVIEW).blockingGet(),
                        manager.globalSettingsProvider.getGlobalSettings().isServiceNotificationsEnabled(),
                        manager.globalSettingsProvider.getGlobalSettings().isABFrameworkEnabled());
            case BOTH:
                return Single.zip(manager.fetchCampaignData(refreshFlag,
                                manager.getCampaignParameters(ICampaignSettings.CampaignSource.BFF,
                                        IBannerDataManager.TargetPage.OVERVIEW).blockingGet()),
                        manager.campaignHelper.fetchCampaigns(
                                manager.getCampaignParameters(ICampaignSettings.CampaignSource.DPS,
                                        IBannerDataManager.TargetPage.OVERVIEW).blockingGet(),
                                manager.globalSettingsProvider.getGlobalSettings().isServiceNotificationsEnabled(),
                                manager.globalSettingsProvider.getGlobalSettings().isABFrameworkEnabled()),
                        CampaignDataMerger.INSTANCE);
            default:
                return Single.error(CampaignSourceErrorSupplier.INSTANCE);
        }
    }

    static void publishBannerAvailability(CampaignBannerManager manager, CampaignData campaignData) {
        manager.bannerAvailabilitySubject.onNext(Boolean.valueOf(campaignData.areBannersAvailable()));
    }

    /**
     * Runs under the manager lock. The A/B part runs only while campaignsProcessed is false, but
     * distribution runs every time.
     */
    static void processCampaignData(CampaignBannerManager manager, CampaignData campaignData) {
        synchronized (manager) {
            // register the campaigns for A/B tracking only once per fetch
            if (!manager.campaignsProcessed) {
                // The same fabExpData goes to the A/B tracker, the navigator and the stored
                // conversion-event map.
                manager.abTestTracker.fabExpData = campaignData.getFabExpData();
                manager.fabExpHolder.fabExpData = campaignData.getFabExpData();
                // Offers, image banners, tiles and both carousel kinds are registered; FMC banners
                // are not in this list.
                List<Banner> campaigns = new ArrayList<>();
                campaigns.addAll(campaignData.getOffers());
                campaigns.addAll(campaignData.getBanners());
                campaigns.addAll(campaignData.getTiles());
                campaigns.addAll(campaignData.getSingleCtaCarousels());
                campaigns.addAll(campaignData.getMultiCtaCarousels());
                Logger.debug("IQ-Debug : processCampaignsForAB - " + campaigns.size());
                ConversionEventMap conversionEvents = new ConversionEventMap();
                for (Banner banner : campaigns) {
                    manager.abTestTracker.registerCampaign(banner.getCampaignId(), banner.getCampaignName(), banner.getEventMeta());
                    conversionEvents.put(banner.getConversionEvent(), banner.getCampaignId(), banner.getCampaignName(),
                            banner.getEventMeta());
                }
                List<ServiceCmsNotification> notifications = campaignData.getServiceCmsNotifications();
                if (notifications != null) {
                    for (ServiceCmsNotification notification : notifications) {
                        manager.abTestTracker.registerCampaign(notification.getCampaignId(), notification.getCampaignName(),
                                notification.getEventMeta());
                        conversionEvents.put(notification.getConversionEvent(), notification.getCampaignId(),
                                notification.getCampaignName(), notification.getEventMeta());
                    }
                }
                conversionEvents.fabExpData = campaignData.getFabExpData();
                // The conversion events are saved as JSON under a fixed preference key, replacing
                // the map from the previous fetch.
                manager.abTestPreferences.preferences.putString("Preferences.Campaign.conversion_event_map",
                        new Gson().toJson(conversionEvents));
                manager.campaignsProcessed = true;
            }
            manager.distributeCampaignData(campaignData);
        }
    }

    /**
     * Builds DPS parameters for the BENEFITS page and then maps them with the caller's target page
     * through TargetPageMapper.
     */
    static SingleSource<JsonElement> loadBenefitCampaignParameters(CampaignBannerManager manager, String targetPage) {
        return manager.getCampaignParameters(ICampaignSettings.CampaignSource.DPS, IBannerDataManager.TargetPage.BENEFITS)
                .map(new TargetPageMapper(targetPage));
    }

    /**
     * A true refreshFlag calls getCampaigns, and false calls getCampaignsCached with the same
     * parameters.
     */
    static SingleSource<CampaignData> requestCampaigns(CampaignBannerManager manager, boolean refreshFlag,
                                                         JsonElement campaignParams) {
        if (refreshFlag) {
            return manager.apiHolder.apiInterface.getCampaigns(campaignParams);
        }
        return manager.apiHolder.apiInterface.getCampaignsCached(campaignParams);
    }

    static CampaignData createEmptyCampaignData() {
        return new CampaignData().initLists();
    }

    /**
     * Keeps the dashboard offers that are MagentaOfferBanner instances and whose eligibility is
     * anything other than NOT_QUALIFIED. A null or empty offer list gives an empty list.
     */
    static List<Banner> filterEligibleMagentaOffers(MagentaDashboard dashboard) {
        List<MagentaOfferBanner> offers = dashboard.getOffers();
        List<Banner> eligibleOffers = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            for (Banner banner : offers) {
                if (banner instanceof MagentaOfferBanner && !((MagentaOfferBanner) banner).getMagentaOfferEligibility()
                        .equals(IMagentaUpgrade.MagentaOfferEligibility.NOT_QUALIFIED)) {
                    eligibleOffers.add(banner);
                }
            }
        }
        return eligibleOffers;
    }

    /**
     * The number of stored "magenta_offers" keys is compared with the new offer count. For
     * example, 2 shown and 3 now eligible are not equal, so the old MAGENTA_OFFER containers and
     * keys are dropped and all 3 come back as new in one multi-banner container. With 2 and 2,
     * only offers whose ids are not yet stored pass. If none pass and offers is not empty, the
     * last stored MAGENTA_OFFER container is pushed again.
     */
    static void updateMagentaOffers(CampaignBannerManager manager, List<Banner> offers) {
        synchronized (manager) {
            int shownCount = 0;
            for (String campaignKey : manager.shownCampaignIds) {
                if (campaignKey.contains("magenta_offers")) {
                    shownCount++;
                }
            }
            // the offers changed, so the shown magenta offers are dropped and added again
            if (shownCount != offers.size()) {
                // Removal goes through the iterators so the list and set can shrink while they are
                // walked.
                ListIterator<BannerContainer> containerIterator = manager.bannerContainers.listIterator();
                while (containerIterator.hasNext()) {
                    if (containerIterator.next().getType() == BannerContainer.Type.MAGENTA_OFFER) {
                        containerIterator.remove();
                    }
                }
                Iterator<String> keyIterator = manager.shownCampaignIds.iterator();
                while (keyIterator.hasNext()) {
                    if (keyIterator.next().contains("magenta_offers")) {
                        keyIterator.remove();
                    }
                }
            }
            List<Banner> newOffers = manager.filterNewBanners("magenta_offers", offers);
            if (newOffers.size() > 0) {
                BannerContainer container;
                if (newOffers.size() == 1) {
                    container = BannerContainer.createSingleBannerContainer(BannerContainer.Type.MAGENTA_OFFER,
                            newOffers.get(0));
                } else {
                    container = BannerContainer.createMultipleBannerContainer(BannerContainer.Type.MAGENTA_OFFER, newOffers);
                }
                manager.bannerContainers.add(container);
                manager.containerSubject.onNext(container);
            }
            if (newOffers.size() == 0 && offers.size() != 0) {
                BannerContainer lastContainer = null;
                for (BannerContainer container : manager.bannerContainers) {
                    if (container.getType() == BannerContainer.Type.MAGENTA_OFFER) {
                        lastContainer = container;
                    }
                }
                if (lastContainer != null) {
                    manager.containerSubject.onNext(lastContainer);
                }
            }
        }
    }

    /**
     * Replays the stored containers under the lock, so none can be added in the middle of the
     * replay. It checks disposal before each item and completes at the end.
     */
    static void emitBannerContainers(CampaignBannerManager manager, ObservableEmitter<BannerContainer> emitter) {
        synchronized (manager) {
            for (BannerContainer container : manager.bannerContainers) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(container);
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }

    /**
     * A null or empty list gets an empty list and completion right away. RxJava's create emitter
     * counts as disposed after onComplete, so the locked block below then emits nothing more.
     * Otherwise the stored list is emitted as it is, including entries whose campaignDisplay is
     * false.
     */
    static void emitServiceNotifications(CampaignBannerManager manager,
                                         ObservableEmitter<List<ServiceCmsNotification>> emitter) {
        List<ServiceCmsNotification> notifications = manager.serviceNotifications;
        if ((notifications == null || notifications.size() == 0) && !emitter.isDisposed()) {
            emitter.onNext(new ArrayList<>());
            emitter.onComplete();
        }
        synchronized (manager) {
            if (!emitter.isDisposed()) {
                emitter.onNext(manager.serviceNotifications);
            }
            if (!emitter.isDisposed()) {
                emitter.onComplete();
            }
        }
    }

    /**
     * Negative when the first banner's priority number is lower, so a sort with this order puts
     * lower numbers first; for example, priorities 1 and 3 give -2.
     */
    static int compareByPriority(Banner banner, Banner otherBanner) {
        return banner.getPriority() - otherBanner.getPriority();
    }

    /**
     * Only DPS parameters get a userId, and for DPS they must be an JsonObject or this throws.
     */
    static JsonElement addUserId(ICampaignSettings.CampaignSource campaignSource, JsonElement campaignParams) {
        // For BFF the parameters come back unchanged. For DPS a "userId" property is added to the
        // same object in place, replacing any earlier value.
        if (campaignSource == ICampaignSettings.CampaignSource.DPS) {
            if (!(campaignParams instanceof JsonObject)) {
                throw new IllegalStateException("Not a JSON Object: ".concat(String.valueOf(campaignParams)));
            }
            ((JsonObject) campaignParams).addProperty("userId", getCurrentUserId());
        }
        return campaignParams;
    }

    /**
     * Changes the given object in place and returns that same instance; for example,
     * {"targetPage":"a"} with "b" becomes {"targetPage":"b"}. Anything other than a JsonObject
     * throws IllegalStateException.
     */
    static JsonElement replaceTargetPage(String targetPage, JsonElement campaignParams) {
        boolean isObject = campaignParams instanceof JsonObject;
        if (!isObject) {
            throw new IllegalStateException("Not a JSON Object: ".concat(String.valueOf(campaignParams)));
        }
        JsonObject offerKey = (JsonObject) campaignParams;
        offerKey.remove("targetPage");
        if (!isObject) {
            throw new IllegalStateException("Not a JSON Object: ".concat(String.valueOf(campaignParams)));
        }
        offerKey.addProperty("targetPage", targetPage);
        return campaignParams;
    }

    /**
     * The DPS data is changed in place and returned, with each BFF list appended after the
     * matching DPS list. Anything outside these six lists, such as notifications and fabExpData,
     * comes from the DPS data only.
     */
    static CampaignData mergeCampaignData(CampaignData bffData, CampaignData dpsData) {
        dpsData.getOffers().addAll(bffData.getOffers());
        dpsData.getBanners().addAll(bffData.getBanners());
        dpsData.getTiles().addAll(bffData.getTiles());
        dpsData.getSingleCtaCarousels().addAll(bffData.getSingleCtaCarousels());
        dpsData.getMultiCtaCarousels().addAll(bffData.getMultiCtaCarousels());
        dpsData.getFmcGuys().addAll(bffData.getFmcGuys());
        return dpsData;
    }
}
