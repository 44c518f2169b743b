/*
 * Wraps each checkbox controller in a ConsentFieldAdapter and adds it to the presenter's form;
 * mForm must already exist, as onCreate ensures.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class SelectionConsumer implements Consumer {

    private final EbillNotificationPresenter presenter;

    public final void accept(Object select) {
        presenter.mForm.addField(new ConsentFieldAdapter(presenter, (CheckboxController) select));
    }

    public SelectionConsumer(EbillNotificationPresenter presenter) {
        this.presenter = presenter;
    }
}
