/*
 * Starts the home activity with the intent HomeBuilder builds for the current context, without
 * setting any extra intent flags.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter

/** @suppress */
class SuspendRouter(
    context: Context,
    private val menuEventEmitter: IMenuEventEmitter,
    private val homeBuilder: HomeBuilder
) : BaseRouter(context), SuspendedContract.SuspendedRouterContract {

    override fun navigateHome() {
        mContext.startActivity(homeBuilder.getHomeIntent(mContext))
    }
}
