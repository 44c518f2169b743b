/*
 * Huawei task failure listener that only logs that SMS OTP listening failed.
 */
package app.core

import com.huawei.hmf.tasks.OnFailureListener

internal object ReadSmsFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.debug("DTSMS- Failed listening for SMS OTP")
    }
}
