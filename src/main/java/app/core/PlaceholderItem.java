package app.core;

/** An empty row that holds a place in a card until its real row (e.g. the header) is shown. */
public class PlaceholderItem extends ListItem<Void> {
    public PlaceholderItem() {
        super(null, true);
        setViewType(R.layout.card_placeholder_item);
    }
}
