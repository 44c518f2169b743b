package com.meldalio.oneapp.serviceinterface.data

/** What a home-router service's card is doing or shows (its consumption, its internet access, its Wi-Fi). */
enum class HgwServiceMeta {
    FETCH_CONSUMPTION,
    HGW_LOCKED,
    SHOW_WIFI_LOADING,
    HIDE_WIFI_LOADING,
    INTERNET_ACCESS_PAUSED,
    INTERNET_ACCESS_RESUMED,
    INTERNET_ACCESS_PENDING,
    INTERNET_ACCESS_ERROR
}
