/*
 * Enumerates seventeen in-flight states, and each entry overrides three abstract properties: an
 * analytics label and string resource ids for a notification title and description. Labels are not
 * unique. Five entries, including LOADING, ONBOARDING_COMPLETE and ELIGIBLE_ALL_PERMISSION_GIVEN,
 * all report "Ready to use inflight", so a label does not map back to one state. Eight entries
 * return 0 for both ids and so carry no notification text; 0 is never a valid Android resource id.
 */
package app.core

import androidx.annotation.StringRes

enum class InFlightState {
    /**
     * Both ids are 0 here, as in every entry whose getters return 0, so this state supplies no
     * notification text.
     */
    INITIALIZED {
        override val analyticsLabel: String
            get() = "Steering Initialized"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0
    },
    /**
     * LOADING reports the same label as four onboarding or eligibility states, yet unlike them it
     * supplies notification text.
     */
    LOADING {
        override val analyticsLabel: String
            get() = "Ready to use inflight"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.inflightTitle

        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.loadingDescription

    },
    INELIGIBLE {
        override val analyticsLabel: String
            get() = "Ineligible"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0

    },
    /**
     * This entry and the next report the same "Not Onboarded" label, so analytics cannot tell
     * missing required permissions from missing optional ones during onboarding.
     */
    ONBOARDING_NOT_DONE_PERMISSIONS_MISSING {
        override val analyticsLabel: String
            get() = "Not Onboarded"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0

    },
    ONBOARDING_NOT_DONE_OPTIONAL_PERMISSIONS_MISSING {
        override val analyticsLabel: String
            get() = "Not Onboarded"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0
    },
    ONBOARDING_NOT_DONE_ALL_PERMISSIONS_GIVEN {
        override val analyticsLabel: String
            get() = "Ready to use inflight"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0

    },
    ONBOARDING_COMPLETE {
        override val analyticsLabel: String
            get() = "Ready to use inflight"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0
    },
    /**
     * Among the three ELIGIBLE_* states only this one has notification text; the optional-missing
     * and all-given states return 0 and report as ready.
     */
    ELIGIBLE_PERMISSIONS_MISSING {
        override val analyticsLabel: String
            get() = "Permissions Missing"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.inflightTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.permissionsMissingDescription

    },
    ELIGIBLE_OPTIONAL_PERMISSIONS_MISSING {
        override val analyticsLabel: String
            get() = "Ready to use inflight"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0
    },
    ELIGIBLE_ALL_PERMISSION_GIVEN {
        override val analyticsLabel: String
            get() = "Ready to use inflight"
        override val notificationTitleResId: Int
            get() = 0
        override val notificationDescriptionResId: Int
            get() = 0
    },
    CONNECTED_TO_UNKNOWN {
        override val analyticsLabel: String
            get() = "Connected to Unknown"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.inflightTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.connectedToUnknownDescription

    },
    /**
     * AUTH_FAILED, TRYING_TO_CONNECT_TO_INTERNET and INFLIGHT_CONNECTED have their own title ids;
     * the other six entries that have text all reuse inflightTitle.
     */
    AUTH_FAILED {
        override val analyticsLabel: String
            get() = "Authentication failed"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.authFailedTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.authFailedDescription

    },
    TRYING_TO_CONNECT_TO_INTERNET {
        override val analyticsLabel: String
            get() = "Trying to connect to internet"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.tryingToConnectTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.tryingToConnectDescription

    },
    /**
     * The three ENABLE_* entries share inflightTitle and differ only in description and label.
     */
    ENABLE_WIFI_LOCATION {
        override val analyticsLabel: String
            get() = "Wifi/Location not enabled"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.inflightTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.enableWifiLocationDescription
    },
    ENABLE_WIFI {
        override val analyticsLabel: String
            get() = "Wifi not enabled"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.inflightTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.enableWifiDescription

    },
    ENABLE_LOCATION {
        override val analyticsLabel: String
            get() = "Location not enabled"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.inflightTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.enableLocationDescription

    },
    INFLIGHT_CONNECTED {
        override val analyticsLabel: String
            get() = "Connected to internet"
        override val notificationTitleResId: Int
            get() = InFlightResources.Strings.connectedTitle
        override val notificationDescriptionResId: Int
            get() = InFlightResources.Strings.connectedDescription
    };

    /**
     * The annotation applies to the getter so lint treats returned values as string resources; the
     * 0 several entries return is not a resource, and a lookup with it throws
     * Resources.NotFoundException.
     */
    @get:StringRes
    abstract val notificationTitleResId: Int

    @get:StringRes
    abstract val notificationDescriptionResId: Int

    abstract val analyticsLabel: String

}
