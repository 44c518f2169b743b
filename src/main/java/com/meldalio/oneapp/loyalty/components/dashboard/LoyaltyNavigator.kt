package com.meldalio.oneapp.loyalty.components.dashboard

import android.content.Context
import app.core.BaseRouter
import app.core.DashboardDependencies
import app.core.HomeBuilder
import app.core.LoyaltyDashboardContract
import app.core.Logger
import app.core.LoyaltyDashboardOffer
import com.meldalio.oneapp.loyaltyinterface.cms.ILoyaltyCmsSettingsProvider

/**
 * The loyalty dashboard's routes. The screens they lead to (the card's code, an offer, all offers,
 * the loyalty login) are not in the tree, so each names what it would open.
 */
class LoyaltyNavigator(context: Context, dependencies: DashboardDependencies, settingsService: ILoyaltyCmsSettingsProvider,
                       builderHolder: HomeBuilder) : BaseRouter(context), LoyaltyDashboardContract.Router {

    override fun openCard(loyaltyId: String) {
        Logger.warn("The loyalty dashboard has no screen for the card " + loyaltyId)
    }

    override fun openOffer(offer: LoyaltyDashboardOffer) {
        Logger.warn("The loyalty dashboard has no screen for the offer " + offer.id)
    }

    override fun openAllOffers() {
        Logger.warn("The loyalty dashboard has no screen for all offers")
    }

    override fun openLogin() {
        Logger.warn("The loyalty dashboard has no screen for the loyalty login")
    }
}
