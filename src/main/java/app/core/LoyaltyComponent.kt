package app.core

import com.meldalio.oneapp.loyalty.components.dashboard.LoyaltyDashboardFragment
import com.meldalio.oneapp.loyalty.components.dashboard.element.LoyaltyOfferItemView

/** Injects the loyalty dashboard and its rows. */
interface LoyaltyComponent {
    fun inject(fragment: LoyaltyDashboardFragment)
    fun inject(view: LoyaltyOfferItemView)
}
