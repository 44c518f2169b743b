package com.meldalio.oneapp.banner.components.tilecard;

import android.content.Context;

import app.core.BannerCardView;

/** A tile campaign of the overview. */
public class TileCardView extends BannerCardView {

    public TileCardView(Context context) {
        super(context);
    }
}
