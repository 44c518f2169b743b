/*
 * Router for the manage service banner; all navigation is inherited from BaseBannerRouter.
 */
package app.core;

import android.content.Context;

public final class ManageServiceBannerRouter extends BaseBannerRouter implements ManageServiceContracts.Router {

    public ManageServiceBannerRouter(Context context, BannerBuilder bannerBuilder) {
        super(context, bannerBuilder);
    }
}
