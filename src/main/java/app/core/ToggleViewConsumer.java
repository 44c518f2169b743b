/*
 * Enables or disables the view's next button with the Boolean computed by setSelection, which is
 * true when any entry is selected.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class ToggleViewConsumer implements Consumer {
    private final UpgradeSelectionPresenter presenter;

    public ToggleViewConsumer(UpgradeSelectionPresenter presenter) {

        this.presenter = presenter;

    }

    @Override
    public final void accept(Object enabled) {

        this.presenter.mView.getNextButton().setEnabled((Boolean) enabled); 

    }
}
