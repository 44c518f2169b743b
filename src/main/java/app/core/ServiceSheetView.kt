/*
 * Routes service sheet requests to a bottom sheet built by serviceBuilder, choosing either the
 * add-on category sheet or the custom category sheet.
 */
package app.core

import android.content.Context

class ServiceSheetView(context: Context, private val serviceBuilder: ServiceBuilder)
    : BaseRouter(context), ServiceSheetContract.Router {
    override fun openServiceSheet(productId: String, category: ProductCategory, serviceName: String, type: String,isCustomCategory: Boolean,offerGroup: String?) {
        // A non-empty offerGroup selects the add-on sheet. A null or empty one falls back to the
        // custom sheet, which is the only one that receives isCustomCategory.
        if (!offerGroup.isNullOrEmpty()) {
            mFragmentCallback.openBottomSheetFragment(serviceBuilder.provideAddonCategory(productId, category, serviceName, type,offerGroup))
        }else{
            mFragmentCallback.openBottomSheetFragment(serviceBuilder.provideCustomCategory(productId, category, serviceName, type,isCustomCategory))
        }
    }
}
