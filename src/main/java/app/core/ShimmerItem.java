package app.core;

/** A grey row shown while a card's content loads. */
public class ShimmerItem extends ListItem<Void> {
    public ShimmerItem() {
        super(null, true);
        setViewType(R.layout.card_shimmer_item);
    }
}
