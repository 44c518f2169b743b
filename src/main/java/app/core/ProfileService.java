/*
 * Contract for the signed-in profile's data and actions: display texts and labels, the primary and
 * other services, manageable assets, companies, offers, PIN and TV PIN handling, tariff
 * eligibility and change status, and settings flags. Asynchronous work goes through RxJava types
 * while plain getters answer at once, so callers pick a subscription or a direct read per method.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.serviceinterface.data.IPrimaryService;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse;
import com.meldalio.oneapp.serviceinterface.data.streamdata.DashboardConsumptionPriority;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.Completable;

/**
 * Methods returning Single, Completable or Observable hand back a wrapper rather than the value itself; the
 * others return their value directly.
 */
public interface ProfileService {

	Single<String> getTitle();

	String resolveLabel(String labelKey);

	/**
	 * The boolean is passed straight to the implementation, which decides how it affects fetching.
	 */
	Single<IPrimaryService> getPrimaryService(boolean forceRefresh);

	LoyaltyOffer findOffer(OfferKey offerKey);

	/**
	 * Completable signals only completion or error, with no result value.
	 */
	Completable resetTvPin(TvPinReset tvPinReset);

	String getCustomerId();

	Single<TariffEligibilityResponse> checkTariffEligibility(String targetTariffName, String publicTariffId, String regionId);

	Single<Pin> verifyPin(Pin pin);

	Single<String> getConsumptionText(DashboardConsumptionPriority dataConsumption, String encodedMobileTextString);

	boolean isEnabled();

	void applySettings(boolean isEnabled, int serviceProfileId, boolean isSmsOn, boolean isVoicePostOn);

	List<String> getIdentifiers();

	Single<? extends IService> getService(String visualTypeName);

	String getStatus();

	String getCurrencyCode();

	/**
	 * Observable may emit several company lists over time, unlike a Single's one value.
	 */
	Observable<List<ICompany>> getCompanies();

	Single<String> getSummary();

	String getRegion();

	/**
	 * Reactive counterpart of getAssets, which returns a list directly.
	 */
	Observable<List<IManageableAsset>> getAssetList();

	Single<String> getSubtitle();

	Single<String> getFooter();

	Single<TvPinStatus> getTvPinStatus(String customerId);

	List<IManageableAsset> getAssets();

	Single<String> getAlias();

	/**
	 * Same signature as Refreshable.refresh, though this interface does not extend Refreshable.
	 */
	void refresh();

	/**
	 * Boxed Boolean parameters accept null, unlike the primitive flags of applySettings.
	 */
	void updateFlags(Boolean isEnabled, Boolean b);

	Observable<List<HgwProductMapping>> getProductMappings(String routerIdentifier);

	Single<Pin> changePin(Pin pin);

	Single<Pair<String, String>> getLabelPair();

	Single<IService.TariffChangeStatus> getTariffChangeStatus(DashboardConsumptionPriority dataConsumption, String buildBookTariffData);

	IProfile getProfile();

	/**
	 * Looks up an asset by offer key; findAsset below looks one up by a raw string instead.
	 */
	IManageableAsset findManageableAsset(OfferKey lookedUpOffer);

	IManageableAsset findAsset(String payload);
}
