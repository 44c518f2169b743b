package app.core

import com.meldalio.oneapp.core.validation.ConsentItemHolder
import com.meldalio.oneapp.core.validation.ValidationListener
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.setting.api.model.Consent

/**
 * The consent screen defines only a view here, with no router or interactor.
 */
interface ConsentContract {

    interface ConsentView : BasePresenterView<ConsentPresenter>

    /** The consent checkbox screen's presenter: it keeps each row's chosen value and saves them. */
    interface Presenter : MvpPresenter {
        fun setConsentValue(consent: Consent, value: Boolean)
        fun saveConsents()
    }

    /** The consent checkbox screen: its rows, its loading state and its continue button. */
    interface View : MvpView<Presenter> {
        fun clearCheckboxes()
        fun setLoading(pIsLoading: Boolean)
        fun addConsent(pConsent: Consent): ConsentItemHolder
        fun getContinueButton(): SubmitButton
        fun getValidationView(): ValidationListener?
        fun onValidationChanged(pValidated: Boolean)
        fun onConsentsChecked(pValidated: Boolean)
        fun onSubmitClicked()
        fun onConsentsSaved()
        fun onSkipStateChanged(pIsSkipped: Boolean)
    }
}
