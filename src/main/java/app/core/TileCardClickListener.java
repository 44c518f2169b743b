/*
 * Click handler for a tile card's call to action: any click calls onCtaClicked on the tile card
 * view captured at construction; the stored banner is not passed on.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.tilecard.TileCardView;
import com.meldalio.oneapp.bannerinterface.Banner;

public final class TileCardClickListener implements View.OnClickListener {

    private final TileCardView tileCardView;
    private final Banner banner;

    public TileCardClickListener(TileCardView iTileCardView, Banner iBanner) {
        tileCardView = iTileCardView;
        banner = iBanner;
    }

    @Override
    public final void onClick(View v) {
        tileCardView.onCtaClicked();
    }
}
