package app.core

import android.view.View
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The service hub's router side for a fixed-internet service: finds the service's home, reads its
 * details and has the hub's router view (ManageServiceViews.ProductDetailView) build the router
 * card, which the hub places in its device container, and show the router's review-consent row
 * (setSpendingVisible). A service without a home (404) shows none.
 */
class HgwHubSection(private val view: ManageServiceViews.ServiceDetailView,
                    private val dataManager: HgwDataManager,
                    private val onError: (Throwable) -> Unit) {

    private val disposables = CompositeDisposable()

    /** The home shown, once loaded. */
    var home: HgwHomeResponse? = null
        private set

    /** Opens the consents sheet of the home shown; set once the home is shown. */
    private var consents: (() -> Unit)? = null

    fun load(product: DetailedProduct, knownHome: HgwHomeResponse?) {
        val router = view as? ManageServiceViews.ProductDetailView ?: return
        val homeSource = if (knownHome?.id != null) Observable.just(knownHome)
        else dataManager.loadHome(product.getFormattedName(null) ?: product.id, product.id, product.id)
        disposables.add(homeSource
                .flatMap { found -> dataManager.loadHomeDetails(found.id!!).map { Pair(found, it) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (found, details) -> show(router, product, found, details) }, { error ->
                    if (error is HttpException && error.code() == 404) {
                        Logger.log("no home router for service %s", product.id)
                    } else {
                        onError(error)
                    }
                }))
    }

    private fun show(router: ManageServiceViews.ProductDetailView, product: DetailedProduct,
                     found: HgwHomeResponse, details: HgwHomeDetailResponse) {
        home = found
        val homeId = found.id!!
        val tags = HashMap<String, String>()
        tags["service"] = product.category?.name ?: ""
        val manageDevices = View.OnClickListener { router.showHgwDetails(homeId, details, product.id, null, tags, null) }
        view.addViewGroup(router.createHgwView(null, manageDevices, homeId, tags, details, product.id, null))
        details.router?.let { router.showRouterInfo(it) }
        consents = { router.showConsents(null, product.id, found.name, tags, null) }
        view.setSpendingVisible(true)
    }

    /** The hub's review-consent row tapped (its presenter's onCheckClicked): the home's consents sheet. */
    fun reviewConsents() {
        consents?.invoke()
    }

    fun clear() {
        disposables.clear()
    }
}
