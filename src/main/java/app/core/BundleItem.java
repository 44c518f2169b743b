/*
 * Builds a list row model around a Bundle. The constructor sets the bundle item layout and turns
 * on a divider that uses the default item dimension for its resource and for both insets.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.service.data.entities.profile.Bundle;

import java.util.Map;

public final class BundleItem extends BaseItemViewModel<Bundle> {

    /**
     * Holds the caller's map reference as given. Nothing in the row changes it after construction.
     */
    final public Map<String, String> extras;
    /**
     * Mutable display flags for the row. Both are false until changed.
     */
    public boolean expanded;
    public boolean highlighted = false;
    private final int position;

    public BundleItem(Bundle bundle, Map<String, String> extras, int nIdx) {
        super(bundle);
        setLayoutId(ExtraIds.AnalyticsScreen.BUNDLE_ITEM);
        this.extras = extras;
        this.position = nIdx;
        setShowDivider(true);
        setDividerResource(ExtraIds.DimenIds.ITEM_DEFAULT);
        setDividerInsets(Pair.make(ExtraIds.DimenIds.ITEM_DEFAULT, ExtraIds.DimenIds.ITEM_DEFAULT));
    }
}
