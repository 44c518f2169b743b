/*
 * Campaign banner entity whose fields are filled by Gson, with the CtaType constants taking their
 * wire names from SerializedName. createVirtualBanner instead builds a banner in code. Banner type
 * and category are set through setBannerType and setBannerCategory, which
 * BannerContainer.withBannerType calls. getTiles reuses that helper to copy this banner's type and
 * category onto each nested tile. BannerService and MagentaBanner extend this class.
 */
package com.meldalio.oneapp.banner.data.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Banner {

    public enum CtaType {
        @SerializedName("url") URL,
        @SerializedName("campaignAction") CAMPAIGN_ACTION
    }

    private List<String> imageUrls;
    private String titleImageUrl;
    private String title;
    private String campaignId;
    private String campaignName;
    private String campaignDescription;
    private String ctaTitle;
    /**
     * Primitive long, so a payload without this field leaves it at 0 rather than null.
     */
    private long ctaId;
    private CtaType ctaType;
    private String targetUrl;
    private String imageUrl;
    private String description;
    private List<Banner> tiles;
    // priority
    private int priority;
    // fmc
    private List<BannerService> fmcServices;
    // banner type defined by container
    private String mBannerType;
    // banner category
    private String mBannerCategory;

    /**
     * Sets only the call-to-action id and type, the target URL and the campaign id. Every other
     * field stays null or zero, so getters such as getTitle or getImageUrls return null on the
     * result.
     */
    public static Banner createVirtualBanner(long ctaId, CtaType ctaType, String targetUrl, String campaignId) {
        Banner b = new Banner();
        b.ctaId = ctaId;
        b.ctaType = ctaType;
        b.targetUrl = targetUrl;
        b.campaignId = campaignId;
        return b;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public String getCampaignDescription() {
        return campaignDescription;
    }

    public String getCtaTitle() {
        return ctaTitle;
    }

    public long getCtaId() {
        return ctaId;
    }

    public CtaType getCtaType() {
        return ctaType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Each call rewrites every tile's type and category with this banner's current values. A later
     * setBannerType therefore reaches the tiles on the next getTiles call. A null tile list is
     * returned as null with nothing stamped.
     */
    public List<Banner> getTiles() {
        if (tiles != null) {
            BannerContainer.withBannerType(getBannerType(), getBannerCategory(), tiles);
        }
        return tiles;
    }

    public int getPriority() {
        return priority;
    }

    public List<BannerService> getFmcServices() {
        return this.fmcServices;
    }

    public String getBannerType() {
        return mBannerType;
    }

    public void setBannerType(String type) {
        this.mBannerType = type;
    }

    public String getBannerCategory() {
        return mBannerCategory;
    }

    public void setBannerCategory(String category) {
        this.mBannerCategory = category;
    }

}
