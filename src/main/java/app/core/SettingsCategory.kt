/*
 * Enumerates settings categories, each supplying one drawable and two string resource ids through
 * abstract getters. Every constant overrides icon, title and description with getters that return
 * fixed ids, mostly from the ResourceIds tables. Callers can therefore render any category the
 * same way, for example by iterating values() in declaration order.
 */
package app.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Declaration order is the order of values(), so moving a constant changes where any code
 * iterating the enum sees it.
 */
enum class SettingsCategory {

    /**
     * Each constant is an anonymous subclass whose getters compute nothing and return the same id
     * on every access.
     */
    SERVICE_AND_BILLING {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_service_and_billing
        override val title: Int get() = ResourceIds.StringIds.service_and_billing_title
        override val description: Int get() = ResourceIds.StringIds.service_and_billing_description
    },
    PAYMENT_METHODS {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_payment_methods
        override val title: Int get() = ResourceIds.StringIds.payment_methods_title
        override val description: Int get() = ResourceIds.StringIds.payment_methods_description
    },
    NOTIFICATIONS_AND_CONSENTS {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_notifications_and_consents
        override val title: Int get() = ResourceIds.StringIds.notifications_and_consents_title
        override val description: Int get() = ResourceIds.StringIds.notifications_and_consents_description
    },
    SECURITY {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_security
        override val title: Int get() = ResourceIds.StringIds.security_title
        override val description: Int get() = ResourceIds.StringIds.security_description
    },
    LANGUAGE {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_language
        override val title: Int get() = ResourceIds.StringIds.language_title
        // Unlike the other constants, this one reads its description straight from R.string rather
        // than through ResourceIds.
        override val description: Int get() = R.string.settings__landing__change_language
    },
    INFLIGHT {
        // Reuses the notifications-and-consents drawable, so both entries show the same icon.
        override val icon: Int get() = ResourceIds.DrawableIds.ic_notifications_and_consents
        override val title: Int get() = ResourceIds.StringIds.inflight_title
        override val description: Int get() = ResourceIds.StringIds.inflight_description
    },
    COLOR_THEME {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_color_theme
        override val title: Int get() = ResourceIds.StringIds.color_theme_title
        override val description: Int get() = ResourceIds.StringIds.color_theme_description
    },
    LEGAL_DOCUMENTS {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_legal_documents
        override val title: Int get() = ResourceIds.StringIds.legal_documents_title
        override val description: Int get() = ResourceIds.StringIds.legal_documents_description
    },
    SEND_FEEDBACK {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_send_feedback
        override val title: Int get() = ResourceIds.StringIds.send_feedback_title
        override val description: Int get() = ResourceIds.StringIds.send_feedback_description
    },
    RATING {
        override val icon: Int get() = ResourceIds.DrawableIds.ic_rating
        override val title: Int get() = ResourceIds.StringIds.rating_title
        override val description: Int get() = ResourceIds.StringIds.rating_description
    };

    @get:DrawableRes
    abstract val icon: Int
    @get:StringRes
    abstract val title: Int
    @get:StringRes
    abstract val description: Int
}
