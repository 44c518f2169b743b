/*
 * Huawei task success listener that only logs that SMS OTP listening started.
 */
package app.core

import com.huawei.hmf.tasks.OnSuccessListener

internal object ReadSmsSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(voidObject: Void?) {
        Logger.debug("DTSMS- Started listening for SMS OTP")
    }
}
