package com.meldalio.oneapp.serviceinterface.data;

/** The state of a service notice's banner: disabled, or expired. */
public enum BannerState {
    DISABLE, EXPIRED
}
