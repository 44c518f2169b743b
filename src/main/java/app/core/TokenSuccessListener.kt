package app.core

import com.google.firebase.iid.InstanceIdResult
import com.evdedex.infra.ICallback
import com.evdedex.messaging.sdk.api.EvdeDex

/**
 * obj must be an InstanceIdResult, or the cast throws ClassCastException.
 */
class TokenSuccessListener constructor(private val helper: NotificationHelper) : TaskSuccessListener {

    override operator fun invoke(obj: Any) {
        val newToken  = (obj as InstanceIdResult).token
        Logger.d("NotificationUtil : " + newToken)
        // Registration only runs when the new token differs from the stored value, so an unchanged
        // token makes no call.
        if (newToken != NotificationHelper.getSettings(helper).getUserName()) {

            val userId = helper.settings.getUserId()
            val token = helper.settings.getUserToken()

            EvdeDex.registerLPPusher(userId, token, newToken,
                helper.tokenProvider.buildAuthParams(false),
                object : ICallback<Unit?, Exception?> {
                    override fun onSuccess(success: Unit?) {
                        // The token is stored only on success, so after a failure the next
                        // callback registers again.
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
