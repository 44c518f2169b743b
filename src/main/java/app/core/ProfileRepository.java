package app.core;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.IPrimaryService;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse;
import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The profile data source: the signed-in customer's profiles (GET profiles/, through the service
 * area's repository), their assets and companies, the profile id, and the profile's TV PIN and
 * one-time-password requests. The synchronous getters answer from the profiles last read (none
 * before the first read).
 */
public class ProfileRepository implements ProfileService {

    private final AddonsRepository repository;

    /** The profiles last read; empty before the first read. */
    private volatile List<Profile> profiles = Collections.emptyList();

    public ProfileRepository(AddonsRepository repository) {
        this.repository = repository;
    }

    /** Reads the profiles and keeps them. */
    public Single<List<Profile>> getProfiles() {
        return repository.getProfiles().doOnSuccess(read -> profiles = read);
    }

    private Profile lastProfile() {
        List<Profile> read = profiles;
        return read.isEmpty() ? null : read.get(0);
    }

    private static List<IManageableAsset> assetsOf(List<Profile> read) {
        List<IManageableAsset> assets = new ArrayList<>();
        if (!read.isEmpty()) {
            assets.addAll(read.get(0).getManageableAssets());
        }
        return assets;
    }

    @Override
    public IProfile getProfile() {
        return lastProfile();
    }

    @Override
    public List<IManageableAsset> getAssets() {
        return assetsOf(profiles);
    }

    @Override
    public Observable<List<IManageableAsset>> getAssetList() {
        return getProfiles().map(ProfileRepository::assetsOf).toObservable();
    }

    /** The companies of the first profile (business customers); empty for others. */
    @Override
    public Observable<List<ICompany>> getCompanies() {
        return getProfiles().map(read -> {
            List<ICompany> companies = new ArrayList<>();
            if (!read.isEmpty()) {
                companies.addAll(read.get(0).getCompanies());
            }
            return companies;
        }).toObservable();
    }

    /** The id of the first profile, read when none has been read yet. */
    @Override
    public Single<String> getFooter() {
        Profile profile = lastProfile();
        if (profile != null) {
            return Single.just(profile.getId());
        }
        return getProfiles().map(read -> {
            if (read.isEmpty()) {
                throw new IllegalStateException("The user has no profile");
            }
            return read.get(0).getId();
        });
    }

    /** The customer's e-mail address, as the profile last read holds it; null before. */
    @Override
    public String getCustomerId() {
        Profile profile = lastProfile();
        return profile != null ? profile.getEmail() : null;
    }

    @Override
    public String getStatus() {
        Profile profile = lastProfile();
        return profile != null ? profile.getStatus() : null;
    }

    /** The ids of the first profile's assets. */
    @Override
    public List<String> getIdentifiers() {
        List<String> ids = new ArrayList<>();
        for (IManageableAsset asset : getAssets()) {
            ids.add(asset.getId());
        }
        return ids;
    }

    /** The asset of the profile last read with this id; null when none has it. */
    @Override
    public IManageableAsset findAsset(String payload) {
        for (IManageableAsset asset : getAssets()) {
            if (asset.getId() != null && asset.getId().equals(payload)) {
                return asset;
            }
        }
        return null;
    }

    /** The label the customer gave the asset with this id or name, else the key itself. */
    @Override
    public String resolveLabel(String labelKey) {
        for (IManageableAsset asset : getAssets()) {
            if (labelKey != null && (labelKey.equals(asset.getId()) || labelKey.equals(asset.getName()))
                    && asset instanceof ManageableAsset && ((ManageableAsset) asset).getLabel() != null) {
                return ((ManageableAsset) asset).getLabel();
            }
        }
        return labelKey;
    }

    /** Reads the profiles again, past the HTTP cache. */
    @Override
    public void refresh() {
        repository.apiInterface.getProfilesNoCache(false, null, false, false, false, false, null, false)
                .subscribe(read -> profiles = read, ErrorLogger::logError);
    }

    @Override
    public Single<TvPinStatus> getTvPinStatus(String customerId) {
        return repository.apiInterface.getTvPinStatus(customerId);
    }

    @Override
    public Completable resetTvPin(TvPinReset tvPinReset) {
        return repository.apiInterface.resetTvPin(tvPinReset);
    }

    /** Checks the one-time password that the customer entered (PATCH otp/). */
    @Override
    public Single<Pin> verifyPin(Pin pin) {
        return repository.apiInterface.updatePinOtp(pin);
    }

    @Override
    public Observable<List<HgwProductMapping>> getProductMappings(String routerIdentifier) {
        return repository.apiInterface.getHgwProductMapping(routerIdentifier);
    }

    /** The profile has no region. */
    @Override
    public String getRegion() {
        return null;
    }

    /** The profile holds no currency. */
    @Override
    public String getCurrencyCode() {
        return null;
    }

    // The members below have no caller in the tree that says what they answer.

    private static UnsupportedOperationException noCaller(String member) {
        return new UnsupportedOperationException("ProfileService." + member + ": no caller in the build defines it");
    }

    @Override
    public Single<String> getTitle() {
        return Single.error(noCaller("getTitle"));
    }

    @Override
    public Single<IPrimaryService> getPrimaryService(boolean forceRefresh) {
        return Single.error(noCaller("getPrimaryService"));
    }

    @Override
    public LoyaltyOffer findOffer(OfferKey offerKey) {
        throw noCaller("findOffer");
    }

    @Override
    public Single<TariffEligibilityResponse> checkTariffEligibility(String targetTariffName, String publicTariffId, String regionId) {
        return Single.error(noCaller("checkTariffEligibility"));
    }

    @Override
    public Single<String> getConsumptionText(DashboardConsumptionPriority dataConsumption, String encodedMobileTextString) {
        return Single.error(noCaller("getConsumptionText"));
    }

    @Override
    public boolean isEnabled() {
        throw noCaller("isEnabled");
    }

    @Override
    public void applySettings(boolean isEnabled, int serviceProfileId, boolean isSmsOn, boolean isVoicePostOn) {
        throw noCaller("applySettings");
    }

    @Override
    public Single<? extends IService> getService(String visualTypeName) {
        return Single.error(noCaller("getService"));
    }

    @Override
    public Single<String> getSummary() {
        return Single.error(noCaller("getSummary"));
    }

    @Override
    public Single<String> getSubtitle() {
        return Single.error(noCaller("getSubtitle"));
    }

    @Override
    public Single<String> getAlias() {
        return Single.error(noCaller("getAlias"));
    }

    @Override
    public void updateFlags(Boolean isEnabled, Boolean b) {
        throw noCaller("updateFlags");
    }

    @Override
    public Single<Pin> changePin(Pin pin) {
        return Single.error(noCaller("changePin"));
    }

    @Override
    public Single<Pair<String, String>> getLabelPair() {
        return Single.error(noCaller("getLabelPair"));
    }

    @Override
    public Single<IService.TariffChangeStatus> getTariffChangeStatus(DashboardConsumptionPriority dataConsumption, String buildBookTariffData) {
        return Single.error(noCaller("getTariffChangeStatus"));
    }

    @Override
    public IManageableAsset findManageableAsset(OfferKey lookedUpOffer) {
        throw noCaller("findManageableAsset");
    }
}
