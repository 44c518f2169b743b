package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * A consumer which consumes a {@link List} and stores its size in a {@link ServiceCounter}.
 */

public final class ItemCountConsumer implements Consumer<List<?>> {

    private final ServiceCounter target;

    public ItemCountConsumer(ServiceCounter target) {
        this.target = target;
    }

    @Override
    public void accept(List<?> items) {
        // Overwrites the previous count on each call; the list must not be null.
        target.itemCount = items.size();
    }
}
