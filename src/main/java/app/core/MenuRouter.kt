/*
 * Navigates to the bills or overview section. It first tells the menu event emitter which menu
 * item to select, then starts the home intent with FLAG_ACTIVITY_CLEAR_TOP so activities above an
 * existing home instance are cleared.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem

/** @suppress */
class MenuRouter(
    context: Context,
    private val menuEventEmitter: IMenuEventEmitter,
    private val homeBuilder: HomeBuilder
) : BaseRouter(context), MenuContract.MenuNavigation {

    override fun navigateToOverview() {
        menuEventEmitter.changeMenuItem(AppMenuItem(AppMenuItem.MenuItem.OVERVIEW))
        val intent = homeBuilder.getHomeIntent(mContext)
        // Assigning flags replaces any flags HomeBuilder already set on the intent rather than
        // adding to them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mContext.startActivity(intent)
    }

    override fun navigateToBills() {
        menuEventEmitter.changeMenuItem(AppMenuItem(AppMenuItem.MenuItem.BILLS))
        val intent = homeBuilder.getHomeIntent(mContext)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mContext.startActivity(intent)
    }

}
