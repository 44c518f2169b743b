/*
 * Immutable holder that pairs an asset with the name and subtitle shown for it.
 */
package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

public final class AssetSelection {

    public final IManageableAsset asset;
    public final String subtitle;
    public final String displayName;

    /**
     * The arguments come as displayName then subtitle, the reverse of the field order.
     */
    public AssetSelection(IManageableAsset asset, String displayName, String subtitle) {
        this.asset = asset;
        this.displayName = displayName;
        this.subtitle = subtitle;
    }
}
