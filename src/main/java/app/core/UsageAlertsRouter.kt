/*
 * A router for the usage-alert screen with only the base behaviour.
 */
package app.core

import android.content.Context

class UsageAlertsRouter(context: Context) : BaseRouter(context), UsageAlertsContract.Router
