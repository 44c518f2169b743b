/*
 * Placeholder row with no data that renders as the landing-ticket view.
 */
package app.core;

public final class EmptyListItem extends ListItem<Void> {

    public EmptyListItem() {
        super(null, true);
        setViewType(ListConstants.ItemType.LANDING_TICKET);
    }
}
