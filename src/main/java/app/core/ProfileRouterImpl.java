/*
 * Router for the profile card that builds its targets through the injected IServiceBuilder and
 * launches them from the base router's context or fragment callback.
 */
package app.core;

import android.content.Context;

import javax.inject.Inject;

public final class ProfileRouterImpl extends BaseRouter implements ProfileContract.ProfileRouter {
    IServiceBuilder navigationBuilder;

    @Inject
    public ProfileRouterImpl(Context context, IServiceBuilder navigationBuilder) {

        super(context);
        this.navigationBuilder = navigationBuilder;
    }

    @Override
    public void openWebPage(final String deepLink) {
        // The id is used as a deep link; the builder turns it into an intent started from
        // mContext.
        mContext.startActivity(navigationBuilder.createRouteIntent(mContext, deepLink));
    }

    @Override
    public BottomSheetFragment createSecondarySheet(String id) {
        // Secondary sheets are looked up by id and primary ones by name, through two different
        // builder methods.
        return navigationBuilder.createFragmentForId(id);

    }

    @Override
    public BottomSheetFragment createPrimarySheet(String id) {
        return navigationBuilder.createFragmentByName(id);
    }

    @Override
    public void openFullBottomSheet(BottomSheetFragment<?> baseActivity) {
        mFragmentCallback.openFullBottomSheetFragment(baseActivity);
    }
}
