/*
 * Logs a fixed line once the SMS retriever has started listening for the code message.
 */
package app.core

import com.google.android.gms.tasks.OnSuccessListener

object SmsRetrieverStartListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {
        Logger.log("DTSMS- Started listening for SMS OTP")
    }
}
