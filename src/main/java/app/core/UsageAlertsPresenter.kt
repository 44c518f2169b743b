/*
 * Drives a paged usage-alert list. onCreate shows loading and starts the interactor, which reports
 * each page back through onAlertsLoaded. loadNextPage sets isLoadingMore and advances pageNumber
 * before asking for more, so that response is appended instead of replacing the list.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import com.meldalio.oneapp.service.data.entities.usagealerts.UsageAlertsResponse

class UsageAlertsPresenter constructor(view: UsageAlertsContract.View,
                                       router: UsageAlertsContract.Router,
                                       private val alertsInteractor: UsageAlertsContract.Interactor)
    : BasePresenter<UsageAlertsContract.View, UsageAlertsContract.Router, UsageAlertsContract.Interactor>(view, router, alertsInteractor),
        UsageAlertsContract.Presenter {

    override val hasNextPage: Boolean
        get() = hasMoreAlerts

    override var pageNumber: Int = 0
        private set

    private var hasMoreAlerts: Boolean = false
    override var isLoadingMore: Boolean = false
        private set

    override fun onCreate() {
        super.onCreate()
        mView.showLoading()
        alertsInteractor.init()

    }

    override fun getAlertsSource(): ErrorComposer<UsageAlertsResponse> {
        NetworkErrorComposerFactory.prepare()
        return NetworkErrorComposerFactory.create<UsageAlertsResponse>(mView.viewContext, null, Schedulers.io(), ErrorAction("Action.CloseHost"))
    }

    override fun getTitle(): String {
        return mView.getTitle()
    }

    override fun onAlertsLoaded(response: UsageAlertsResponse?) {
        // A non-empty page records whether nextPage exists, wraps each alert as an item, and shows
        // or appends the items.
        if (response?.items?.isNotEmpty() == true) {
            hasMoreAlerts = response.nextPage != null
            val list = mutableListOf<UsageAlertItem>()
            response.items?.forEach { list.add(UsageAlertItem(it)) }
            if (isLoadingMore) mView.appendAlerts(list) else mView.showAlerts(list)
        } else {
            // An empty or null response while paging only hides the paging indicator. On a first
            // load it shows the empty state.
            if (isLoadingMore) {
                hasMoreAlerts = response?.nextPage != null
                mView.hideLoadingMore()
            } else mView.showEmptyState()
        }

        // This is reset after every response, so the next result replaces the list unless
        // loadNextPage runs again.
        isLoadingMore = false

    }

    override fun loadNextPage() {
        isLoadingMore = true
        pageNumber++
        mInteractor.loadAlerts()
    }

}
