/*
 * Drives the price breakdown screen. onCreate starts the interactor and sets the footer from
 * config. Each loaded breakdown is attached to the remembered product and shown as a summary, and
 * a footer click opens that product's details. Loading only toggles the footer.
 */
package app.core

import com.meldalio.oneapp.core.api.exception.RetrofitException

/**
 * Presents the pricing breakdown screen and wires the user events.
 */
class PriceBreakdownPresenterImpl(
    view: PriceBreakdownContract.PriceBreakdownView,
    router: PriceBreakdownContract.PriceBreakdownRouter,
    interactor: PriceBreakdownContract.PriceBreakdownInteractor,
    private val config: OfferData
) : BasePresenter<PriceBreakdownContract.PriceBreakdownView, PriceBreakdownContract.PriceBreakdownRouter, PriceBreakdownContract.PriceBreakdownInteractor>(
    view,
    router,
    interactor
), PriceBreakdownContract.PriceBreakdownPresenter {

    /**
     * Kept across loads; a result whose first element is null leaves the previous product in
     * place.
     */
    private  var selectedProduct: PriceBreakdown? = null

    override fun onCreate() {
        super.onCreate()
        mInteractor.init()
        mView.showFooter(config.enableFooterPriceDetail)
    }

    override fun onFooterClicked() {
        // If the footer detail is disabled, or no product has been loaded yet, a click does
        // nothing.
        if (!config.enableFooterPriceDetail) {
            return
        }
        selectedProduct?.let {
            // A null router from the view skips only the reset.
            mView.getRouter()?.resetState()
            mRouter.openDetails(it)
        }

    }

    override fun setLoading(isLoading: Boolean) {
        // The footer is hidden while loading.
        mView.setFooterVisible(!isLoading)
    }

    override fun onRetry() {
        mView.getRouter()?.navigateToConfirmation()
    }

    /**
     * For example, after Pair(P, d1) the summary of d1 shows; a later Pair(null, d2) sets P's
     * breakdown to d2 and shows it, and Pair(null, null) clears P's breakdown and shows the error.
     * With no product yet, Pair(null, d) shows the summary of d without storing it, and Pair(null,
     * null) does nothing.
     */
    override fun onPriceBreakdownLoaded(breakDown: Pair<PriceBreakdown?, PriceBreakdownData?>) {
        breakDown.first?.let { selectedProduct = it }
        selectedProduct?.let {
            it.priceBreakDown = breakDown.second
            selectedProduct = it
            it.priceBreakDown?.let { priceBreakdownPriceInfo ->
                mView.showSummary(priceBreakdownPriceInfo.summary)
            } ?: mView.showError()
        } ?: breakDown.second?.let { priceBreakdownPriceInfo ->
            mView.showSummary(priceBreakdownPriceInfo.summary)
        }
    }

    override fun onLoadingStarted() {
        mView.showError()
    }

    override fun showsCustomRecurringLabel(): Boolean {
        return config.showFooterCustomRecurringLabel
    }

    /**
     * Extracts the message of the error wrapped in a [RetrofitException].
     *
     * @return the message, an empty string if it has none, or null otherwise
     */
    override fun getErrorMessage(throwable: Throwable): String? {
        return if (throwable is RetrofitException && throwable.originalException != null) {
            if (throwable.originalException.message.isNullOrEmpty()) ""
            else throwable.originalException.message
        } else {
            null
        }
    }
}
