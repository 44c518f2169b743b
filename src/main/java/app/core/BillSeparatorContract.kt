/*
 * Declares the four roles of the bill separator screen: a view, a presenter, an interactor and a
 * router. The presenter sits in the middle of them. The interactor loads the service and sends
 * toggle requests, then reports back through presenter callbacks such as onServiceLoaded,
 * onUpdateSuccess and onUpdateError. The presenter then drives the view's loading state, list rows
 * and dialogs. The router declares no navigation.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest
import com.meldalio.oneapp.service.components.billseperatordetail.elements.BillSeparatorListItemView
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService

class BillSeparatorContract {
    interface BillSeparatorInteractor : BaseInteractor<BillSeparatorPresenter> {
        fun loadService(serviceId: String)
        /**
         * Results come back through exactly one of onUpdateSuccess, onUpdateError or onRetry, and
         * listItem is passed through unchanged so the right row can be updated.
         */
        fun updateBillSeparator(request: VasBillSeparatorRequest, listItem: BillSeparatorListItemView.Model)
    }

    interface BillSeparatorRouter : MvpRouter {}

    interface BillSeparatorPresenter : MvpPresenter {
        /**
         * Called for every successfully emitted service id, so it may receive ids that belong to
         * other screens, or null.
         */
        fun onServiceIdLoaded(serviceId: String?)
        fun onSettingClicked(item: BillSeparatorListItemView.Model)
        fun onRetry()
        fun getServiceId(): String?
        fun onServiceLoaded(service: ValueAddedService?)
        fun getErrorComposer(): NetworkErrorComposer<StreamData<ValueAddedService>>
        fun setLoading(loading: Boolean)
        fun onUpdateError(listItem: BillSeparatorListItemView.Model, request: VasBillSeparatorRequest, throwable: Throwable)
        fun onUpdateSuccess(service: ValueAddedService, listItem: BillSeparatorListItemView.Model)
    }

    interface BillSeparatorView : MvpView<BillSeparatorContract.BillSeparatorPresenter> {
        fun getServiceId(): String
        fun showLoading(loading: Boolean)
        fun showItems(items: ArrayList<ListItem<*>>): Any?
        fun updateItem(position: Int, listItem: BillSeparatorListItemView.Model)
        fun showErrorDialog(message: String, retry: CharSequence, retryAction: Runnable)
        fun showMessages(title: String, messages: ArrayList<String>): Boolean
    }
}
