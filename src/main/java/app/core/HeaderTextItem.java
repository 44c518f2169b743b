package app.core;

/**
 * A list's section title row: the text it shows (the header row's layout).
 *
 * @param <T> the text's type
 */
public class HeaderTextItem<T extends CharSequence> extends ListItem<T> {

    public HeaderTextItem(T text) {
        super(text, false);
        setViewType(R.layout.header_item);
    }
}
