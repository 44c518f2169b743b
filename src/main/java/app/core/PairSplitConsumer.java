/*
 * Sorts each asset/characteristic pair into one of two lists of SelectableAsset, depending on
 * whether a manageable asset was found for the characteristic.
 */
package app.core;

import io.reactivex.functions.Consumer;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.List;

final class PairSplitConsumer implements Consumer {
    /**
     * Receives the pairs without an asset; onAssetsLoaded passes its unknown list here.
     */
    private final List first;
    /**
     * Receives the pairs with a matched asset; onAssetsLoaded passes its known list here.
     */
    private final List second;

    public PairSplitConsumer(List firstList, List secondList) {

        this.first = firstList;
        this.second = secondList;

    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object pair) {

        Pair<IManageableAsset, Characteristic> result = (Pair<IManageableAsset, Characteristic>) pair;
        // No asset matched: the entry takes the characteristic's value first, null second and its
        // name third; with an asset, id, name and label all come from the asset.
        if (result.getFirst() == null) {
            this.first.add(new SelectableAsset(
                    ((Characteristic) result.getSecond()).getValue(),
                    null,
                    ((Characteristic) result.getSecond()).getName()));

        } else {
            this.second.add(new SelectableAsset(
                    ((IManageableAsset) result.getFirst()).getId(),
                    ((IManageableAsset) result.getFirst()).getName(),
                    ((IManageableAsset) result.getFirst()).getLabel()));

        }
    }
}
