/*
 * Drives the product balance screen. onCreate settles the product id and then starts the
 * interactor, which calls back into showBalanceDetails or dismiss. cmsSettings decides whether
 * account balance details and top-up history are shown. The rows are one BalanceDetailItem per
 * detail, followed by a single PriceItem holding the total.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.Price
import com.meldalio.oneapp.service.data.entities.service.details.BalanceDetail
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings

class ProductDetailsPresenter(
        view: ProductDetailsContract.View, router: ProductDetailsContract.Router, interactor: ProductDetailsContract.Interactor,
        private val languageService: LanguageService, private val cipherWrapper: AnalyticsConfig,
        private val cmsSettings: IServiceCmsSettings,
        private val serviceBuilder: ServiceBuilder) : BasePresenter<ProductDetailsContract.View, ProductDetailsContract.Router, ProductDetailsContract.Interactor>(view, router, interactor), ProductDetailsContract.Presenter {

    override fun getCategory(): ProductCategory {
        return mView.getCategory()
    }

    override fun onCreate() {
        super.onCreate()
        // An encoded id from the view is decoded first. If decoding gives null or empty, the
        // screen finishes and the interactor is never started.
        if (mView.hasEncodedProductId()) {
            val testProductId = IdEncoder.urlSafeDecrypt(cipherWrapper,mView.getProductId(), true)
           if(testProductId.isNullOrEmpty()){
               mView.finish()
               return
           }
          val productId=  IdEncoder.urlSafeDecrypt(cipherWrapper,mView.getProductId(), true)

            // The view now holds the decoded id, and later getProductId calls return it.
            mView.setProductId(productId)
        }
        // Reached for plain ids and for ids that decoded successfully.
        mInteractor.init()
    }

    override fun getProductId(): String {
        return mView.getProductId()
    }

    override fun showBalanceDetails(price: Price, balanceDetails: ArrayList<BalanceDetail>, serviceName: String) {
        // Existing content is cleared before the header and rows are set.
        mView.clearContent()
        if(cmsSettings.isEnableTopupHistoryForService()){
            mView.showTopUpHistory()
        }
        val items = arrayListOf<ListItem<*>>()
        mView.setHeader(languageService.getString(ResourceIds.StringIds.BALANCE_DETAILS_HEADER,serviceName))
        items.addAll(toBalanceItems(balanceDetails))
        // The total always comes last. For example, two details give three rows.
        items.add(PriceItem(price))
        mView.showBalanceItems(items)
    }

    override fun dismiss() {
        mView.finish()
    }

    override fun isAccountBalanceEnabled(): Boolean {
        return cmsSettings.isenableAccountBalanceDetails()
    }

    override fun isMultiplePrepaidExpiryEnabled(): Boolean {
        return cmsSettings.isShowMultiplePrepaidExpiryDate()
    }

    /**
     * Opens the top-up sheet only when the view context implements FragmentCallback; otherwise
     * nothing happens.
     */
    override fun openProductSheet() {
        val context = mView.getViewContext()
        if (context is FragmentCallback) {
            context.openBottomSheetFragment(serviceBuilder.provideTopUpSheet(mView.getProductId()))
        }
    }

    private fun toBalanceItems(balanceDetails: ArrayList<BalanceDetail>): ArrayList<BalanceDetailItem> {
        val details = arrayListOf<BalanceDetailItem>()
        balanceDetails.forEach {
            details.add(BalanceDetailItem(it))
        }
        return details
    }
}
