/*
 * Enumerates the inflight states, covering setup, onboarding and permission checks, Wi-Fi and
 * location prerequisites, authentication and internet access. Each constant overrides three
 * abstract properties: a label string for analytics, and string resource IDs for the title and
 * description of a local notification. A resource ID of 0 means the state carries no notification
 * text, since Android never assigns 0 as a resource ID. Several constants share one analytics
 * label, so the label alone does not always identify the state.
 */
package com.meldalio.oneapp.inflight.data.entity

import app.core.R

enum class InFlightStatus {
    /**
     * Both resource IDs are 0 here, and in every other state that has no notification of its own.
     */
    INITIALIZED {
        override val analyticsLabel = "Steering Initialized"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    LOADING {
        // LOADING shares this label with four other states, such as ONBOARDING_COMPLETE, but it is
        // the only one of them with notification text.
        override val analyticsLabel = "Ready to use inflight"

        override val notificationTitleResId = R.string.inflight__local_notification__title

        override val notificationDescriptionResId = R.string.inflight__local_notification__trying_to_connect
    },
    INELIGIBLE {
        override val analyticsLabel = "Ineligible"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    ONBOARDING_NOT_DONE_PERMISSIONS_MISSING {
        // The label is the same as the optional-permissions variant below, so analytics cannot
        // tell required missing permissions from optional ones.
        override val analyticsLabel = "Not Onboarded"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    ONBOARDING_NOT_DONE_OPTIONAL_PERMISSIONS_MISSING {
        override val analyticsLabel = "Not Onboarded"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    ONBOARDING_NOT_DONE_ALL_PERMISSIONS_GIVEN {
        override val analyticsLabel = "Ready to use inflight"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    ONBOARDING_COMPLETE {
        override val analyticsLabel = "Ready to use inflight"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    /**
     * Unlike ELIGIBLE_OPTIONAL_PERMISSIONS_MISSING, this state has notification text that points
     * the user to enabling permissions.
     */
    ELIGIBLE_PERMISSIONS_MISSING {
        override val analyticsLabel = "Permissions Missing"

        override val notificationTitleResId = R.string.inflight__local_notification__title

        override val notificationDescriptionResId = R.string.inflight__local_notification__enable_permissions
    },
    ELIGIBLE_OPTIONAL_PERMISSIONS_MISSING {
        override val analyticsLabel = "Ready to use inflight"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    ELIGIBLE_ALL_PERMISSION_GIVEN {
        override val analyticsLabel = "Ready to use inflight"

        override val notificationTitleResId = 0

        override val notificationDescriptionResId = 0
    },
    CONNECTED_TO_UNKNOWN {
        override val analyticsLabel = "Connected to Unknown"
        override val notificationTitleResId = R.string.inflight__local_notification__title
        override val notificationDescriptionResId = R.string.inflight__local_notification__connected_to_other_wifi
    },
    /**
     * AUTH_FAILED, TRYING_TO_CONNECT_TO_INTERNET and INFLIGHT_CONNECTED each use their own title
     * resource. Every other notifying state reuses the generic inflight title.
     */
    AUTH_FAILED {
        override val analyticsLabel = "Authentication failed"
        override val notificationTitleResId = R.string.inflight__local_notification__connected_to_access_point_auth_failed_title
        override val notificationDescriptionResId =
            R.string.inflight__local_notification__connected_to_access_point_auth_failed_description
    },
    TRYING_TO_CONNECT_TO_INTERNET {
        override val analyticsLabel = "Trying to connect to internet"
        override val notificationTitleResId = R.string.inflight__local_notification__connected_to_access_point_no_internet_title
        override val notificationDescriptionResId =
            R.string.inflight__local_notification__connected_to_access_point_no_internet_description

    },
    /**
     * The three enable states share the generic title but each has its own description, so the
     * text names the setting or settings involved.
     */
    ENABLE_WIFI_LOCATION {
        override val analyticsLabel = "Wifi/Location not enabled"
        override val notificationTitleResId = R.string.inflight__local_notification__title
        override val notificationDescriptionResId = R.string.inflight__local_notification__enable_wifi_location
    },
    ENABLE_WIFI {
        override val analyticsLabel = "Wifi not enabled"
        override val notificationTitleResId = R.string.inflight__local_notification__title
        override val notificationDescriptionResId = R.string.inflight__local_notification__enable_wifi
    },
    ENABLE_LOCATION {
        override val analyticsLabel = "Location not enabled"
        override val notificationTitleResId = R.string.inflight__local_notification__title
        override val notificationDescriptionResId = R.string.inflight__local_notification__enable_location
    },
    INFLIGHT_CONNECTED {
        override val analyticsLabel = "Connected to internet"
        override val notificationTitleResId = R.string.inflight__local_notification__connected_to_access_point_has_internet_title
        override val notificationDescriptionResId =
            R.string.inflight__local_notification__connected_to_access_point_has_internet_description
    };

    /**
     * This is a fixed English string that is sent as written, not a localized resource.
     */
    abstract val analyticsLabel: String
    /**
     * Resolving 0 as a string resource fails on Android, so a caller needs to check for 0 before
     * looking up either ID.
     */
    abstract val notificationTitleResId: Int
    abstract val notificationDescriptionResId: Int
}
