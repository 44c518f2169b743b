package com.meldalio.oneapp.bannerinterface;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile;

import java.util.List;

import org.joda.time.DateTime;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The campaigns' data: fetches and hands out the banners, and keeps what the campaign requests
 * send about the user (profile, services, consumption, bills).
 */
public interface IBannerDataManager {

    /** The consumption kinds kept per service. */
    enum ConsumptionType {
        DATA, VOICE, SMS
    }

    /** The page the campaigns are asked for; the text is sent as the target page. */
    enum TargetPage {
        OVERVIEW("overview"), BENEFITS("benefits");

        private final String text;

        TargetPage(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    void clearBannerCache();

    void handleCampingData(JsonObject options);

    void fetchBanners(boolean refreshFlag);

    Single<JsonElement> benefitCampaignParameters(String targetPage);

    Observable<Boolean> getBannerAvailabilitySubject();

    Observable<List<ServiceCmsNotification>> getServiceNotificationSource();

    void setProfileParams(IProfile profile);

    void setProfileAppInfoParams(IProfile profile);

    void setPrimaryProfileParams(IManageableAsset asset);

    void deleteManageableAsset(String assetId);

    void setConsumption(String id, ConsumptionType consumptionType, IConsumptionValue remaining, IConsumptionValue max, Float percentage);

    void setCampaignPlanDetails(String id, String planName, String tariffName);

    void setServiceContractExpiresAndActiveAddonCount(String id, DateTime contractExpires, int activeAddons);

    void setIsPayingUser();

    void setTotalUnpaidBillAmount(Double amount);

    Single<JsonElement> getCampaignParameters(com.meldalio.oneapp.core.data.cms.ICampaignSettings.CampaignSource campaignSource, TargetPage targetPage);
}
