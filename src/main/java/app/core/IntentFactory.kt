package app.core

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder

/**
 * Supplies the launch intent, and a task stack for the notification depending on whether it is
 * closed.
 */
interface IntentFactory {
    fun getNotificationState(context: Context, isClosed: Boolean): TaskStackBuilder
    fun getLaunchIntent(context: Context): Intent
}
