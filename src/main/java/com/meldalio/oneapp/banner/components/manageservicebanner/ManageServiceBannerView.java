package com.meldalio.oneapp.banner.components.manageservicebanner;

import android.content.Context;

import com.meldalio.oneapp.bannerinterface.Banner;

import app.core.BannerCardView;

/** The campaign of a service's manage screen (the banner that the screen's data names), on its tab. */
public class ManageServiceBannerView extends BannerCardView {

    public final String selectedTab;

    public ManageServiceBannerView(Context context, Banner banner, String selectedTab) {
        super(context);
        this.selectedTab = selectedTab;
        showBanner(banner);
    }
}
