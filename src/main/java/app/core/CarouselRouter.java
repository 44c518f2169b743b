/*
 * Carousel router; all navigation is inherited from BaseBannerRouter with the given context and
 * banner builder.
 */
package app.core;

import android.content.Context;

public final class CarouselRouter extends BaseBannerRouter implements CarouselContracts.Router {

    public CarouselRouter(Context context, BannerBuilder bannerBuilder) {
        super(context, bannerBuilder);
    }
}
