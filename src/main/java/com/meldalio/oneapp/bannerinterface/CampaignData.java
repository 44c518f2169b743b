package com.meldalio.oneapp.bannerinterface;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaigns of one answer of the campaign backend, by kind of banner. Every list is null until
 * the answer holds it or initLists is called.
 */
public class CampaignData {

    private List<Banner> fmcGuys;
    private List<Banner> multiCtaCarousels;
    private List<Banner> singleCtaCarousels;
    private List<Banner> tiles;
    private List<Banner> banners;
    private List<Banner> offers;
    private List<ServiceCmsNotification> serviceCmsNotifications;
    /** The campaigns' A/B experiment of the home screen's action button, as the backend sends it. */
    private JsonObject fabExpData;

    public List<Banner> getFmcGuys() {
        return fmcGuys;
    }

    public List<Banner> getMultiCtaCarousels() {
        return multiCtaCarousels;
    }

    public List<Banner> getSingleCtaCarousels() {
        return singleCtaCarousels;
    }

    public List<Banner> getTiles() {
        return tiles;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<Banner> getOffers() {
        return offers;
    }

    /** Replaces each list with a new empty one; returns this. */
    public List<ServiceCmsNotification> getServiceCmsNotifications() {
        return serviceCmsNotifications;
    }

    public JsonObject getFabExpData() {
        return fabExpData;
    }

    /** Whether any list holds a campaign. */
    public boolean areBannersAvailable() {
        for (List<Banner> list : java.util.Arrays.asList(fmcGuys, multiCtaCarousels, singleCtaCarousels, tiles, banners, offers)) {
            if (list != null && !list.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public CampaignData initLists() {
        this.fmcGuys = new ArrayList<>();
        this.multiCtaCarousels = new ArrayList<>();
        this.singleCtaCarousels = new ArrayList<>();
        this.tiles = new ArrayList<>();
        this.banners = new ArrayList<>();
        this.offers = new ArrayList<>();
        this.serviceCmsNotifications = new ArrayList<>();
        return this;
    }
}
