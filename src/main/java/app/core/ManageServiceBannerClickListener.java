/*
 * Click handler for the manage service banner: any click is forwarded to
 * ManageServiceBannerView.onManageClicked with the banner view captured at construction, not with
 * the clicked view.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.banner.components.manageservicebanner.ManageServiceBannerView;

public final class ManageServiceBannerClickListener implements View.OnClickListener {

    private final ManageServiceBannerView bannerView;

    public ManageServiceBannerClickListener(ManageServiceBannerView iBannerView) {
        bannerView = iBannerView;
    }

    @Override
    public final void onClick(View v) {
        ManageServiceBannerView.onManageClicked(bannerView);
    }
}
