/*
 * Sends the freeze screen back home by starting the intent HomeBuilder builds for the current
 * context.
 */
package app.core

import android.content.Context

/** @suppress */
class FreezeRouter(
    context: Context,
    private val homeBuilder: HomeBuilder
) : BaseRouter(context), FreezeContract.FreezeRouterContract {

    override fun navigateHome() {
        mContext.startActivity(homeBuilder.getHomeIntent(mContext))
    }
}
