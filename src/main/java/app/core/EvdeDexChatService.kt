/*
 * Connects the app to the messaging SDK and handles its availability, start-up, push display and
 * shutdown. start copies account id, install id, auth code and public key from help-and-support
 * settings into preferences, then initializes the SDK. A successful init registers for a Firebase
 * instance id. Push payloads pass through the SDK's handler and, when it returns a message, become
 * an inbox-style notification. stop clears notification state and logs out with the same brand and
 * app id.
 */
package app.core

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.os.Build

import com.google.firebase.iid.FirebaseInstanceId
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.MonitoringInitParams
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider

import dagger.Lazy

class EvdeDexChatService(context: Context,
                            private val settingsProvider: Lazy<IHelpAndSupportSettingsProvider>,
                            chatType: ChatLauncher.ChatType,
                            private val pushHelper: NotificationHelper,
                            private val prefs: ChatPreferences): BaseChatAvailabilityChecker(context, settingsProvider, chatType) {

    private val TAG = "EvdeDexService"

    /**
     * Availability depends only on a configured account id; null or empty means live chat is
     * unavailable.
     */
    override fun isLiveChatAvailable(chat: ILiveChat): Boolean {
        val evdeDexAccountId = chat.evdeDexDetails.evdeDexAccountId
        if (evdeDexAccountId.isNullOrEmpty()) {
            return false
        }
        return true
    }

    override fun start(context: Context) {
        val helpAndSupportSettings = settingsProvider.get().helpAndSupportSettings
        val evdeDexDetails = helpAndSupportSettings.liveChat.evdeDexDetails
        prefs.prefs.setString(prefs.brandIdKey, evdeDexDetails.evdeDexAccountId)
        prefs.prefs.setString(prefs.installIdKey, evdeDexDetails.evdeDexAppInstallId)
        prefs.prefs.setString(prefs.authCodeKey, evdeDexDetails.evdeDexAuthCode)
        prefs.prefs.setString(prefs.publicKeyKey, evdeDexDetails.evdeDexPublicKey)
        // Monitoring params are built only when an install id is stored; otherwise null is passed
        // to the SDK.
        val params: MonitoringInitParams? = if (prefs.prefs.getString(prefs.installIdKey,"").isNotEmpty()) MonitoringInitParams(prefs.prefs.getString(prefs.installIdKey,"")) else null
        // Read back from preferences just written above, so it equals the configured account id or
        // an empty string.
        val brandId = prefs.prefs.getString(prefs.brandIdKey, "")

        EvdeDex.initialize(context, InitEvdeDexProperties(brandId, prefs.environment.appId, params, EvdeDexInitCallback(this, context)))

    }

    /**
     * Being nested lets the callback reach the service's private TAG and registerPushToken. On
     * failure it only logs, and push registration never happens.
     */
    private class EvdeDexInitCallback(private val service: EvdeDexChatService, private val context: Context) : InitEvdeDexCallBack {
        override fun onInitSucceed() {
            Logger.d(service.TAG + " : initializeChat onInitSucceed")
            service.registerPushToken(context)
        }

        override fun onInitFailed(exception: Exception) {
            Logger.d(service.TAG + " : initializeChat onInitFailed  " + exception)
            Logger.error(service.TAG + " : " + exception.message)
        }

    }

    override fun sendAnalytics(context: Context, map: Map<String, String>?, messagekey: String?) {
        // The stored push token goes to the SDK with a false flag; a null result means no
        // notification is shown.
        val pushMessage = EvdeDex.handlePushMessage(context, map, pushHelper.settings.getPushToken(), false)

        if (pushMessage != null) {
            Logger.d("NotificationUtilshowPushNotification")
            var builder = pushHelper.createNotificationBuilder(context,
                    "evdedex_push_notification_channel_id",
                    "evdedex_push_notification_channel_name", true)
            // The title is formatted with the sender, and the badge number is the unread count
            // carried by the message.
            builder = builder.setContentIntent(NotificationHelper.getEvdeDexPendingIntent(pushHelper, context)).setContentTitle(pushHelper.repository.getString(AppResources.Strings.pushTitle, pushMessage.from)).setAutoCancel(true).setSmallIcon(AppResources.DrawableIds.smallIcon).setNumber(pushMessage.currentUnreadMessagesCounter)

            // Lines accumulate on the helper's shared inboxStyle across pushes until stop replaces
            // it.
            builder.setStyle(pushHelper.inboxStyle.addLine(pushMessage.message))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = builder.setCategory(Notification.CATEGORY_MESSAGE)
            }

            // The id is post-incremented, so each push posts under a new id and earlier
            // notifications are not replaced.
            NotificationHelper.getNotificationManager(context).notify(pushHelper.foregroundNotificationId++, builder.build())
        }
    }

    override fun stop() {

        // Replacing the style drops accumulated lines, so the next push starts a fresh inbox list.
        pushHelper.inboxStyle = Notification.InboxStyle()
        NotificationHelper.getNotificationManager(context).cancelAll()
        pushHelper.pendingMessages.clear()
        NotificationHelper.getNotificationManager(pushHelper.context).cancel(pushHelper.notificationId)
        // Logout uses the stored brand id and the app id, the same pair that start passed to
        // initialize. Either outcome is only logged.
        EvdeDex.logOut(context, prefs.prefs.getString(prefs.brandIdKey, ""), prefs.environment.appId, object : LogoutEvdeDexCallback {
            override fun onLogoutSucceed() {
                Logger.d("Logout Success")
            }

            override fun onLogoutFailed() {
                Logger.d("Logout Failed")
            }
        })

    }

    private fun registerPushToken(context: Context) {
        val pushHelper = pushHelper

        // The context is cast to Activity for an activity-scoped listener, so start must receive
        // an Activity; any other Context throws ClassCastException here.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context as Activity,
                TokenSuccessListener(pushHelper)
        )

    }
}
