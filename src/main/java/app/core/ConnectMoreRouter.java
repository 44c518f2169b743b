/*
 * Opens the connect-more screen by starting the intent that the injected factory builds from the
 * router's context.
 */
package app.core;

import android.content.Context;

public final class ConnectMoreRouter extends BaseRouter implements ConnectMoreServicesContract.ConnectServiceRouter {
    protected ConsentRouterFactory navigator;

    public ConnectMoreRouter(Context context, ConsentRouterFactory navigator) {
        super(context);
        this.navigator = navigator;
    }

    @Override
    public final void navigateToConnectMore() {
        // mContext comes from BaseRouter, and a new intent is built for each click.
        this.mContext.startActivity(navigator.createIntent(mContext));
    }
}
