/*
 * Opens the overview screen. It first tells the menu event emitter that the OVERVIEW item is
 * selected, then builds the overview intent from the stored factory and starts it from the
 * router's context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.menuinterface.entity.AppMenuItem;

public final class MenuOverviewRouter extends BaseRouter implements OverviewContract.MenuOverviewNavigator {

    protected final HomeBuilder overviewIntentFactory;
    protected final IMenuEventEmitter menuEmitter;

    public MenuOverviewRouter(Context context, HomeBuilder intentFactory, IMenuEventEmitter emitter) {
        super(context);
        overviewIntentFactory = intentFactory;
        menuEmitter = emitter;
    }

    @Override
    public final void openOverview() {
        menuEmitter.changeMenuItem(new AppMenuItem(AppMenuItem.MenuItem.OVERVIEW));
        Intent intent = overviewIntentFactory.build(mContext);
        mContext.startActivity(intent);
    }
}
