/*
 * Router that implements ServicesView: openSettings launches the Intent that the home builder
 * creates for the router's context.
 */
package app.core;

import android.content.Context;

public final class SettingsNavigationView extends BaseRouter implements BannerContracts.ServicesView {
    private final HomeBuilder homeBuilder;

    public SettingsNavigationView(Context context, HomeBuilder builder) {
        super(context);
        homeBuilder = builder;
    }

    @Override
    public final void openSettings() {
        mContext.startActivity(homeBuilder.buildIntent(mContext));
    }
}
