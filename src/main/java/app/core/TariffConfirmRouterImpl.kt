/*
 * Navigates onward from tariff confirmation. The confirmation, product and web screens are Intents
 * from ServiceBuilder started on mContext, while the pending screen is a bottom sheet fragment
 * supplied by ChatLauncher.
 */
package app.core

import androidx.core.app.TaskStackBuilder
import android.content.Context
import com.meldalio.oneapp.core.base.BaseFragment

import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct

class TariffConfirmRouterImpl(context: Context, private val intentFactory: ServiceBuilder, private val sheetProvider: ChatLauncher) : BaseRouter(context), TariffUpgradeContracts.TariffConfirmRouter {


    override fun openConfirmation(confirmResponse: TariffConfirmResponse?) {
        mContext.startActivity(intentFactory.createConfirmationIntent(mContext, confirmResponse))
    }

    override fun openProduct(product: DetailedProduct?) {
        mContext.startActivity(intentFactory.createProductIntent(mContext, product))
    }

    override fun openWebUrl(url: String) {
        mContext.startActivity(intentFactory.createWebIntent(mContext, url, null, true))
    }

    override fun openPendingScreen() {
        val resources = mContext.resources
            // The local named displayMetrics holds only heightPixels, so the sheet receives the
            // full screen height in pixels.
            val displayMetrics = resources.displayMetrics.heightPixels
        // The created fragment must be a BaseFragment, or the cast throws.
        mFragmentCallback.openBottomSheetFragment(sheetProvider.createFragment() as BaseFragment<*>,
                displayMetrics)
    }


    /**
     * Returns the builder without starting it; the caller decides when to launch it.
     */
    override fun createBrowserIntent(url: String): TaskStackBuilder {
        return intentFactory.createBrowserIntent(mContext, url)
    }
}
