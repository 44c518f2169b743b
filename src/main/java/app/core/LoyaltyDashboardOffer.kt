package app.core

import com.meldalio.oneapp.core.data.entity.Price

/** A loyalty offer of the dashboard: its name, descriptions and price (in points or a currency). */
class LoyaltyDashboardOffer(val id: String, val name: String, val shortDescription: String?, val description: String?, val price: Price)
