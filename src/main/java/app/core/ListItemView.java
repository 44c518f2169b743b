package app.core;

/** A view shown as an item of a card list: its height before it is laid out and its style. */
public interface ListItemView {

    int getDefaultHeight();

    void setStyle(ListItem.ItemListener itemListener);
}
