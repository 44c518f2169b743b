/*
 * Defines the MVP interfaces for a personal-details form. The view shows the form, progress,
 * loading and success states and the submit button, and it exposes input as an Observable of
 * LifecycleEvent. The presenter holds the form config and field values, validates them, tracks
 * edits and whether submit is allowed, and submits or clears the form. The interactor loads a form
 * by id with a PersonalInfoChanges request and can retry.
 */
package app.core

import com.meldalio.oneapp.core.components.cmsform.CmsFormView
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.Observable

class PersonalDetailsFormContract {
    interface View2 : MvpView<Presenter> {
        fun showProgress()
        val title: String
        fun hideForm()
        fun setLoading(loaded: Boolean)
        /**
         * The success flag is nullable, so callers can pass a state that is neither success nor
         * failure.
         */
        fun setSuccess(success: Boolean?)
        fun attachForm(form: CmsFormView)
        fun observeInput(): Observable<LifecycleEvent>
        fun setSubmitEnabled(isEnabled: Boolean)
        fun getSubmitLabel(): String
    }

    interface Presenter : MvpPresenter {
        val cmsFormView: CmsFormView?
        val formConfig: FormConfig
        fun getValidationRules(): PersonalDetailsRequest
        fun setFormConfig(config: FormConfig)
        /**
         * The values are passed as separate strings plus an isSaveMyAddress flag, including
         * street, city and country ids alongside the display fields.
         */
        fun setFormValues(firstName: String, lastName: String, zipCode: String, city: String, street: String, house: String, addition: String, title: String, email: String, phone: String, streetId: String, cityId: String, countryId: String, isSaveMyAddress: Boolean)
        val fieldsObservable: FieldSource<PersonalDetails>?
        val formId: String
        fun start()
        val profile: IProfile
        fun onDetach()
        fun clearForm()
        fun onFieldChanged(details: PersonalDetails)
        fun validate()
        fun setEditable(editable: Boolean)
        fun isSubmitEnabled(): Boolean
        fun dismiss()
        fun setProgressVisible(progress: Boolean)
        fun getFormData(): FormData?
        fun submit()
        fun isValid(): Boolean
    }

    interface Interactor : BaseInteractor<Presenter> {
        fun onRetry()
        fun loadForm(id: String, request: PersonalInfoChanges)
    }
}
