/*
 * Returns to the overview section: it marks OVERVIEW as the selected menu item through the
 * emitter, then starts the home activity intent with FLAG_ACTIVITY_CLEAR_TOP so activities above
 * an existing home instance are cleared.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem

/** @suppress */
internal class OverviewMenuRouter(
    context: Context,
    private val menuEventEmitter: IMenuEventEmitter,
    private val homeBuilder: HomeBuilder
) : BaseRouter(context), OverviewContract2.Router {

    override fun navigateToOverview() {
        menuEventEmitter.changeMenuItem(AppMenuItem(AppMenuItem.MenuItem.OVERVIEW))
        val intent = homeBuilder.provideHomeActivityIntent(mContext)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mContext.startActivity(intent)
    }
}
