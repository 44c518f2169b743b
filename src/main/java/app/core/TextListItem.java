/*
 * Plain text row that renders with the TEXT view type.
 */
package app.core;

public final class TextListItem extends ListItem<CharSequence> {

    public TextListItem(CharSequence text) {
        super(text,false);
        setViewType(ListConstants.ItemType.TEXT);
    }
}
