/*
 * Router for generic banners; all navigation comes from BaseBannerRouter with the given context
 * and builder.
 */
package app.core;

import android.content.Context;

public final class BannerRouter extends BaseBannerRouter implements GenericBannerContracts.Router {

    public BannerRouter(Context context, BannerBuilder bannerBuilder) {
        super(context, bannerBuilder);
    }
}
