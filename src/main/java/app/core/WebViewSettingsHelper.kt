package app.core

import android.os.Build
import android.webkit.WebSettings

/** Sets the web chat's dark rendering on its WebView's settings, where FeatureFlags says the WebView has it. */
object WebViewSettingsHelper {

    @JvmStatic
    fun setForceDarkMode(settings: WebSettings, mode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            settings.forceDark = mode
        }
    }

    /** The platform's WebView has no dark strategy (FeatureFlags never reports it): nothing to set. */
    @JvmStatic
    fun setDarkStrategy(settings: WebSettings, strategy: Int) {
    }
}
