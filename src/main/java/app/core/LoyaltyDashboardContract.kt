/*
 * Declares the loyalty dashboard's presenter, view and router: the view shows loading, the list,
 * an empty state or an error, and the router opens the card, an offer, all offers or the login.
 */
package app.core

/**
 * The loyalty dashboard: the loyalty card with the points balance and the offers of the party.
 */
interface LoyaltyDashboardContract {

    interface Presenter : MvpPresenter {
        fun onCardClicked(loyaltyId: String)
        fun onOfferClicked(offer: LoyaltyDashboardOffer)
        fun onAllOffersClicked()
        fun onActionClicked()
        fun onRetryClicked()
    }

    interface View2 : MvpView<Presenter> {
        fun getTitle(languageService: LanguageService?): CharSequence
        fun getTrackingScreen(): TrackingScreens.LoyaltyScreen
        fun showLoading()
        fun hideLoading()
        fun showOffers(list: List<ListItem<*>>)
        fun showEmptyState()
        fun hideEmptyState()
        /**
         * False keeps the retry usable; the presenter passes false after a failed load.
         */
        fun showError(retryDisabled: Boolean)
        fun hideError()
        fun resetView()
    }

    interface Router : MvpRouter {
        fun openCard(loyaltyId: String)
        fun openOffer(offer: LoyaltyDashboardOffer)
        fun openAllOffers()
        fun openLogin()
    }
}
