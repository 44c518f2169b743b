/*
 * Click listener for a ManageableAssetListFooterView. It calls the view class's static
 * onFooterClicked with the footer captured at construction, whichever view reported the click.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.components.landing.elements.ManageableAssetListFooterView;

public final class ManageableAssetFooterClickListener implements View.OnClickListener {

    private final ManageableAssetListFooterView footerView;

    public ManageableAssetFooterClickListener(ManageableAssetListFooterView footerView) {
        this.footerView = footerView;
    }

    @Override
    public final void onClick(View v) {
        ManageableAssetListFooterView.onFooterClicked(footerView);
    }
}
