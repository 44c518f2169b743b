/*
 * Wraps either a list of banners or a single banner under a layout Type, and derives from that
 * Type the string type and category stamped onto the banners. The stamping happens in the getters:
 * getBanners and getBanner pass the stored objects through withBannerType, which writes into the
 * Banner instances themselves. Banner.getTiles reuses the same helper to push the values down to
 * nested tiles. Each factory method fills one slot and leaves the other null.
 */
package com.meldalio.oneapp.banner.data.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class BannerContainer {

    /**
     * Source-only marker annotation that documents which string constants a value holds. It
     * enforces nothing at compile or run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerType {
    }

    public static final String TYPE_MAGENTA_OFFER = "magentaOffer";
    public static final String TYPE_OFFER = "offer";
    public static final String TYPE_MULTI_CTA_CAROUSEL = "multiCtaCarousel";
    public static final String TYPE_SINGLE_CTA_CAROUSEL = "singleCtaCarousel";
    public static final String TYPE_TILE = "tile";
    public static final String TYPE_BANNER = "banner";
    public static final String TYPE_FMC_GUY = "fmcGuy";

    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerCategory {

    }

    public static final String CATEGORY_CAROUSEL = "Campaigns - Carousel";
    public static final String CATEGORY_TILE = "Campaigns - Tiles";
    public static final String CATEGORY_BANNER = "Campaigns - Banner";
    public static final String CATEGORY_FMC_GUY = "Campaigns - FMC Guy";
    public static final String CATEGORY_OFFER = "Campaigns - ID Card";

    public enum Type {MAGENTA_OFFER, OFFER, TILE_CAROUSEL, TILE, BANNER, FMC}

    private Type mType;
    private List<Banner> mBanners;
    private Banner mBanner;

    /**
     * Through the factories, exactly one of banners and banner is non-null.
     */
    protected BannerContainer(Type type, List<Banner> banners, Banner banner) {
        mType = type;
        mBanners = banners;
        mBanner = banner;
    }

    public Type getType() {
        return mType;
    }

    /**
     * Returns the stored list itself after stamping each element, not a copy.
     */
    public List<Banner> getBanners() {
        return withBannerType(getBannerType(), getBannerCategory(), mBanners);
    }

    public Banner getBanner() {
        return withBannerType(getBannerType(), getBannerCategory(), mBanner);
    }

    public static BannerContainer createMultipleBannerContainer(Type type, List<Banner> banners) {
        return new BannerContainer(type, banners, null);
    }

    public static BannerContainer createSingleBannerContainer(Type type, Banner banner) {
        return new BannerContainer(type, null, banner);
    }

    /**
     * True for list containers, which have no single banner, and for a single banner with at least
     * one tile. For example, a single banner whose tile list is empty counts as single-CTA. The
     * getTiles calls here also stamp the tiles.
     */
    public boolean isMultiCta() {
        return mBanner == null || (mBanner.getTiles() != null && !mBanner.getTiles().isEmpty());
    }

    public @BannerType
    String getBannerType() {
        if (Type.MAGENTA_OFFER.equals(mType)) {
            return TYPE_MAGENTA_OFFER;
        } else if (Type.OFFER.equals(mType)) {
            return TYPE_OFFER;
        } else if (Type.TILE_CAROUSEL.equals(mType)) {
            // TILE_CAROUSEL is the only Type whose string depends on content.
            if (isMultiCta())
                return TYPE_MULTI_CTA_CAROUSEL;
            else
                return TYPE_SINGLE_CTA_CAROUSEL;
        } else if (Type.TILE.equals(mType)) {
            return TYPE_TILE;
        } else if (Type.BANNER.equals(mType)) {
            return TYPE_BANNER;
        } else if (Type.FMC.equals(mType)) {
            return TYPE_FMC_GUY;
        }
        // Reached only when mType is null, since all six constants are handled. Calling equals on
        // the constant keeps a null type from throwing.
        return null;
    }

    public @BannerCategory
    String getBannerCategory() {
        // MAGENTA_OFFER and OFFER share the ID card category but keep distinct type strings.
        if (Type.MAGENTA_OFFER.equals(mType)) {
            return CATEGORY_OFFER;
        } else if (Type.OFFER.equals(mType)) {
            return CATEGORY_OFFER;
        } else if (Type.TILE_CAROUSEL.equals(mType)) {
            return CATEGORY_CAROUSEL;
        } else if (Type.TILE.equals(mType)) {
            return CATEGORY_TILE;
        } else if (Type.BANNER.equals(mType)) {
            return CATEGORY_BANNER;
        } else if (Type.FMC.equals(mType)) {
            return CATEGORY_FMC_GUY;
        }
        return null;
    }

    /**
     * Overwrites any type and category the banner already had and returns the same instance. A
     * null banner yields null.
     */
    public static Banner withBannerType(@BannerType String bannerType, @BannerCategory String bannerCategory, Banner banner) {
        if (banner == null) {
            return null;
        }
        banner.setBannerType(bannerType);
        banner.setBannerCategory(bannerCategory);
        return banner;
    }

    /**
     * Stamps elements in place and returns the same list. Null elements are passed over by the
     * single-banner overload.
     */
    public static List<Banner> withBannerType(@BannerType String bannerType, @BannerCategory String bannerCategory, List<Banner> banners) {
        if (banners == null) {
            return null;
        }
        for (Banner banner : banners) {
            withBannerType(bannerType, bannerCategory, banner);
        }
        return banners;
    }

}
