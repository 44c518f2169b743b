/*
 * Click listener fixed to one adapter and one banner. Each click passes that pair to the adapter's
 * static click handler and ignores which view was clicked.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.bannercarouselcard.BannerCarouselCardAdapter;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class BannerCarouselClickListener implements View.OnClickListener {
    private final Banner banner;
    private final BannerCarouselCardAdapter adapter;

    public BannerCarouselClickListener(final BannerCarouselCardAdapter adapter, final Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public final void onClick(final View view) {
        BannerCarouselCardAdapter.handleBannerClick(this.adapter, this.banner);
    }
}
