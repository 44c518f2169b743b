/*
 * Placeholder list holder with no data, bound to the empty-item layout.
 */
package app.core;

public final class EmptyItem extends ItemHolder<Void> {

    public EmptyItem() {
        super(null, ExtraIds.AnalyticsScreen.EMPTY_ITEM);
    }
}
