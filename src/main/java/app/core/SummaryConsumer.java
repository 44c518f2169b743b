/*
 * Hands each ServiceDetail emitted by the details stream to the presenter's showServiceDetail,
 * casting the emitted value first; loadDetails uses it.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class SummaryConsumer implements Consumer {
    private final UpgradeSelectionContract.Presenter view;

    public SummaryConsumer(UpgradeSelectionContract.Presenter presenter) {

        this.view = presenter;

    }

    @Override
    public final void accept(Object detail) {

        this.view.showServiceDetail((ServiceDetail) detail);

    }
}
