package com.meldalio.oneapp.bannerinterface;

/** The places of the overview dashboard where campaigns show. */
public enum BannerSlot {
    MAGENTA_OFFERS, PRIMARY, SECONDARY, TERTIARY
}
