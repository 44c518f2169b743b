/*
 * Declares the three roles of an address form screen. The view binds a CmsFormView and toggles
 * submit, loading and the bottom sheet. The interactor saves an address for a user. The presenter
 * supplies the form, the address request and the stream composer that the interactor applies.
 */
package app.core

import com.meldalio.oneapp.core.components.cmsform.CmsFormView

interface AddressContract {

    interface View2 : MvpView<Presenter> {
        fun bindForm(view: CmsFormView)
        fun setSubmitEnabled(enabled: Boolean)
        fun setLoading(loading: Boolean)
        fun dismissBottomSheet()
        var selectedIndex: Int

        fun getRequestCode(): String?
        fun getLifecycleStream(): Observable2<LifecycleEvent>?
        fun contractBundle(): ContractBundle
    }

    interface Interactor : BaseInteractor<Presenter> {
        fun updateAddress(userId: String?, value: Address2)
    }

    interface Presenter : MvpPresenter {
        fun showForm()
        fun dismiss()
        fun showSubmitError()
        fun onSubmitSuccess()
        fun getForm(): CmsForm
        fun getRequest(): FetchAddressesRequest
        fun getAddressStream(): ErrorComposer<Address2>
    }

}
