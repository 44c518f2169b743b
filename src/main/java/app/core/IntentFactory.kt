package app.core

import android.content.Context
import android.content.Intent

/**
 * Supplies the launch intent, and a ChatEvent for the notification depending on whether it is
 * closed.
 */
interface IntentFactory {
    fun getNotificationState(context: Context, isClosed: Boolean): ChatEvent
    fun getLaunchIntent(context: Context): Intent
}
