package app.core;

import com.meldalio.oneapp.bannerinterface.Banner;

/**
 * The body of a campaign action (a banner's call to action of type campaignAction): the campaign,
 * its CTA, and the profile and service it is taken for.
 */
public class BannerActionRequest {

    private String campaignId;
    private String campaignName;
    private long ctaId;
    private String targetUrl;
    private String profileId;
    private String serviceProductId;

    public static BannerActionRequest fromBanner(Banner banner) {
        BannerActionRequest request = new BannerActionRequest();
        request.campaignId = banner.getCampaignId();
        request.campaignName = banner.getCampaignName();
        request.ctaId = banner.getCtaId();
        request.targetUrl = banner.getTargetUrl();
        return request;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setServiceProductId(String serviceProductId) {
        this.serviceProductId = serviceProductId;
    }

    public String getCampaignId() {
        return campaignId;
    }
}
