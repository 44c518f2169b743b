/*
 * Builds chat notifications and their channels, tracks the chat message lines waiting to be shown,
 * and registers the device's push token with the chat SDK. createNotificationBuilder feeds
 * buildForegroundNotification and, on Android O and later, creates the channel before it returns a
 * builder bound to that channel. pendingMessages and inboxStyle are shared mutable state:
 * clearMessages resets both together, while clearInboxStyle and clearNotificationMessages each
 * reset only one. The companion gives static access to the notification manager, to pending
 * intents that open the chat, and to a given helper's settings.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper.EvdeDexChatWrapperActivity

class NotificationHelper(
    val context: Context,
    val settings: ChatPreferences,
    val repository: LanguageService,
    val intentProvider: LiveChatBuilder,
    internal val tokenProvider: AuthParamsBuilder,
    private val soundProvider: NotificationChannelHelper
) : ChatMarker {

    /**
     * Emptied by both clearMessages and clearNotificationMessages.
     */
    val pendingMessages: MutableList<String> = mutableListOf()

    private val CHANNEL_NAME = "Foreground Service"
    private val NOTIFICATION_CHANNEL_ID = "evdedex_service_notification_channel_id"
    /**
     * clearInboxStyle and clearMessages replace this with a fresh, empty style instead of clearing
     * it in place.
     */
    var inboxStyle = Notification.InboxStyle()

    var foregroundNotificationId = 1434
    /**
     * clearMessages cancels only the notification posted under this ID.
     */
    var notificationId = 1234

    fun createNotificationBuilder(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Boolean
    ): Notification.Builder {
        Logger.d("NotificationUtil" + "createNotificationBuilder")

        // Channels exist only from Android O onward; on earlier versions the builder takes no
        // channel ID and the channel step is skipped.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                createNotificationChannel(context, channelId, channelName, importance)
                Notification.Builder(context, channelId)
            }
            else -> Notification.Builder(context)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Boolean
    ) {
        Logger.d("NotificationUtil" + "createNotificationChannel")
        // The channel starts at default importance with the helper's sound and is raised to high
        // only when importance is true.
        NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        ).let { channel ->
            channel.setSound(
                soundProvider.getSoundUri(),
                NotificationChannelHelper.buildAudioAttributes()
            )
            if (importance) channel.importance = NotificationManager.IMPORTANCE_HIGH
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(channel)
        }
    }

    fun buildForegroundNotification(
        context: Context,
        contentTitle: String,
        icon: Int,
        contentIntent: PendingIntent
    ): Notification.Builder {
        // Uses the fixed foreground channel at default importance and shows an indeterminate
        // progress bar, because setProgress(0, 0, true) sets no maximum.
        return createNotificationBuilder(
            context,
            NOTIFICATION_CHANNEL_ID,
            CHANNEL_NAME,
            false
        ).setContentIntent(contentIntent)
            .setContentTitle(contentTitle)
            .setSmallIcon(icon)
            .setProgress(0, 0, true)
    }

    fun clearInboxStyle() {
        inboxStyle = Notification.InboxStyle()
    }

    fun clearNotificationMessages() {
        pendingMessages.clear()
    }

    /** Forgets the chat messages waiting in the notification and takes the notification down. */
    fun clearMessages(context: Context) {
        // Unlike the two single-step clear methods, this resets both message stores and also
        // cancels notificationId.
        pendingMessages.clear()
        inboxStyle = Notification.InboxStyle()
        getNotificationManager(context).cancel(notificationId)
    }

    /** Registers this device's push token with the chat SDK for the stored brand. */
    fun registerDeviceId(context: Context) {
        // The brand ID comes from preferences and the app ID from the configured environment;
        // success and failure are only logged.
        com.evdedex.messaging.sdk.api.EvdeDex.registerLPPusher(
            settings.prefs.getString(settings.brandIdKey, ""), settings.environment.appId, settings.getPushToken(),
            tokenProvider.buildAuthParams(false), object : com.evdedex.infra.ICallback<Unit, Exception> {
                override fun onSuccess(value: Unit?) {
                    Logger.d("NotificationUtil registerDeviceId done")
                }

                override fun onError(error: Exception?) {
                    Logger.error("NotificationUtil registerDeviceId failed $error")
                }
            })
    }

    companion object {
        /**
         * Because these are mutable and live in the companion, a change here affects every helper.
         */
        var CHANNEL_ID_KEY = "genesys_push_notification_channel_id"
        var CHANNEL_NAME_KEY = "genesys_push_notification_channel_name"

        fun getNotificationManager(context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /**
         * Uses request code 0 and FLAG_IMMUTABLE. The activity starts in a new task because the
         * given context need not be an activity.
         */
        fun createChatIntent(context: Context): PendingIntent =
            PendingIntent.getActivity(
                context, 0,
                Intent(context, EvdeDexChatWrapperActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK },
                PendingIntent.FLAG_IMMUTABLE
            )

        /**
         * Delegates to the helper's LiveChatBuilder with the EVDEDEX chat type.
         */
        fun getEvdeDexPendingIntent(helper: NotificationHelper, context: Context): PendingIntent =
            helper.intentProvider.createPendingIntent(context, ChatLauncher.ChatType.EVDEDEX)

        fun getSettings(helper: NotificationHelper): ChatPreferences = helper.settings
    }
}
