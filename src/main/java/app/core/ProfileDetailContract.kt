/*
 * Groups the interfaces for a profile detail screen: a presenter-side interface, a view and a
 * router both parameterised by ProfileDetailPresenter, and a navigator that only extends
 * BaseRouter. Loading goes through the router's fetch methods, which take a plan name, a
 * TariffsRequest or ProductOfferingRequest, and a clearData flag. The contract itself declares no
 * call order.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData

class ProfileDetailContract {
    interface ProfileDetailPresenter : BaseView {
        fun getTariffsRequest(): TariffsRequest
        fun getProduct(): Product?
        fun refresh()
        fun loadPlan(planName: String, clearData: Boolean)
        fun isLoading(): Boolean
        fun onRetryClicked()
        fun bindStreamData(streamData: Product)
        fun hasProduct(): Boolean
        fun loadData()
        fun onError(throwable: Throwable)
        fun getTitle(): String
        fun clearData()
        /**
         * The return type allows null, so callers must handle a missing stream source before
         * subscribing.
         */
        fun getStreamDataFlow(): StreamSource<StreamData<Product>>?
        fun onProductLoaded(product: Product)
        fun loadPaymentDetails()
        fun getStatusCode(): Int
        fun getScreenState(): ScreenState
    }

    interface ProfileDetailView : BaseActionsView<ProfileDetailPresenter> {

        val isEnabled: Boolean
        val subtitle: String?
        val planCode: String
        val planType: String
        val description: String?
        val isRefreshing: Boolean
        val hasPaymentDetails: Boolean

        fun setItems(profileItems: List<ListItem<*>>)
        fun setLoading(loading: Boolean)
        fun reload()
        fun getStreamData(): Product?
        fun getErrorMessage(): String?
        fun setPlanName(planName: String)
        fun getPlanName(): String?
        fun clear()
    }

    interface ProfileDetailNavigator : BaseRouter

    interface ProfileDetailRouter : BaseInteractor<ProfileDetailPresenter> {
        /**
         * planName and paymentDetailsRequest are nullable here, unlike fetchProductDetails, which
         * requires both a plan name and a request.
         */
        fun fetchStreamData(planName: String?, paymentDetailsRequest: TariffsRequest?, clearData: Boolean)
        fun fetchPaymentDetails(paymentDetailsRequest: TariffsRequest)
        fun processStreamData(streamData: Product?)
        fun fetchProductDetails(planName: String, productDetailsRequest: ProductOfferingRequest, clearData: Boolean)
    }

    companion object
}
