/*
 * Declares a paged usage-alert list. The presenter tracks the page number and paging state, and
 * the interactor loads alerts. The view either replaces or appends items.
 */
package app.core

import com.meldalio.oneapp.service.data.entities.usagealerts.UsageAlertsResponse

class UsageAlertsContract {

    interface View : MvpView<Presenter> {
        fun showLoading()
        fun hideLoadingMore()
        fun appendAlerts(alerts: MutableList<UsageAlertItem>)
        fun showEmptyState()
        fun showAlerts(alerts: MutableList<UsageAlertItem>)
        fun getTitle(): String

    }

    interface Presenter : MvpPresenter {
        fun onAlertsLoaded(response: UsageAlertsResponse?)
        fun getAlertsSource(): ErrorComposer<UsageAlertsResponse>
        fun getTitle(): String
        /**
         * The page the interactor requests next.
         */
        val pageNumber: Int
        val isLoadingMore: Boolean
        fun loadNextPage()
        val hasNextPage: Boolean
    }

    interface Interactor : BaseInteractor<Presenter> {
        fun loadAlerts()
    }

    interface Router : MvpRouter


}
