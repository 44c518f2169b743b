/*
 * Applies a looked-up selection state to one checkbox and writes that state back into the
 * presenter's selections under the asset's id.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class SelectionToggleConsumer implements Consumer {
    private final UpgradeSelectionPresenter presenter;
    private final CheckboxItem item;
    private final SelectableAsset characteristic;

    public SelectionToggleConsumer(UpgradeSelectionPresenter presenter, CheckboxItem item, SelectableAsset characteristic) {

        this.presenter = presenter;
        this.item = item;
        this.characteristic = characteristic;

    }

    @Override
    public final void accept(Object selected) {

        this.item.selected = (Boolean) selected; 
        // Writing back stores a default state supplied upstream as well, so later reads of
        // selections see every listed asset.
        this.presenter.selections.put(this.characteristic.getId(), this.item.selected); 

    }
}
