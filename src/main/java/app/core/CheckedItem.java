package app.core;

/** An item of a selectable list and whether it is checked. */
public final class CheckedItem<T> {
    public final T item;
    public boolean checked;

    public CheckedItem(T item, boolean checked) {
        this.item = item;
        this.checked = checked;
    }
}
