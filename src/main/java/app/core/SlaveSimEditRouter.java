/*
 * Router for the slave SIM edit screen that adds nothing to BaseRouter.
 */
package app.core;

import android.content.Context;

public final class SlaveSimEditRouter extends BaseRouter implements SlaveSimInstanceEditContract.Router {
    public SlaveSimEditRouter(Context mContext) {
        super(mContext);
    }
}
