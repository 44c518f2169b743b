/*
 * Declares the view, presenter, interactor and router roles of the SIM order screen. The view
 * holds the form inputs and the consent list. The presenter exposes their values and receives the
 * outcomes of loads and submits, and the interactor runs the requests. The router adds nothing to
 * MvpRouter, and SimOrderPresenterImpl implements the interactor role.
 */
package app.core

import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile

interface SimOrderContract {

    interface SimOrderView : MvpView<SimOrderPresenter> {

        fun getSelectedProduct(): PriceBreakdown?
        fun isSelected(): Boolean
        fun getProfile(): IProfile?
        fun getSimNumber(): String


        fun getFirstName(): String?

        fun getLastName(): String?

        fun getPhoneNumber(): String?

        fun getEmail(): String?

        fun getConsents(): List<ListItem<*>>

        fun getInputField(): AppEditText?

        fun setConsentsVisible(isVisible: Boolean)

        fun setConsents(consents: ArrayList<ListItem<*>>)

        fun setSimInfoDescription(description: CharSequence, newSim: Int)

        fun showConsentDialog(
            title: Int, message: Int,
            items: ArrayList<ListItem<*>>
        )

        fun hideConsentDialog(
            title: Int, message: Int,
            items: ArrayList<ListItem<*>>
        )

        fun setEnabled(isEnabled: Boolean)

        fun setInputEnabled(isEnabled: Boolean)

        fun isValid(): Boolean

        fun showErrors()

        fun clearErrors()

        fun showProgress()

        fun setLoading(isLoading: Boolean)
    }

    interface SimOrderPresenter : MvpPresenter {

        /**
         * Compared with the phone of each price details response, so a response for another number
         * is dropped.
         */
        fun getSimNumber(): String

        fun onStart()

        fun onResume()

        fun onConsentsLoadFailed()

        fun setConsents(items: List<Consent2>)

        fun onConsentChanged(item: ConsentState.ConsentItem)

        fun getConsents(): List<ConsentOption>

        fun setSubmitEnabled(isEnabled: Boolean)

        fun isValid(): Boolean

        fun submit()

        /**
         * The interactor calls this for every consents stream status, before it handles any data
         * or failure.
         */
        fun updateLoadingState()

        fun setLoading(isLoading: Boolean)

        /**
         * Composed onto the consents submit call before its schedulers are set.
         */
        fun getPaymentStream(): StreamTransformer<ProlongationUpdateResult>

        fun getFirstName(): String?

        fun getLastName(): String?

        fun setEmail(email: String)

        fun onSubmitFailed()

        fun selectProduct(product: Consent2?)

        /**
         * Receives the id from the consents submit response, and that id may be null.
         */
        fun setPhone(phone: String?)
    }

    interface SimOrderInteractor : BaseInteractor<SimOrderPresenter> {

        fun loadSimDetails(request: UpdateConsentsRequest)

        fun submitOrder(
            phone: String,
            request: ProductOfferingRequest
        )

        fun cancelOrder()
    }

    interface SimOrderRouter : MvpRouter
}
