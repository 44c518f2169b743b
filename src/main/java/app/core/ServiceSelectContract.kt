package app.core

import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.service.api.response.ProductOrderResponse
import com.meldalio.oneapp.service.data.entities.Coupon
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.service.data.entities.profile.Profile
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta

/**
 * MVP contract of the screen that picks which service a coupon is redeemed on.
 */
interface ServiceSelectContract {

    interface Interactor : BaseInteractor<Presenter> {
        /**
         * Sends a request to backend with coupon data in order to redeem it.
         * @param productValue is the id of an asset.
         * @param label is based on an asset
         */
        fun redeemCoupon(couponCode: String, productValue: String, label: String)

        /**
         * Subscribes to the profile stream and passes its items to the presenter.
         */
        fun loadStreamData()
    }

    interface Presenter : MvpPresenter {
        /**
         * Returns the composer that handles network errors of the profile request.
         */
        fun getProfileRequest(): RxComposer<StreamDataWithMeta<Profile, ProfileMeta>>

        /**
         * Forwards the url to the router.
         */
        fun openUrl(url: String)

        /**
         * Sets view into corresponding state based on [data]
         * For [StreamData.Status.SUCCESS] data are filtered and set as items.
         */
        fun onProfileLoaded(data: StreamDataWithMeta<Profile, ProfileMeta>)

        /**
         * Sets items with the coupon description and loads the eligible products.
         */
        fun onCouponLoaded(coupon: Coupon?)

        /**
         * Stores the asset and refreshes the selection shown in the view.
         */
        fun setSelectedService(asset: ManageableAsset)

        /**
         * Null until a service has been selected.
         */
        fun getSelectedAsset(): ManageableAsset?

        /**
         * Sends a redeem request for the selected service.
         */
        fun submitService(url: String?)

        /**
         * Returns the composer that handles network errors of the redeem request.
         */
        fun getProductOrderRequest(): RxComposer<ProductOrderResponse>
    }

    interface View2 : MvpView<Presenter> {

        /**
         * Must be non-null once the profile loads successfully, since the presenter reads it with
         * !!.
         */
        fun getCoupon(): Coupon?

        fun addItem(item: ListItem<*>)

        /**
         * Removes all list items before a new set is shown.
         */
        fun clearItems()

        fun setItems(items: List<ListItem<*>>)

        fun showEmptyState()

        fun showServiceSelection()

        /**
         * Redraws the list so the current selection is visible.
         */
        fun refreshSelection()
    }

    interface Router : MvpRouter {

        /**
         * Opens the given url.
         */
        fun openUrl(url: String)
    }

    companion object
}
