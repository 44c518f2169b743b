/*
 * Opens the overview by marking the overview menu item as current and then starting the home
 * screen.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem

class OverviewRouterImpl(private val context: Context, 
                         private val homeBuilder: HomeBuilder, 
                         private val menuEventEmitter: IMenuEventEmitter) : BaseRouter(context), 
        OverviewContract.Router {

    override fun openOverview() {
        // The menu change is emitted before startActivity, so it happens before the home screen is
        // launched.
        menuEventEmitter.changeMenuItem(AppMenuItem(AppMenuItem.MenuItem.OVERVIEW))
        context.startActivity(homeBuilder.createHomeIntent(context))
    }
}
