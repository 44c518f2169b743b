package app.core;

/** Told which item of a campaign list was tapped. */
public interface BannerClickListener<T> {

    void onItem(T item);

    default void onClick(T item) {
        onItem(item);
    }
}
