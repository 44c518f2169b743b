package app.core;

/** The closing row of a card. */
public class FooterItem extends ListItem<Void> {
    public FooterItem() {
        super(null, true);
        setViewType(R.layout.card_footer_item);
    }
}
