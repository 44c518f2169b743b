package app.core

import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct

/**
 * What the service detail hub offers its presenter beside ManageServiceViews.ServiceDetailView:
 * the intent's further extras, the product's header and actions, the router onboarding's footer
 * and progress, errors and the progress dialog.
 */
interface ManageServiceHost {
    fun getCategoryOfferListTitle(): String?
    fun getSpendingView(): UsageType?
    fun setProductEnabled(product: DetailedProduct, isPaidProduct: Boolean)
    fun hasWriteAccess(): Boolean
    fun finishLoading()
    fun showProductActions(productDetails: DetailedProduct?)
    fun showError(error: Throwable)
    fun showStatus(privilege: ServicePrivilege)
    fun copyTrackingCode(trackingCode: String)
    fun updateView()
    fun setOfferButtonEnabled(enabled: Boolean)
    fun setOnboardingLoading(loading: Boolean)
    fun setProgressValue(value: Float)
    fun getProductId(): String?
    fun showProgressDialog(sequence: CharSequence)
    fun isManageable(): Boolean
    fun isHgwOnboardingPending(): Boolean
    fun getHomeId(): String?
}
