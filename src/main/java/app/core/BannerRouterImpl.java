/*
 * Concrete router that passes the context and builder unchanged to BaseBannerRouter.
 */
package app.core;

import android.content.Context;

public final class BannerRouterImpl extends BaseBannerRouter implements BannerMvp.BannerRouter  {
    public BannerRouterImpl(final Context context, final BannerBuilder bannerBuilder) {
        super(context, bannerBuilder);
    }
}
