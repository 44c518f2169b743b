package com.meldalio.oneapp.banner.components.offercard;

import android.content.Context;

import app.core.BannerCardView;

/** An offer campaign of the overview. */
public class OfferCardView extends BannerCardView {

    public OfferCardView(Context context) {
        super(context);
    }
}
