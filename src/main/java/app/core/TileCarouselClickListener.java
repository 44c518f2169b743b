/*
 * Click handler for a carousel banner: on click it forwards the carousel card view and the banner
 * captured at construction to TileCarouselCardView.onCurrentBannerCtaClicked, so each banner shown
 * needs its own listener.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class TileCarouselClickListener implements View.OnClickListener {

    private final TileCarouselCardView tileCarouselCardView;
    private final Banner banner;

    public TileCarouselClickListener(TileCarouselCardView iTileCarouselCardView, Banner iBanner) {
        tileCarouselCardView = iTileCarouselCardView;
        banner = iBanner;
    }

    @Override
    public final void onClick(View v) {
        TileCarouselCardView.onCurrentBannerCtaClicked(tileCarouselCardView, banner);
    }
}
