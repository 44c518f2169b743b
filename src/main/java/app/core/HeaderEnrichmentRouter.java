package app.core;

import android.content.Context;
import android.content.Intent;

/**
 * Opens what follows the header-enrichment screen, closing it: the start screen of a signed-in
 * user in a new task, or the login.
 */
public final class HeaderEnrichmentRouter extends BaseRouter implements HeaderEnrichmentContract.Router {

    private final AuthBuilder authBuilder;
    private final IntentFactory routeProvider;
    private final IntentFactory moduleRouteProvider;

    public HeaderEnrichmentRouter(Context context, AuthBuilder authBuilder, IntentFactory routeProvider, IntentFactory moduleRouteProvider) {
        super(context);
        this.authBuilder = authBuilder;
        this.routeProvider = routeProvider;
        this.moduleRouteProvider = moduleRouteProvider;
    }

    @Override
    public void openNextScreen() {
        startActivityAndFinishEnd(routeProvider.getLaunchIntent(mContext)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void openLogin() {
        startActivityAndFinishEnd(AuthScreens.login(mContext, false, false));
    }
}
