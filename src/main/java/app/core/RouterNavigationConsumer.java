/*
 * Ignores the emitted value and asks the presenter's router to open the contact picker;
 * requestContactsPermission subscribes it after filtering to true values.
 */
package app.core;

import io.reactivex.functions.Consumer;

/* package */ final class RouterNavigationConsumer implements Consumer {

    private final SecondNumberPresenter presenter;

    public RouterNavigationConsumer(SecondNumberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object data) throws Exception {
        presenter.mRouter.pickContact();
    }

}
