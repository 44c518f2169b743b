/*
 * Declares the presenter, interactor, view and router interfaces of the loyalty screen. The
 * presenter starts the interactor, which loads data and calls the presenter back; the presenter
 * then fills the view and navigates through the router.
 */
package app.core

import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import java.io.Serializable

class LoyaltyContract {

    // region Presenter
    interface LoyaltyPresenter : MvpPresenter {
        fun openHistory(loyaltyMemberId: String)
        /**
         * The implementation matches assets against the first product of offer and routes
         * loyaltyOffer; the interactor passes the same offer for both.
         */
        fun showAssetDetails(
            assets: List<IManageableAsset>,
            loyaltyOffer: LoyaltyOffer,
            offer: LoyaltyOffer
        )

        /**
         * Transformer the interactor composes into its loyalty load stream.
         */
        fun fetchLoyaltyWrapper(): NetworkErrorComposer<LoyaltyWrapper>
        fun openInfoScreen()
        fun showLoyalty(loyaltyWrapper: LoyaltyWrapper)
        fun onOfferClicked(loyaltyOffer: LoyaltyOffer)
    }
    // endregion

    // region Interactor
    interface LoyaltyInteractor : BaseInteractor<LoyaltyPresenter> {
        fun loadOffers(offer: LoyaltyOffer)
    }
    // endregion

    // region View
    interface LoyaltyView : MvpView<LoyaltyPresenter> {
        fun clearItems()
        fun setItems(items: List<ListItem<*>>)
        fun addItem(item: ListItem<*>)
        fun showLoading()
    }

    // endregion

    // region Router
    interface LoyaltyRouter : MvpRouter {
        fun openLoyaltyHome()
        fun openTopUp(id: String, name: String, amount: Float)
        fun openOfferDetails(offer: LoyaltyOffer)
        fun openAssetDetails(offer: Serializable, asset: IManageableAsset): Unit
        fun openHistoryScreen(loyaltyMemberId: String): Unit
    }
    // endregion
}
