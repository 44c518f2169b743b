/*
 * Declares the three roles of the CMS form screen as nested interfaces with no behaviour of their
 * own. CmsFormPresenter takes the view role, since it extends MvpView bound to CmsFormView2, while
 * CmsFormView2 extends MvpPresenter and so takes the presenter role. CmsFormInteractor is bound to
 * CmsFormView2 as its presenter. The view side exposes the form state and a submit stream, the
 * presenter side works on fields and their values, and the interactor loads and saves fields.
 */
package app.core

import com.meldalio.oneapp.core.components.cmsform.CmsFormView
import io.reactivex.Observable
import io.reactivex.Single

interface CmsFormContract {

    interface CmsFormPresenter : MvpView<CmsFormView2> {
        fun getFormRouter(): FormRouter?
        fun bindForm(form: CmsFormView)
        fun showLoading()
        fun dismissBottomSheet()
        fun setLoading(isLoading: Boolean)
        fun getSubmitStream(): Observable<LifecycleEvent>
        fun setSubmitEnabled(isEnabled: Boolean)
        fun getFormData(): ContractBundle
        fun getTitle(): String
        fun getRequestCode(): Int
    }

    interface CmsFormView2 : MvpPresenter {
        fun getFields(): FetchAddressesRequest
        fun setValue(value: FieldValue, index: Int)
        fun getFieldStream(fieldName: String?): Single<AddressSuggestion?>
        fun getValuesStream(): StreamTransformer<Address2?>
        fun getFieldsStream(): StreamTransformer<AddressSuggestion?>
        fun showField(field: AddressSuggestion)
        fun getValidator(): FieldValidator
        fun showProgress()
        fun showError()
        fun clearErrors()
        fun hideKeyboard()
    }

    interface CmsFormInteractor : BaseInteractor<CmsFormView2> {
        fun saveValue(name: String, value: Address2)
        fun loadField(fieldName: String, title: String): Single<AddressSuggestion>
        fun saveField(fieldName: String, checkoutId: String)
    }
}
