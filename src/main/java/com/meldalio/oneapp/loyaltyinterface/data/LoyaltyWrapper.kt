package com.meldalio.oneapp.loyaltyinterface.data

import app.core.LoyaltyDashboardOffer

/**
 * The loyalty overview of a party (GET loyaltyOverview): its loyalty memberships and the offers
 * it may take.
 */
class LoyaltyWrapper(val loyalty: List<Loyalty>?, val offers: List<LoyaltyDashboardOffer>?)
