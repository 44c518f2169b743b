package app.core

import android.content.Context

/**
 * Router of the SIM order screen.
 */
class SimOrderRouterImpl(context: Context) : BaseRouter(context),
    SimOrderContract.SimOrderRouter
