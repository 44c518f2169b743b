/*
 * Loads the overview through the interactor on the first onStart and turns it into rows: the first
 * loyalty card, then each offer. No card shows the empty state; a failed load logs and shows the
 * error with a retry that reloads.
 */
package app.core

import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the loyalty overview once the screen has its views, then lists the loyalty card and the
 * offers; no membership shows the empty state, a failed call the error with its retry.
 */
class LoyaltyDashboardPresenter(view: LoyaltyDashboardContract.View2, interactor: LoyaltyInteractor, navigator: LoyaltyDashboardContract.Router,
                                configService: ILoyaltyCmsSettingsProvider, repository: LoyaltyApiService)
    : BasePresenter<LoyaltyDashboardContract.View2, LoyaltyDashboardContract.Router, LoyaltyInteractor>(view, navigator, interactor), LoyaltyDashboardContract.Presenter {

    /**
     * Set on the first onStart, so coming back to the screen does not reload; only the retry loads
     * again.
     */
    private var loaded = false

    override fun onStart() {
        super.onStart()
        if (!loaded) {
            loaded = true
            load()
        }
    }

    private fun load() {
        // Clears an earlier error or empty state so that a retry starts from the loading view.
        mView.hideError()
        mView.hideEmptyState()
        mView.showLoading()
        mCompositeDisposable.add(mInteractor.loadDashboard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { error ->
                    Logger.error(error)
                    mView.showError(false)
                }))
    }

    private fun show(wrapper: LoyaltyWrapper) {
        mView.hideLoading()
        // Only the first loyalty entry becomes the card; a null or empty list gives null and so
        // the empty state.
        val loyalty = wrapper.loyalty?.firstOrNull()
        if (loyalty == null) {
            mView.showEmptyState()
            return
        }
        val items = ArrayList<ListItem<*>>()
        // Each row's viewType is the layout id of its item view; one card and three offers give
        // four rows, the card first, and null offers leave the card alone.
        items.add(ListItem(loyalty, false).apply { viewType = R.layout.loyalty_dashboard_card_item_view })
        wrapper.offers?.forEach { offer -> items.add(ListItem(offer, false).apply { viewType = R.layout.loyalty_dashboard_offer_item_view }) }
        mView.showOffers(items)
    }

    override fun onRetryClicked() {
        load()
    }

    override fun onCardClicked(loyaltyId: String) {
        mRouter.openCard(loyaltyId)
    }

    override fun onOfferClicked(offer: LoyaltyDashboardOffer) {
        mRouter.openOffer(offer)
    }

    override fun onAllOffersClicked() {
        mRouter.openAllOffers()
    }

    override fun onActionClicked() {
        mRouter.openLogin()
    }
}
