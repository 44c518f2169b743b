/*
 * Navigates home from the pending-change screen. It first marks the overview menu item as current
 * through the menu event emitter. It then starts the intent that homeBuilder builds from the
 * router's context.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem

class PendingChangeRouterImpl(context: Context,
                  private val menuEventEmitter: IMenuEventEmitter,
                  private val homeBuilder: HomeBuilder)
    : BaseRouter(context), PendingChangeContract.PendingChangeRouter {

        override fun navigateToHome() {
            menuEventEmitter.changeMenuItem(AppMenuItem(AppMenuItem.MenuItem.OVERVIEW))
            val intent = homeBuilder.getHomeIntent(mContext)
            mContext.startActivity(intent)
        }
}
