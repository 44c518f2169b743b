package app.core;

/**
 * A list row's item together with the partial update (payload) it receives.
 */
public class ItemPayload<T> {

    public final ListItem<?> item;
    public final T payload;

    public ItemPayload(ListItem<?> item, T payload) {
        this.item = item;
        this.payload = payload;
    }
}
