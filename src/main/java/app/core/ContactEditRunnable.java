/*
 * RxJava Action that, when run, passes the held presenter to ContactEditPresenter.handleCompleted.
 */
package app.core;

import io.reactivex.functions.Action;

final class ContactEditRunnable implements Action {
    private final ContactEditPresenter presenter;

    public ContactEditRunnable(final ContactEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        ContactEditPresenter.handleCompleted(this.presenter);
    }
}
