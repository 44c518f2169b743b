/*
 * Google Play services task failure listener that only logs that SMS OTP listening failed.
 */
package app.core

import com.google.android.gms.tasks.OnFailureListener

internal object SmsFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.debug("DTSMS- Failed listening for SMS OTP")
    }
}
