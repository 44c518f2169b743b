package com.meldalio.oneapp.banner.components.offercarouselcard;

import android.content.Context;

import app.core.BannerCardView;

/** The overview's offer campaigns when there are several; it shows the first of its list. */
public class OfferCarouselCardView extends BannerCardView {

    public OfferCarouselCardView(Context context) {
        super(context);
    }
}
