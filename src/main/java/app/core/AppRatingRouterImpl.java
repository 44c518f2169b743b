/*
 * Router for the rating widgets that starts the in-app rating screen. It uses the intent the
 * builder supplies and the context held by BaseRouter.
 */
package app.core;

import android.content.Context;

import com.meldalio.oneapp.appratinginterface.IAppRatingBuilder;

public final class AppRatingRouterImpl extends BaseRouter implements AppRatingContract.AppRatingRouter {

    /**
     * Typed as the interface, so any IAppRatingBuilder can supply the intent.
     */
    private final IAppRatingBuilder builder;

    public AppRatingRouterImpl(Context context, IAppRatingBuilder builder) {
        super(context);
        this.builder = builder;
    }

    /**
     * Opens the in-app rating screen, not from the settings (EXTRA_FROM_SETTINGS false).
     */
    @Override
    public final void openRatingScreen() {
        mContext.startActivity(builder.provideAppRatingScreen(mContext, false));
    }
}
