/*
 * Builds the service selection list for a coupon and redeems the coupon for the chosen service.
 * onCouponLoaded shows the first coupon detail and, when the coupon lists eligible products, asks
 * the interactor for the profile stream, whose items come back through onProfileLoaded. That
 * method keeps only the profile assets whose id matches an eligible product and lists them under a
 * header. The chosen asset is held in selectedAsset until submitService passes it with the url to
 * the interactor, whose success opens a url through openUrl.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.service.api.response.ProductOrderResponse
import com.meldalio.oneapp.service.components.coupons.redeemcoupon.selectservice.elements.StaticDescriptionItemView
import com.meldalio.oneapp.service.data.entities.Coupon
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.service.data.entities.profile.Profile
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta
import app.core.neh

class ServiceSelectPresenter(private val view: ServiceSelectContract.View2, 
                             private val router: ServiceSelectContract.Router, 
                             private val interactor: ServiceSelectContract.Interactor, 
                             private val resourceProvider: LanguageService) : 
        BasePresenter<ServiceSelectContract.View2, ServiceSelectContract.Router, 
                ServiceSelectContract.Interactor>(view, router, interactor), 
        ServiceSelectContract.Presenter {

    /**
     * Profile assets whose id matches an eligible product; rebuilt on each successful profile
     * load.
     */
    private val matchedAssets = mutableListOf<ManageableAsset>()
    /**
     * Rows shown after a successful profile load: one header, then one ServiceItem per matched
     * asset. The list is cleared and rebuilt each time.
     */
    private val items = mutableListOf<ListItem<*>>()
    /**
     * Null until the user picks a service or exactly one product is eligible. While it is null,
     * submitService only logs a warning.
     */
    private var selectedAsset: ManageableAsset? = null

    override fun onCouponLoaded(coupon: Coupon?) {
        // A null coupon leaves the view untouched and loads nothing.
        if (coupon != null) {
            // Only the first coupon detail is shown. With no details, the header and description
            // are skipped, but the product check below still runs.
            if (coupon.couponDetails.isNotEmpty()) {
                val couponDetail = coupon.couponDetails[0]
                val itemsToLoad = mutableListOf<ListItem<*>>()
                
                val descriptionItem = DescriptionItem(DescriptionItem.Data(couponDetail.description, object : StaticDescriptionItemView.Listener {
                    override fun onUrlClicked(url: String?) {
                        mRouter.openUrl(url!!)
                    }
                }))
                itemsToLoad.add(ServiceHeaderItem(couponDetail.name))
                itemsToLoad.add(descriptionItem)

                view.setItems(itemsToLoad)
            }
            if (coupon.eligibleProducts.isNullOrEmpty()) {
                // These rows are added after any header and description set above, so they appear
                // below them.
                view.addItem(HeaderSpaceItem(ResourceIds.HEADER_TITLE))
                view.addItem(EmptyStateItem())
                view.showServiceSelection()
            } else {
                mInteractor.loadStreamData()
            }
        }
    }

    override fun setSelectedService(asset: ManageableAsset) {
        selectedAsset = asset
        mView.refreshSelection()
    }

    override fun submitService(url: String?) {
        if (selectedAsset != null && url != null) {
            // Arguments go to redeemCoupon in this order: the url as the coupon code, the asset id
            // as the product value, and the label, or an empty string when the label is null.
            interactor.redeemCoupon(url, selectedAsset!!.id, selectedAsset!!.label.orEmpty())
        } else {
            Logger.warn("Submit button is enabled when no service is selected or offer id is null.")
        }
    }

    override fun getSelectedAsset() = selectedAsset

    override fun openUrl(url: String) {
        router.openUrl(url)
    }

    override fun onProfileLoaded(data: StreamDataWithMeta<Profile, ProfileMeta>) {
        val status = data.status
                    ?: return
        when (status) {
            StreamData.Status.SUCCESS -> {
                val assets = data.data.manageableAssets
                val eligibleProducts = mView.getCoupon()!!.eligibleProducts.toList()
                // Filter assets to contain only those matched with eligible products.
                matchedAssets.clear()
                // The order follows the eligible products, and unmatched ids are dropped: products
                // [A, B, C] with assets [B, A] give [A, B].
                matchedAssets += eligibleProducts
                        .mapNotNull { product ->
                            assets.find { product.id == it.id }
                        }
                if (matchedAssets.isEmpty()) {
                    mView.showEmptyState()
                    return
                } else {
                    // Auto-selection checks the count of eligible products, not of matches:
                    // products [A, B] with only A matched list A but select nothing.
                    if (eligibleProducts.size == 1) {
                        matchedAssets[0].setSelected(true)
                        selectedAsset = matchedAssets[0]
                        mView.refreshSelection()
                    }

                    items.clear()
                    items.add(HeaderItem(resourceProvider.getString(StringIds.SERVICES_HEADER)))
                    items += matchedAssets.map { ServiceItem(it) }
                    with(mView) {
                        clearItems()
                        setItems(items)
                    }
                }
            }
            StreamData.Status.LOADING -> {
                mView.addItem(ProgressItem())
            }
            StreamData.Status.ERROR -> {
                // Errors are only logged, and the list stays as it was.
                Logger.error(data.throwable?.message ?: "Error in profile data.")
            }
            else -> {}
        }
    }

    override fun getProfileRequest(): RxComposer<StreamDataWithMeta<Profile, ProfileMeta>> {
        NetworkErrorComposerFactory.prepare()

        return NetworkErrorComposerFactory.create(
                                mView.viewContext,
                                null,
                                neh.ˊ(),
                                null,
                                true)

    }

    override fun getProductOrderRequest(): RxComposer<ProductOrderResponse> {
        NetworkErrorComposerFactory.prepare()

        return NetworkErrorComposerFactory.create<ProductOrderResponse>(mView.viewContext,
                                null,
                                neh.ˊ(),
                                null,
                                true)
    }
}
