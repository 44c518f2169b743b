/*
 * Router for the shared service screen. It only passes the context to BaseRouter and adds no
 * routes of its own.
 */
package app.core;

import android.content.Context;

public final class RemoveSharedServiceViewImpl extends BaseRouter implements SharedServiceContract.SharedServiceRouter {

    public RemoveSharedServiceViewImpl(Context context) {
        super(context);
    }
}
