package app.core;

/**
 * The row that the ticket list shows at its end while the next page loads.
 */
public final class LoaderListItem extends ListItem<Object> {

    public LoaderListItem() {
        super(null, false);
        setViewType(R.layout.layout_loader_card);
    }
}
