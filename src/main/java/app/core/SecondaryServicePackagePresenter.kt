/*
 * Presents the secondary-service list and tracks a ServiceState that the interactor checks before
 * each call. loadServices moves the state to PROCESSING and builds bundle items and a DiffUtil
 * result on an io thread. It then applies the result on the main thread and ends in DONE. refresh
 * and setRefreshing(true) return the state to LOADING, and onError sets it to ERROR. A separate
 * refreshing flag, set only by setRefreshing(true) and cleared only by loadServices outcomes,
 * suppresses refresh while a refresh is underway.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import app.core.SecondaryServiceContract.SecondaryServiceInteractorContract
import app.core.SecondaryServiceContract.SecondaryServicePresenter
import app.core.SecondaryServiceContract.SecondaryServiceView
import com.meldalio.oneapp.core.utils.ContactService
import com.meldalio.oneapp.serviceinterface.data.ServiceMeta
import com.meldalio.oneapp.serviceinterface.data.ServiceState
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class SecondaryServicePackagePresenter(
    view: SecondaryServiceView,
    interactor: SecondaryServiceInteractorContract,
    private val contactService: ContactService
)
    : BasePresenter<SecondaryServiceView, Any, SecondaryServiceInteractorContract>(view, interactor), SecondaryServicePresenter {
    private var refreshing: Boolean = false
    private var state : ServiceState = ServiceState.LOADING
    override fun onCreate() {
        super.onCreate()
        state = ServiceState.LOADING
        mInteractor.init()
    }

    override fun refresh() {
        // While a refresh started through setRefreshing(true) is pending, neither the state nor
        // the loading view changes.
        if (refreshing) return
        state = ServiceState.LOADING
        mView.showLoading()
    }

    override fun onDataUpdated(data: Any?) {
        Tracer.begin("SecondaryServicePackagePresenter::update data")

        // Only ServiceMeta updates are handled, and every exit path ends the Tracer section opened
        // above.
        if (data == null || data !is ServiceMeta) {
            Tracer.end()
            return
        }
        val bundleItem = DashboardItems.findServiceItem(data.assetId, mView.getAllItems())
        if (bundleItem != null) {
            val index = mView.indexOf(bundleItem)
            if (index != RecyclerView.NO_POSITION) {
                mView.updateMeta(index, ItemPayload(data))
            }
        }

        Tracer.end()
    }

    override fun loadServices(data: ProfileItemSet, withoutCache: Boolean) {
        state = ServiceState.PROCESSING

        // With neither primary nor secondary items there is nothing to build, so the loading view
        // is shown and the state stays PROCESSING.
        if (data.primary == null && data.secondary == null) {
            refreshing = false
            mView.showLoading()
            return
        }

        // An empty item list is filtered out, so no diff is applied and only the completion
        // handler runs, setting DONE. If the view has no items list, the !! on getAllItems throws
        // inside map, and that error reaches the error handler.
        mCompositeDisposable.add(DashboardItems.createBundleItems(data, withoutCache, contactService)
            .filter { it.isNotEmpty() }
            .map { it.onEach { listItem -> (listItem.item as? DashboardServiceItem)?.apply { state = ServiceState.DONE } } }
            .map { DiffUtil.calculateDiff(ServiceDiffCallback(it, mView.getAllItems()!!)) to it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                state = ServiceState.DONE
                refreshing = false
                mView.applyDiff(it.first, it.second)
            },{
                refreshing = false
                mView.showLoading()
            },{
                state = ServiceState.DONE
                refreshing = false
            })
        )
    }

    override fun setRefreshing(refreshing: Boolean) {
        val refreshPayload = RefreshPayload(refreshing)
        mView.getAllItems()?.forEachIndexed { index, item ->
            val listItem = item.item
            if (listItem is RefreshableItem) {
                listItem.setRefreshing(refreshing)
                mView.updateItem(index, ItemPayload(refreshPayload))
            }
        }
        if (refreshing) {
            this.refreshing = true
            state = ServiceState.LOADING
        }
    }

    override fun onError() {
        state = ServiceState.ERROR
        mView.showLoading()
    }

    override fun getState(): ServiceState {
        return state
    }

    override fun onDestroy() {
        mView.clearView()
        super.onDestroy()
    }
}
