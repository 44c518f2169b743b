package app.core;

/**
 * A list row of the list framework's other version: its data and the layout it shows (its view
 * type).
 *
 * @param <T> the row's data type
 */
public class ItemHolder<T> extends ListItem<T> {

    public ItemHolder(T data, int layoutId) {
        super(data, false);
        setViewType(layoutId);
    }
}
