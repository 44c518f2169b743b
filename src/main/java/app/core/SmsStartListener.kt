/*
 * Google Play services task success listener that only logs that SMS OTP listening started.
 */
package app.core

import com.google.android.gms.tasks.OnSuccessListener

internal object SmsStartListener : OnSuccessListener<Void> {
    override fun onSuccess(voidObject: Void?) {
        Logger.debug("DTSMS- Started listening for SMS OTP")
    }
}
