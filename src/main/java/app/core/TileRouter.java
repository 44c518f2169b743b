/*
 * Tile router; all navigation is inherited from BaseBannerRouter with the context and banner
 * builder.
 */
package app.core;

import android.content.Context;

public final class TileRouter extends BaseBannerRouter implements TileContracts.Router {

    public TileRouter(Context context, BannerBuilder bannerBuilder) {
        super(context, bannerBuilder);
    }
}
