/*
 * Appends each emitted AssetEntry, wrapped in a new AssetEntryItem, to the list given at
 * construction, which the caller then shows.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ItemCollector implements Consumer {
    private final List target;

    public ItemCollector(List list) {

        this.target = list;

    }

    @Override
    public final void accept(Object entry) {

        this.target.add(new AssetEntryItem((AssetEntry) entry));

    }
}
