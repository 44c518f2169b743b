/*
 * Maps a selection entry to the upgrade request's characteristic whose value equals the entry's
 * key.
 */
package app.core;

import io.reactivex.functions.Function;

import java.util.Map;

@SuppressWarnings("rawtypes")
final class CharacteristicResolver implements Function {
    private final UpgradeSelectionPresenter presenter;

    public CharacteristicResolver(UpgradeSelectionPresenter presenter) {

        this.presenter = presenter;

    }

    @Override
    public final Object apply(Object entry) {

        // Walks the request's characteristics in order and returns the first whose value equals
        // the key, or null with no match; for key "A1" and values ["B2", "A1"] the second
        // characteristic is returned.
        Map.Entry res = (Map.Entry) entry;
        String assetId = (String) res.getKey();

        for (Characteristic characteristic : this.presenter.mView.getUpgradeRequest().getCharacteristics()) {
            if (characteristic.getValue().equals(assetId)) {
                return characteristic;
            }
        }

        return null;

    }
}
