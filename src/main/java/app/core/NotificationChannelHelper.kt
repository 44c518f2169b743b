package app.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat

/**
 * The app's notification look and channel: the accent colour, the sound, and the default channel
 * ("DEFAULT_CHANNEL_ID") that the app's local notifications post to, created on Android O and later.
 */
class NotificationChannelHelper(private val context: Context) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                manager.createNotificationChannel(NotificationChannel(DEFAULT_CHANNEL_ID,
                    context.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT))
            }
        }
    }

    fun getNotificationColor(): Int = ContextCompat.getColor(context, R.color.magenta)

    fun getSoundUri(): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    companion object {
        const val DEFAULT_CHANNEL_ID = "DEFAULT_CHANNEL_ID"

        /** The attributes of a notification channel's sound: a notification's sonification. */
        @JvmStatic
        fun buildAudioAttributes(): android.media.AudioAttributes = android.media.AudioAttributes.Builder()
                .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
                .build()
    }
}
