/*
 * Presenter for the no-internet screen that only hands its view and router to the generic error
 * presenter; it overrides nothing, so all behaviour comes from that base class.
 */
package app.core;

import app.core.NoInternetContracts.NoInternetRouter;
import app.core.NoInternetContracts.NoInternetViewProvider;

public final class NoInternetPresenter extends GenericErrorPresenterImpl<NoInternetViewProvider, NoInternetRouter, BaseInteractor> implements NoInternetActions {
    public NoInternetPresenter(NoInternetViewProvider noInternetViewProvider, NoInternetRouter noInternetRouter) {
        super(noInternetViewProvider, noInternetRouter);
    }
}
