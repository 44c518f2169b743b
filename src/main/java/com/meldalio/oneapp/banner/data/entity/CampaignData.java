/*
 * Campaign response grouped by layout, with one banner list per kind plus service notifications.
 * The lists are null until filled by deserialization or by initLists.
 */
package com.meldalio.oneapp.banner.data.entity;

import com.meldalio.oneapp.bannerinterface.ServiceNotification;

import java.util.ArrayList;
import java.util.List;

public class CampaignData {

    private List<Banner> fmcGuys;
    private List<Banner> multiCtaCarousels;
    private List<Banner> singleCtaCarousels;
    private List<Banner> tiles;
    private List<Banner> banners;
    private List<Banner> offers;
    private List<ServiceNotification> serviceNotifications;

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

    public List<ServiceNotification> getServiceNotifications() {
        return serviceNotifications;
    }

    /**
     * Replaces all seven lists with new empty ArrayLists, discarding any previous content, and
     * returns this so it can be chained after construction. Call it before adding to a list
     * obtained from a getter, since otherwise that list may be null.
     */
    public CampaignData initLists() {
        this.fmcGuys = new ArrayList<>();
        this.multiCtaCarousels = new ArrayList<>();
        this.singleCtaCarousels = new ArrayList<>();
        this.tiles = new ArrayList<>();
        this.banners = new ArrayList<>();
        this.offers = new ArrayList<>();
        this.serviceNotifications = new ArrayList<>();
        return this;
    }
}
