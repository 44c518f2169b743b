/*
 * Presenter that builds settings screens by handing each request to the router unchanged, with no
 * interactor, and that maps errors to text.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException

class SettingsPresenterImpl(
    view: SettingsContract.SettingsPresenter,
    router: SettingsContract.SettingsRouter
) : BasePresenter<SettingsContract.SettingsPresenter, SettingsContract.SettingsRouter, Any>(view, router, null),
    SettingsContract.SettingsView {

    override fun createSettingsScreen(
        settingsId: String,
        isOnboarding: Boolean,
        isPrivacyConsent: Boolean
    ): SettingsScreen<*> {
        return mRouter.createSettingsScreen(settingsId, isOnboarding, isPrivacyConsent)
    }

    /**
     * Only a RetrofitException produces text: its cause's message, an empty string if that message
     * is missing, or null when there is no cause.
     */
    override fun getErrorMessage(e: Throwable?): String? {
        return when (e) {
            is RetrofitException -> {
                when {
                    e.cause == null -> null
                    e.cause?.message.isNullOrEmpty() -> ""
                    else -> e.cause?.message
                }
            }
            else -> null
        }
    }
}
