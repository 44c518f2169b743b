/*
 * A list item that carries no data and uses the progress view type.
 */
package app.core;

public final class ProgressListItem extends ListItem<Void> {
    public ProgressListItem() {
        super(null, true);
        setViewType(ServiceScreenResourceIds.AnalyticsScreen.progressItem);
    }
}
