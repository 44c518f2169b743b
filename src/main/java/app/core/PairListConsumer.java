/*
 * RxJava Consumer that passes each Pair, with the list held since construction, to
 * UpgradeSelectionPresenter.addCharacteristic; the list is kept by reference.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.core.utils.Pair;

import java.util.List;

final class PairListConsumer implements Consumer {

    private final List items;

    public PairListConsumer(List list) {
        items = list;
    }

    @Override
    public final void accept(Object o1) {
        UpgradeSelectionPresenter.addCharacteristic(items, (Pair) o1);
    }
}
