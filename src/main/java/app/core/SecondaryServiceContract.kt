/*
 * Groups the view, presenter and interactor interfaces for the secondary-service list. The view
 * changes its items either in place by position or by applying a DiffUtil result, and the
 * interactor contract is typed to the presenter it drives.
 */
package app.core

import androidx.recyclerview.widget.DiffUtil
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta
import com.meldalio.oneapp.serviceinterface.data.ServiceState

class SecondaryServiceContract {
    interface SecondaryServiceView: MvpView<SecondaryServicePresenter> {
        fun showLoading()
        fun updateItem(position: Int, payload: ItemPayload<RefreshPayload>)
        fun applyDiff(diffResult: DiffUtil.DiffResult, items: List<ListItem<*>>)
        fun clearView()
        fun getAllItems(): MutableList<ListItem<*>>?
        fun indexOf(item: ListItem<*>): Int
        fun updateMeta(position: Int, payload: ItemPayload<ServiceMeta>)

    }
    interface SecondaryServicePresenter: MvpPresenter {
        fun refresh()
        fun onError()
        fun onDataUpdated(data: Any?)
        /** Builds the service items from [data] and shows them in the view. */
        fun loadServices(data: ProfileItemSet, withoutCache: Boolean)
        fun setRefreshing(refreshing: Boolean)
        /**
         * Read by the interactor before each presenter call, so that calls the current state
         * already reflects are skipped.
         */
        fun getState() : ServiceState
    }

    interface SecondaryServiceInteractorContract: BaseInteractor<SecondaryServicePresenter> {

    }
}
