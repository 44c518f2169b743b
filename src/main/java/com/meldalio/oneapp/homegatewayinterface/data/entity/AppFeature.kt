package com.meldalio.oneapp.homegatewayinterface.data.entity

/**
 * App Feature enum holds all the possible app features against the gateway feature CMS flag.
 */
enum class AppFeature(val fName: String) {

    /**
     * Each fName equals its constant's name, and FeatureMap.fromName matches it exactly, case
     * included.
     */
    WIFI_CONFIG("WIFI_CONFIG"),

    HGW_RENAME("HGW_RENAME"),

    TIME_RULES("TIME_RULES"),

    BLOCKING_RULES("BLOCKING_RULES"),

    CHANGE_CHANNELS("CHANGE_CHANNELS"),

    CHANGE_BANDS("CHANGE_BANDS"),

    REBOOT("REBOOT"),

    HOSTS("HOSTS"),

    HOST_RENAME("HOST_RENAME"),

    // Default value when the the specified fName does not match any feature
    UNDEFINED("UNDEFINED")
}
