/*
 * Forwards a click on a manageable asset row to the adapter's shared click handler.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

final class AssetClickListener implements View.OnClickListener {
    private final HelpSupportListAdapter adapter;
    private final ListItem item;
    private final ManageableAsset asset;

    public AssetClickListener(HelpSupportListAdapter helpSupportListAdapter, ListItem listItem, ManageableAsset manageableAsset) {
        this.adapter = helpSupportListAdapter;
        this.item = listItem;
        this.asset = manageableAsset;
    }

    @Override
    public final void onClick(View view) {
        // Sends the row's view type and the asset's category. The asset is captured when the row
        // is bound, so each bind installs a fresh listener.
        this.adapter.clickHandler.onItemClick(this.item.getViewType(), this.asset.getCategory());
    }
}
