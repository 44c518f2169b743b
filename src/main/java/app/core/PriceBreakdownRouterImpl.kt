/*
 * Opens the cart summary detail fragment for the given product, which may be null, as a bottom
 * sheet.
 */
package app.core

import android.content.Context

class PriceBreakdownRouterImpl(context: Context, private val intentFactory: ProlongationRouter) : BaseRouter(context),
    PriceBreakdownContract.PriceBreakdownRouter {

    override fun openDetails(product: PriceBreakdown?) {
        mFragmentCallback.openBottomSheetFragment(ProlongationRouter.cartSummaryDetailFragment(product))
    }
}
