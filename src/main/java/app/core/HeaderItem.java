package app.core;

/**
 * A list's header row; the data is what the header shows.
 *
 * @param <T> the data type
 */
public class HeaderItem<T> extends ListItem<T> {

    public HeaderItem(T data) {
        super(data, false);
        setViewType(R.layout.header_item);
    }
}
