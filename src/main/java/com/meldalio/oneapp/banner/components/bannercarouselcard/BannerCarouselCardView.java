package com.meldalio.oneapp.banner.components.bannercarouselcard;

import android.content.Context;

import app.core.BannerCardView;

/** A carousel of image campaigns (the overview's image banners); it shows the first campaign of its list. */
public class BannerCarouselCardView extends BannerCardView {

    public BannerCarouselCardView(Context context) {
        super(context);
    }
}
