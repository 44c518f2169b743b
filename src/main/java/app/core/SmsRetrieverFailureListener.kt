/*
 * Logs a fixed line when the SMS retriever fails to start; the exception itself is not logged.
 */
package app.core

import com.google.android.gms.tasks.OnFailureListener

object SmsRetrieverFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Logger.log("DTSMS- Failed listening for SMS OTP")
    }
}
