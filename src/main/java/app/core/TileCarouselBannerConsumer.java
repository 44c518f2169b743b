/*
 * ItemListener that treats each reported item as a Banner and forwards it, with the captured
 * carousel card view, to TileCarouselCardView.onCtaClicked; other item types fail the cast.
 */
package app.core;

import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class TileCarouselBannerConsumer implements ItemListener {

    private final TileCarouselCardView tileCarouselCardView;

    public TileCarouselBannerConsumer(TileCarouselCardView iTileCarouselCardView) {
        tileCarouselCardView = iTileCarouselCardView;
    }

    @Override
    public final void onItem(Object param1) {
        TileCarouselCardView.onCtaClicked(tileCarouselCardView, (Banner) param1);
    }
}
