/*
 * Starts listening for an SMS OTP through Google's SMS Retriever when GMS is available, otherwise
 * through Huawei's ReadSmsManager, and attaches listeners that only log the outcome.
 */
package app.core

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.core.Task
import com.huawei.hms.support.sms.ReadSmsManager

/**
 * Helper class to start listening for SMS messages.
 */
object SmsRetrieverHelper {

    /**
     * Starts SMS Retriever to listen for the otp sms
     */
    @JvmStatic
    fun startSmsListening(context: Context, checkReadSmsPermission: Boolean) {
        // GMS is checked first, so a device with both services uses SMS Retriever; the Huawei path
        // also needs checkReadSmsPermission true, and if neither case matches nothing starts.
        when {
            GooglePayAvailability.isGmsAvailable(context) -> {
                val task = SmsRetriever.getClient(context).startSmsRetriever()
                task.addOnSuccessListener(SmsStartListener)
                task.addOnFailureListener(SmsFailureListener)
            }
            GooglePayAvailability.isHuaweiAvailable(context) && checkReadSmsPermission -> {
                val task: Task<Void> = ReadSmsManager.start(context)
                task.addOnSuccessListener(ReadSmsSuccessListener)
                task.addOnFailureListener(ReadSmsFailureListener)
            }
        }
    }
}
