/*
 * Row model for one ManageableAsset, using the asset item layout. Its divider takes the asset item
 * dimension as resource and the default item dimension for both insets.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;

public final class ManageableAssetItem extends BaseItemViewModel<ManageableAsset> {

    /**
     * Selection flag for the row, which starts unselected.
     */
    public boolean selected = false;

    public ManageableAssetItem(ManageableAsset asset) {
        super(asset);
        setLayoutId(ExtraIds.AnalyticsScreen.MANAGEABLE_ASSET_ITEM);
        setShowDivider(true);
        setDividerResource(ExtraIds.DimenIds.ASSET_ITEM);
        setDividerInsets(Pair.make(ExtraIds.DimenIds.ITEM_DEFAULT, ExtraIds.DimenIds.ITEM_DEFAULT));
    }
}
