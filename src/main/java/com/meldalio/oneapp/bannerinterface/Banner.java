/*
 * Holds a campaign banner as Gson reads it from the backend's JSON, with getters only, so its
 * values come from deserialization. A banner can nest further banners as tiles. Each image comes
 * as a light and dark pair that BannerUtils picks from by the screen's theme.
 */
package com.meldalio.oneapp.bannerinterface;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A campaign banner as the campaign backend sends it: its texts, its call to action, its images
 * (one URL per theme) and, for a carousel, its tiles.
 */
public class Banner implements Serializable {

    /**
     * Gson maps the JSON strings "url" and "campaignAction" to these constants. Any other string
     * leaves ctaType null.
     */
    public enum CtaType {
        @SerializedName("url") URL,
        @SerializedName("campaignAction") CAMPAIGN_ACTION
    }

    /** One image in a light and a dark variant. */
    public static class ImageTheme implements Serializable {
        /**
         * Either URL may be null. BannerUtils falls back to the light one when dark is null or
         * empty.
         */
        private String light;
        private String dark;

        public ImageTheme(String light, String dark) {
            this.light = light;
            this.dark = dark;
        }

        public String getLight() {
            return light;
        }

        public String getDark() {
            return dark;
        }
    }

    private String title;
    private String campaignId;
    private String campaignName;
    private String ctaTitle;
    /**
     * ctaId and priority are primitives, so a missing key reads as 0.
     */
    private long ctaId;
    private CtaType ctaType;
    private String targetUrl;
    private int priority;
    /**
     * The nested banners of a carousel, null when the JSON has none.
     */
    private List<Banner> tiles;
    /**
     * The JSON keys are the field names imageUrls and imageUrl, even though the getters are named
     * getImageThemeUrls and getImageThemeUrl.
     */
    private List<ImageTheme> imageUrls;
    private ImageTheme imageUrl;
    private Map<String, String> eventMeta;
    private String conversionEvent;
    /**
     * Gson builds the object through the implicit no-argument constructor, so this initializer
     * runs and a missing key leaves the value true.
     */
    private boolean campaignDisplay = true;

    public String getTitle() {
        return title;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCampaignName() {
        return campaignName;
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

    public int getPriority() {
        return priority;
    }

    public List<Banner> getTiles() {
        return tiles;
    }

    public List<ImageTheme> getImageThemeUrls() {
        return imageUrls;
    }

    public ImageTheme getImageThemeUrl() {
        return imageUrl;
    }

    public Map<String, String> getEventMeta() {
        return eventMeta;
    }

    public String getConversionEvent() {
        return conversionEvent;
    }

    public boolean getCampaignDisplay() {
        return campaignDisplay;
    }
}
