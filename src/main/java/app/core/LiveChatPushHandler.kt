/*
 * Turns chat push data into one grouped inbox notification and clears it when chat stops.
 * sendAnalytics chooses a line per chat type from settings, appends it to notificationHelper's
 * pending messages, and rebuilds a summary notification titled with their count. Tapping it
 * replays the session's last task stack, or else uses the helper's intent provider.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import java.util.EmptyStackException
import org.json.JSONObject

class LiveChatPushHandler(context: Context,
	private val settingsProvider: dagger.Lazy<IHelpAndSupportSettingsProvider>,
	chatType: ChatLauncher.ChatType,
	private val notificationHelper: NotificationHelper,
	private val chatService: dagger.Lazy<ChatSession>,
	private val pushSettings: PushSettings) :
		BaseChatAvailabilityChecker(context, settingsProvider, chatType) {

	/**
	 * Avaya details are checked only when the session id equals the Avaya chat type value;
	 * otherwise Genesys details decide, and missing details count as unavailable.
	 */
	override fun isLiveChatAvailable(chat: ILiveChat) = if (chatService.get().sessionId == ChatLauncher.ChatType.AVAYA.chatType)
			chat.avayaChatDetails()?.isEnabled() ?: false
		else chat.genesysChatDetails()?.isEnabled() ?: false

	@SuppressLint("CheckResult")
	override fun sendAnalytics(context: Context, data: Map<String, String>?, mobileId: String?) {

		// Yields the line to show, or returns early for other chat types or when Genesys has no
		// pending push count.
		val messageString = when (chatType2) {
			ChatLauncher.ChatType.AVAYA -> {
				// For Avaya, mobileId is shown only when both the persistent connection and local
				// notifications are enabled; otherwise the line is null and nothing is notified.
				val isPersistentFCMConnectionEnabled = settingsProvider.get()?.helpAndSupportSettings?.liveChat?.avayaChatDetails()?.keepCometDConnectionPersistent() ?: false
				if(isPersistentFCMConnectionEnabled && settingsProvider.get()?.helpAndSupportSettings?.liveChat?.avayaChatDetails()?.enableLocalNotifications() == true) {
					mobileId
				} else {
					null
				}
			}
			ChatLauncher.ChatType.GENESYS -> {
				val isPersistentFCMConnectionEnabled = settingsProvider.get()?.helpAndSupportSettings?.liveChat?.genesysChatDetails()?.keepCometDConnectionPersistent() ?: false
				if(isPersistentFCMConnectionEnabled && settingsProvider.get()?.helpAndSupportSettings?.liveChat?.genesysChatDetails()?.enableLocalNotifications() == true) {
					mobileId
				} else {
					// Without that persistent setup, Genesys parses the push body only while
					// pushSettings.count is positive.
					if (pushSettings.count > 0) {
						data?.let { parseBody(it) }
					} else
						return
				}
			}
			else -> return
		}

		if (!messageString.isNullOrEmpty()) {

			// A missing stack is turned into an exception and caught, so topActivity ends up null
			// and the fallback intent is used.
			val topActivity = try {
				(chatService.get() as? OAChatSession)?.lastTaskStack ?: throw EmptyStackException()
			} catch (@Suppress("unused") e: EmptyStackException) {
				null
			}

			Logger.debug("OAChat : Rendering push message map")
			notificationHelper.pendingMessages += messageString

			val builder = notificationHelper.createNotificationBuilder(context, NotificationHelper.CHANNEL_ID_KEY, NotificationHelper.CHANNEL_NAME_KEY, true)

			val contentTitle = notificationHelper.repository.getString(AppResourceIds.ChatStringKeys.NOTIFICATION_TITLE_WITH_COUNT, mapOf("count" to notificationHelper.pendingMessages.size))

			// The first intent is copied with new-task, clear-task and task-on-home flags;
			// FLAG_UPDATE_CURRENT refreshes an existing PendingIntent with the same request code.
			val pendingIntent = topActivity?.let { pushNotifcation ->
				if (pushNotifcation.intents.isEmpty()) throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
				val intentArray = pushNotifcation.intents
				// Add flags to the first intent.
				intentArray[0] = Intent(intentArray[0]).addFlags(
					Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					PendingIntent.getActivities(context, 15672, intentArray,
						PendingIntent.FLAG_UPDATE_CURRENT, null)
				} else {
					PendingIntent.getActivities(context, 15672, intentArray,
						PendingIntent.FLAG_UPDATE_CURRENT)
				}
			} ?: notificationHelper.intentProvider.createPendingIntent(notificationHelper.context, chatType2!!)

			builder.setContentIntent(pendingIntent)
				.setGroupSummary(true)
				.setCategory(Notification.CATEGORY_MESSAGE)
				.setAutoCancel(true)
				.setContentTitle(contentTitle)
				.setSmallIcon(context.applicationInfo.icon)


			// Style for notifications, shows multiple messages in a list.
			val inboxStyle = Notification.InboxStyle()
			// Shows at most the six newest lines: with 8 pending, indices 2 to 7; with 3 pending,
			// indices 0 to 2.
			for (i in Math.max(notificationHelper.pendingMessages.size - 6, 0)..notificationHelper.pendingMessages.size-1) {
				val line = notificationHelper.pendingMessages[i]
				inboxStyle.addLine(line)
			}
			inboxStyle.setSummaryText(notificationHelper.repository.getString(AppResourceIds.ChatStringKeys.SUMMARY_TEXT))
			builder.setStyle(inboxStyle)
			NotificationHelper.getNotificationManager(context).notify(notificationHelper.notificationId, builder.build())
		}
	}

	override fun start(context: Context) {
	}

	/**
	 * Cancels this app's notifications and clears the pending lines and the session's messages; an
	 * IllegalArgumentException from any step is logged and skips the remaining steps.
	 */
	override fun stop() {
		try{
			val context = this.context

			notificationHelper.clearInboxStyle()
			NotificationHelper.getNotificationManager(context).cancelAll()
			notificationHelper.clearNotificationMessages()
			NotificationHelper.getNotificationManager(notificationHelper.context).cancel(notificationHelper.notificationId)
			chatService.get().clearMessages()
		} catch (ex : IllegalArgumentException){
			Logger.warn("Couldn't logout genesys chat, as it was not initialized")
			ex.printStackTrace()
		}
	}

	companion object {
		/**
		 * parse chat push message
		 */
		private fun parseBody(data: Map<String, String>): String {

			var body = ""
			try {
				// Only a single-entry map is parsed; body comes from the message JSON's map
				// object, and a missing map or any parse failure returns an empty string, which
				// suppresses the notification.
				if (data.size == 1) {
					val json = JSONObject(data["message"] ?: "{}")
					body = json.getJSONObject("map").optString("body", "")
					json.getJSONObject("map").optString("title", "")
				}
			} catch (e: Exception) { Logger.error(e) }

			return body
		}
	}
}
