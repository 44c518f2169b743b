/*
 * Drives the loyalty screen: onCreate shows loading and starts the interactor, whose loaded
 * wrapper returns through showLoyalty to fill the list. Offer clicks go to the router or, for
 * add-ons, to the interactor, whose asset list returns through showAssetDetails.
 */
package app.core

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.LoyaltyContract.LoyaltyInteractor
import app.core.LoyaltyContract.LoyaltyRouter
import app.core.LoyaltyContract.LoyaltyView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.loyaltyinterface.data.LoyaltyWrapper
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

class LoyaltyPresenterImpl(view: LoyaltyView, interactor: LoyaltyInteractor, router: LoyaltyRouter,
                           private val preferences: AppSettings, private val loyaltyRepository: ProfileService,
                           private val resourceProvider: LanguageService)
    : BasePresenter<LoyaltyView, LoyaltyRouter, LoyaltyInteractor>(view, router, interactor),
        LoyaltyContract.LoyaltyPresenter {

    companion object {
        const val MAX_OFFERS = 10
    }

    override fun onCreate() {
        super.onCreate()
        mView.showLoading()
        mInteractor.init()

        // Only for host contexts: each reset-host emission calls resetHost(false) on the main
        // thread; the !! throws if fromContext returns null.
        if (mView.viewContext is HostContext) {
            mLifeCycleCompositeDisposable.add(
                    BaseActivity.fromContext(mView.viewContext)!!.resetHostObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(AlwaysTruePredicate)
                    .subscribe({ (mView.viewContext as BaseActivity<*>).resetHost(false) })
            )
        }

    }

    override fun onOfferClicked(loyaltyOffer: LoyaltyOffer) {
        // Elvis binds tighter than >, so a null product list counts as 0. Example: 3 products open
        // the details screen, 1 product goes to the offer-group switch, and 0 or null products do
        // nothing.
        if (loyaltyOffer.loyaltyProduct?.size ?: 0 > 1) {
            mRouter.openOfferDetails(loyaltyOffer)
        } else {
            loyaltyOffer.loyaltyProduct?.firstOrNull()?.let { product ->
                loyaltyOffer.offerGroup?.let {
                    // Only "topUp" and "addon" are handled; a null or other group does nothing.
                    when (it) {
                        "topUp" -> {
                            mRouter.openTopUp(product.id, product.name, loyaltyOffer.price.amount.toFloat())
                        }
                        "addon" -> { // offer is addon, so request a list of possible assets to go with it
                            mInteractor.loadOffers(loyaltyOffer)
                        }
                    }
                }
            }
        }
    }

    override fun openHistory(loyaltyMemberId: String) {
        mRouter.openHistoryScreen(loyaltyMemberId)
    }

    override fun showAssetDetails(assets: List<IManageableAsset>, loyaltyOffer: LoyaltyOffer, offer: LoyaltyOffer) {
        for (asset in assets) {
            // Requires offer to have at least one product, which onOfferClicked ensures before
            // loadOffers; every asset matching the first product id opens details.
            if (asset.id == offer.loyaltyProduct!![0].id) {
                mRouter.openAssetDetails(loyaltyOffer, asset)
            }
        }
    }

    override fun openInfoScreen() {
        mRouter.openLoyaltyHome()
    }

    override fun showLoyalty(loyaltyWrapper: LoyaltyWrapper) {
        mView.clearItems()
        // The info screen opens only when the first-time flag is unset and no history is
        // available; building the list continues either way.
        if (!preferences.store.getBoolean("LoyaltyPointsFirstTimeScreenShown", false) && !loyaltyWrapper.isHistoryAvailable)
            openInfoScreen()
        mView.addItem(HeaderItem(LoyaltyResourceIds.Headers.POINTS))
        if (loyaltyWrapper.loyalty != null && loyaltyWrapper.loyalty.isNotEmpty()) {
            val loyalty = loyaltyWrapper.loyalty[0]
            // Copies the wrapper's history flag onto the first record, the flag
            // LoyaltyHeaderView.setData reads for its history icon.
            loyalty.isHistoryAvailable = loyaltyWrapper.isHistoryAvailable
                mView.setItems(listOf(LoyaltySummaryItem(loyalty)))
        }
        var counter = MAX_OFFERS
        val items = arrayListOf<ListItem<*>>()
        loyaltyWrapper.loyaltyOffers?.let{
            if(it.isNotEmpty()) {
                mView.addItem(HeaderItem(LoyaltyResourceIds.Headers.OFFERS))
                mView.addItem(TitleItem(resourceProvider.getString(LoyaltyResourceIds.Strings.OFFERS_TITLE)))
                // The footer goes into items first, so it precedes the offer rows handed to
                // setItems.
                items.add(FooterItem(resourceProvider.getString(LoyaltyResourceIds.Strings.FOOTER)))
            }
            // Example: 14 offers give 10 rows, each resolved through findOffer.
            for (value in it) {
                if (counter != 0) {
                    items.add(LoyaltyOfferItem(loyaltyRepository.findOffer(value.value)))
                    counter--
                } else break
            }
        }
        mView.setItems(items)
    }

    override fun fetchLoyaltyWrapper(): NetworkErrorComposer<LoyaltyWrapper> {
        // Resets the factory's errors before each new composer is created.
        NetworkErrorComposerFactory.resetErrors()
        return NetworkErrorComposerFactory.create<LoyaltyWrapper>(mView.viewContext, null,
                Schedulers.io(), Action("Action.ResetHost"))
    }
}
