/*
 * Appends each value it receives to the list given at construction, in arrival order; the caller's
 * list itself is the one that grows.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class CollectingConsumer implements Consumer {

    private final List list;

    public CollectingConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        this.list.add(obj);
    }
}
