package app.core

import android.os.Build

/** Which features of the device's WebView the web chat may use ("FORCE_DARK", "FORCE_DARK_STRATEGY"). */
object FeatureFlags {

    /** Forced dark rendering comes with the platform's WebView from Android 10; no other feature is known. */
    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean =
            feature == "FORCE_DARK" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
