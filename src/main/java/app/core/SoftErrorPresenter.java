/*
 * Presenter for the soft error screen that only hands its view and router to the generic error
 * presenter, overriding nothing, so that base class supplies all behaviour.
 */
package app.core;

import app.core.SoftErrorContracts.SoftErrorRouter;
import app.core.SoftErrorContracts.SoftErrorViewProvider;

public final class SoftErrorPresenter extends GenericErrorPresenterImpl<SoftErrorViewProvider, SoftErrorRouter, BaseInteractor> implements SoftErrorActions {
    public SoftErrorPresenter(SoftErrorViewProvider softErrorViewProvider, SoftErrorRouter softErrorRouter) {
        super(softErrorViewProvider, softErrorRouter);
    }
}
