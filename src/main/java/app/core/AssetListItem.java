/*
 * List row model for an asset that starts with no data and the ASSET view type.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

public final class AssetListItem extends BaseItemViewModel<IManageableAsset> {

    public AssetListItem() {
        super(null);
        setViewType(ListConstants.ItemType.ASSET);
    }

}
