package app.core;

/**
 * A card list item view: binds its row's data and takes the card's content padding. A view typed
 * with its row's data receives it through bindData.
 */
public interface ContentPaddable<T> {

    @SuppressWarnings("unchecked")
    default void bind(Object data) {
        bindData((T) data);
    }

    default void bindData(T data) {
    }

    /** A list row's item, as list adapters hand it on. */
    default void bindItem(Object item) {
        bind(item);
    }

    void setContentPadding(int verticalPadding, int horizontalPadding, int left, int right);
}
