/*
 * RxJava Consumer that passes each MagentaUpgradeItem, with the list held since construction, to
 * UpgradeSelectionPresenter.addUpgradeItems; the list is kept by reference.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class ListItemConsumer implements Consumer {

    private final List items;

    public ListItemConsumer(List list) {
        items = list;
    }

    @Override
    public final void accept(Object o1) {
        UpgradeSelectionPresenter.addUpgradeItems(items, (MagentaUpgradeItem) o1);
    }
}
