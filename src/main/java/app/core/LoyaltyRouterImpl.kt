/*
 * Turns the loyalty screen's navigation requests into activity starts and, for asset details, a
 * bottom-sheet fragment. Intents come from the navigator objects or, for history, are built here
 * with the member id as an extra.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.loyalty.components.loyaltyhistory.LoyaltyHistoryActivity
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import java.io.Serializable

class LoyaltyRouterImpl constructor(context: Context,
                                            private val intentFactory: LoyaltyNavigator,
                                            private val topUpNavigator: TopUpNavigator,
                                            private val serviceBuilder: ServiceNavigator)
    : BaseRouter(context), LoyaltyContract.LoyaltyRouter {

    /**
     * The same context that is passed to BaseRouter, used for the info and top-up starts.
     */
    private val appContext = context

    override fun openLoyaltyHome() {
        appContext.startActivity(LoyaltyNavigator.createInfoIntent(appContext))
    }

    /**
     * The amount reaches the top-up intent in its string form, e.g. 12.5f becomes "12.5".
     */
    override fun openTopUp(id: String, name: String, amount: Float) {
        appContext.startActivity(topUpNavigator.createBankTransferIntent(appContext, id, name, amount.toString()))
    }

    override fun openAssetDetails(offer: Serializable, asset: IManageableAsset) {
        val fragment = serviceBuilder.createTitledFragment(offer, asset.id, asset.privilege)
        mFragmentCallback.openBottomSheetFragment(fragment)
    }

    override fun openOfferDetails(offer: LoyaltyOffer) {
        mContext.startActivity(app.core.LoyaltyNavigator.createSelectServiceIntent(mContext, offer))
    }

    override fun openHistoryScreen(loyaltyMemberId: String) {
        val intent = Intent(mContext, LoyaltyHistoryActivity::class.java)
        // The history screen has to read the member id under this same key.
        intent.putExtra("LoyaltyHistoryContract.loyaltyMemberId", loyaltyMemberId)
        mContext.startActivity(intent)
    }
}
