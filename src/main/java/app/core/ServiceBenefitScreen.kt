/*
 * Router for the service benefit screen; adds no behaviour beyond BaseRouter.
 */
package app.core

import android.content.Context

class ServiceBenefitScreen(context: Context) : BaseRouter(context), ServiceBenefitContract.Router
