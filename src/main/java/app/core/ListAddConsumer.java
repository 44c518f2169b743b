/*
 * RxJava consumer that appends every element of each collection it receives to the list given at
 * construction.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.List;

public final class ListAddConsumer implements Consumer {
    private final List collected;

    public ListAddConsumer(List list) {
        this.collected = list;
    }

    @Override
    public final void accept(Object items) {
        // A value that is not a Collection fails the cast with ClassCastException.
        this.collected.addAll((Collection) items);
    }
}
