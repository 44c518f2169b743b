/*
 * Router for the forward screen that builds the next intent from a lazily resolved factory, so the
 * factory is only obtained on the first navigation, then starts that intent from the router's
 * context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import app.core.ForwardContracts.ForwardRouter;

import dagger.Lazy;

public final class StartRouter extends BaseRouter implements ForwardRouter {
    protected Lazy<ConsentRouterFactory> intentProvider;

    public StartRouter(Context context, Lazy<ConsentRouterFactory> lazy) {
        super(context);
        this.intentProvider = lazy;
    }

    @Override
    public final void navigate() {
        Intent intent = this.intentProvider.get().createIntent(this.mContext);
        // setFlags replaces any flags the factory already put on the intent instead of adding to
        // them.
        intent.setFlags(268468224);
        this.mContext.startActivity(intent);
    }
}
