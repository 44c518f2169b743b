/*
 * Ties one asset row's checked-change callback to ManageableAssetListItemView's static
 * onAssetToggled. It passes the row view, the asset bound at construction, and the new checked
 * value. The ContactDisplayView type argument is dropped, so every type reports the same toggle
 * for this asset.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.ContactDisplayView;
import com.meldalio.oneapp.service.components.landing.elements.ManageableAssetListItemView;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

public final class ManageableAssetSwitchListener implements ContactCheckedListener {

    private final ManageableAssetListItemView itemView;
    private final ManageableAsset asset;

    public ManageableAssetSwitchListener(
            ManageableAssetListItemView itemView, ManageableAsset asset) {

        this.itemView = itemView;
        this.asset = asset;
    }

    @Override
    public final void onCheckedChanged(ContactDisplayView.Type type, boolean checked) {
        ManageableAssetListItemView.onAssetToggled(itemView, asset, checked);
    }
}
