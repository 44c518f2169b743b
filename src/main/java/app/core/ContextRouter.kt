/*
 * Adds no members; tariff plan routing relies entirely on BaseRouter's behavior.
 */
package app.core

import android.content.Context

class ContextRouter (context: Context) : BaseRouter(context), TariffPlanContract.TariffPlanRouter {
}
