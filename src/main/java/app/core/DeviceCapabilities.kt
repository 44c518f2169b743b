package app.core

import android.os.Build

/** What the device supports of the in-flight steering's diagnostics. */
class DeviceCapabilities {
    companion object {
        /** The steering's state events are sent from Android O on (where steering runs dynamically). */
        @JvmStatic
        fun isKibanaLogSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }
}
