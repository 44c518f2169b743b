/*
 * Presenter for the minor error screen that adds one action to the generic error presenter: going
 * back to the overview, which first records an analytics event and then asks the router to
 * navigate.
 */
package app.core;

import app.core.ErrorContracts.ErrorActions;
import app.core.ErrorContracts.ErrorRouter;
import app.core.ErrorContracts.ErrorViewContract;

public final class MinorErrorPresenter extends GenericErrorPresenterImpl<ErrorViewContract, ErrorRouter, BaseInteractor> implements ErrorActions {
    public MinorErrorPresenter(ErrorViewContract errorViewContract, ErrorRouter errorRouter) {
        super(errorViewContract, errorRouter);
    }

    @Override
    public final void onBackToOverview() {
        this.analytics.track("error_message_back_to_overview");
        this.mRouter.navigateToOverview();
    }
}
