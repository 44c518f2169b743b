package app.core

import com.meldalio.oneapp.setting.api.model.Consent

/**
 * The consents summary page of the onboarding: it shows what the user's privacy consents mean and
 * sends them on submit.
 */
interface ConsentListContract {

    interface Presenter : MvpPresenter {
        fun onSubmitClicked()
    }

    interface View : BasePresenterView<Presenter> {
        val imageView: android.view.View
        val isOnBoarding: Boolean
        val isPrivacyConsent: Boolean
        fun getPrivacyConsents(): List<Consent>
        fun setSubmitProgress(inProgress: Boolean)
        fun closeScreen()
    }
}
