package app.core

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a network connection, asked before a screen sends a change. */
class NetworkStateHelper(private val context: Context) {

    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        @Suppress("DEPRECATION")
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
