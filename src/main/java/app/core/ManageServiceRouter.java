/*
 * Router for the settings contracts; all navigation is inherited from BaseBannerRouter.
 */
package app.core;

import android.content.Context;

public final class ManageServiceRouter extends BaseBannerRouter implements SettingsContracts.SettingsRouter {

    public ManageServiceRouter(Context context, BannerBuilder bannerBuilder) {
        super(context, bannerBuilder);
    }
}
