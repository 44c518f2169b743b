/*
 * Router for the rename screen that passes its Context to BaseRouter and adds nothing else.
 */
package app.core;

import android.content.Context;

import app.core.RenameContract.RenameRouter;

public final class RenameServiceRouter extends BaseRouter implements RenameRouter {

    public RenameServiceRouter(Context context) {
        super(context);
    }
}
