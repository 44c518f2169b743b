/*
 * Routes the tariff success screen onward by starting the home intent that HomeBuilder creates.
 */
package app.core

import android.content.Context

class TariffSuccessNavigator(context: Context, private val screenFactory: HomeBuilder) : BaseRouter(context), TariffSuccessContracts.TariffSuccessRouter {

    override fun openNextScreen() {
        mContext.startActivity(screenFactory.getHomeIntent(mContext))
    }
}
