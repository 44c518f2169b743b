/*
 * Item callback that casts each received campaign to Banner and passes it, together with the view
 * given at construction, to the carousel card view's static selection handler.
 */
package app.core;

import com.meldalio.oneapp.banner.components.bannercarouselcard.BannerCarouselCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class BannerCarouselBindAction implements ItemCallback {
    private final BannerCarouselCardView view;

    public BannerCarouselBindAction(final BannerCarouselCardView view) {
        this.view = view;
    }

    /**
     * An item that is not a Banner throws ClassCastException.
     */
    @Override
    public final void onItem(final Object campaign) {
        BannerCarouselCardView.handleBannerSelected(this.view, (Banner) campaign);
    }
}
