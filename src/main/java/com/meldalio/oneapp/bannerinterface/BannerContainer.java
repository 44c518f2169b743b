/*
 * Groups the banners of one campaign kind for one overview slot. Instances come only from the two
 * factory methods: one wraps a single banner in a one-element list, the other keeps the given list
 * as it is.
 */
package com.meldalio.oneapp.bannerinterface;

import java.util.Collections;
import java.util.List;

/** The campaigns of one overview slot: one banner or several, of one kind (type). */
public class BannerContainer {

    public enum Type {MAGENTA_OFFER, OFFER, TILE_CAROUSEL, TILE, BANNER, FMC}

    private final Type type;
    private final List<Banner> banners;

    private BannerContainer(Type type, List<Banner> banners) {
        this.type = type;
        this.banners = banners;
    }

    public Type getType() {
        return type;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    /**
     * Returns the first banner, or null for an empty list. A null list throws here.
     */
    public Banner getBanner() {
        return banners.isEmpty() ? null : banners.get(0);
    }

    public static BannerContainer createMultipleBannerContainer(Type type, List<Banner> banners) {
        return new BannerContainer(type, banners);
    }

    /**
     * The singleton list cannot be changed and may hold a null banner.
     */
    public static BannerContainer createSingleBannerContainer(Type type, Banner banner) {
        return new BannerContainer(type, Collections.singletonList(banner));
    }
}
