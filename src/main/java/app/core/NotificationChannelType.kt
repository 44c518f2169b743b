/*
 * Channels for sending notifications, where Gson's JSON name and str always hold the same text.
 */
package app.core

import com.google.gson.annotations.SerializedName

enum class NotificationChannelType(val str: String) {
    @SerializedName("SMS")
    SMS("SMS"),
    @SerializedName("Email")
    EMAIL("Email"),
    @SerializedName("Mobile app push notification")
    MOBILE_APP_PUSH_NOTIFICATION("Mobile app push notification")
}
