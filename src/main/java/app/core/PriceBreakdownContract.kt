/*
 * Declares the view, presenter, interactor and router roles of the price breakdown screen. The
 * interactor adds nothing to BaseInteractor, and the router only opens details.
 */
package app.core

interface PriceBreakdownContract {

    interface PriceBreakdownView : MvpView<PriceBreakdownPresenter> {
        fun showSummary(priceBreakdownPriceInfo: PriceBreakdownData.Summary)
        fun showFooter(isVisible: Boolean)
        fun setFooterVisible(isVisible: Boolean)
        /**
         * The presenter calls resetState and navigateToConfirmation on this and skips them when it
         * is null.
         */
        fun getRouter(): TariffChangeContract.Presenter?
        fun showError()

    }

    interface PriceBreakdownPresenter : MvpPresenter {
        fun onPriceBreakdownLoaded(breakDown: Pair<PriceBreakdown?, PriceBreakdownData?>)
        /**
         * The interactor calls this on an ERROR status, and the implementation shows the error
         * view.
         */
        fun onLoadingStarted()
        fun setLoading(isLoading: Boolean)
        fun onFooterClicked()
        fun showsCustomRecurringLabel(): Boolean
        fun onRetry()
    }

    interface PriceBreakdownInteractor : BaseInteractor<PriceBreakdownPresenter>

    interface PriceBreakdownRouter : MvpRouter {
        fun openDetails(product: PriceBreakdown?)
    }
}
