/*
 * Click handler bound to one adapter position: on click it calls
 * TileCarouselCardAdapter.onTileClicked with the adapter and the position fixed at construction,
 * so the position does not change if items move.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.tilecarouselcard.TileCarouselCardAdapter;

public final class TileCarouselAdapterClickListener implements View.OnClickListener {

    private final TileCarouselCardAdapter adapter;
    private final int position;

    public TileCarouselAdapterClickListener(TileCarouselCardAdapter iAdapter, int pos) {
        adapter = iAdapter;
        position = pos;
    }

    @Override
    public final void onClick(View v) {
        TileCarouselCardAdapter.onTileClicked(adapter, position);
    }
}
