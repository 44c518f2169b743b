package app.core

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user gave the app notification access (its notification listener is enabled). */
class NotificationListenerChecker private constructor(private val context: Context) {

    val isEnabled: Boolean
        get() = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun isGranted(): Boolean = isEnabled

    companion object {
        @JvmStatic
        fun forContext(context: Context) = NotificationListenerChecker(context)

        @JvmStatic
        fun create(context: Context) = NotificationListenerChecker(context)
    }
}
