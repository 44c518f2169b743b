/*
 * Router for the manageable-assets contract that passes its context to BaseRouter and adds nothing
 * more.
 */
package app.core;

import android.content.Context;

public final class SupportFormComponent extends BaseRouter implements ManageableAssetsContract.Router {

    public SupportFormComponent(Context context) {
        super(context);
    }
}
