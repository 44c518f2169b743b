/*
 * Registration runs only when the received token differs from a stored value. The settings are
 * updated only after the SDK call succeeds, so a failed call leaves them unchanged.
 */
package app.core

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.InstanceIdResult
import com.evdedex.infra.ICallback
import com.evdedex.messaging.sdk.api.EvdeDex

/**
 * Takes the push service's token and registers it with the chat SDK.
 */
class TokenSuccessListener constructor(private val helper: NotificationHelper) : OnSuccessListener<InstanceIdResult> {

    override fun onSuccess(obj: InstanceIdResult) {
        val newToken  = obj.token
        Logger.d("NotificationUtil : " + newToken)
        // Skips registration when the new token equals the stored user name.
        if (newToken != NotificationHelper.getSettings(helper).getUserName()) {

            val userId = helper.settings.getUserId()
            val token = helper.settings.getUserToken()

            EvdeDex.registerLPPusher(userId, token, newToken,
                helper.tokenProvider.buildAuthParams(false),
                object : ICallback<Unit?, Exception?> {
                    override fun onSuccess(success: Unit?) {
                        // Saves the new token through setUserId, and only on success; errors are
                        // only logged.
                        NotificationHelper.getSettings(helper).setUserId(newToken)
                        Logger.d("NotificationUtil", "registerToEvdeDex : onSuccess")
                    }

                    override fun onError(error: Exception?) {
                        Logger.error("NotificationUtil : " + error?.message)
                    }

                })
        }
    }
}
