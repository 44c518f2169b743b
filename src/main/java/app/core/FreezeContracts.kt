/*
 * Declares the contracts for submitting a freeze order. The presenter asks the interactor to
 * submit, the interactor answers through showOrderResult or showError, and the presenter hands the
 * result to the router's openOrderResult.
 */
package app.core

import com.meldalio.oneapp.service.api.response.ProductOrderResponse
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.api.request.ProductOrderRequest
import org.joda.time.DateTime

class FreezeContracts {
    interface FreezeRouter : MvpRouter {
        /**
         * expectedDate may be null, because the presenter passes the response's completion date,
         * which is null when the response is.
         */
        fun openOrderResult(expectedDate: DateTime?, product: DetailedProduct, freezeState: FreezeState)

    }

    interface FreezeOrderView : MvpView<FreezeOrderPresenter> {
        fun setLoading(loading: Boolean)
        fun hideLoading()
        fun getProduct(): DetailedProduct
    }

    interface FreezeOrderPresenter : MvpPresenter {
        fun showProgress()
        fun hideProgress()
        fun createErrorComposer(): NetworkErrorComposer<ProductOrderResponse>
        fun createEventParameters(): AnalyticsEvent
        fun showError(throwable: Throwable?)
        fun showOrderResult(response: ProductOrderResponse?, freezeState: FreezeState)
    }

    interface FreezeOrderInteractor : BaseInteractor<FreezeOrderPresenter> {
        fun submitOrder(request: ProductOrderRequest, freezeState : FreezeState)
    }

    companion object
}
