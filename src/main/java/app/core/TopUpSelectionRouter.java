/*
 * Router for the top-up selection screen that only passes its Context to BaseRouter.
 */
package app.core;

import android.content.Context;

public final class TopUpSelectionRouter extends BaseRouter implements TopUpSelectionContract.TopUpSelectionRouterContract {

    public TopUpSelectionRouter(Context context) {
        super(context);
    }
}
