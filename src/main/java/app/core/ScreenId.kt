package app.core

import java.io.Serializable

/**
 * Enums serialize by constant name, so renaming a constant breaks stored values; reordering does
 * not.
 */
enum class ScreenId : Serializable {
    ADDON_LIST_SCREEN, //Add_on list screen
    CATEGORY_OFFER_DETAIL_SCREEN, //category offer detail screen
    CATEGORY_OFFER_LIST_SCREEN, //category offer list screen

    SERVICE_OFFER_LIST_SCREEN, //service offer list screen
    SERVICE_SPECIAL_OFFER_DETAIL_SCREEN, //service offer detail screen
    SERVICE_OFFER_GROUP_OFFER_LIST_SCREEN, //service offer group offer list screen

    CALL_LIST,
    ESIM_INFO,

    HGW_ROUTER_INFO,
    HGW_CONSENT_ONBOARDING,
    HGW_SETTINGS,
    HGW_SECURITY,

    EDIT_DEVICE,

    SELF_CARE_LIST_SCREEN,

    NONE
}
