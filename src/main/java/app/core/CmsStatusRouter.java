/*
 * Router for the status screen; its one navigation starts the activity described by the launch
 * intent that the injected factory builds for the router's context.
 */
package app.core;

import android.content.Context;

import app.core.CmsStatusContracts.CmsStatusNavigator;

public final class CmsStatusRouter extends BaseRouter implements CmsStatusNavigator {
    protected IntentFactory intentFactory;

    public CmsStatusRouter(Context context, IntentFactory intentFactory) {
        super(context);
        this.intentFactory = intentFactory;
    }

    @Override
    public final void openCmsSettings() {
        this.mContext.startActivity(this.intentFactory.getLaunchIntent(this.mContext));
    }
}
