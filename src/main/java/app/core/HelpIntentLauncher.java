/*
 * Router that opens the help screen by starting the intent its factory builds.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public final class HelpIntentLauncher extends BaseRouter implements SupportContracts.SupportRouter {

    protected final HomeBuilder intentFactory;

    public HelpIntentLauncher(Context context, HomeBuilder builder) {
        super(context);
        intentFactory = builder;
    }

    @Override
    public final void navigate() {
        // The intent is built again on each navigate call, from the context held by the base
        // router.
        Intent intent = intentFactory.getHelpIntent(mContext);
        mContext.startActivity(intent);
    }
}
