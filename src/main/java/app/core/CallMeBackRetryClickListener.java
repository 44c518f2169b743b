/*
 * Retry action on the failure snackbar: each click builds a new request from the current profile
 * and contact, then sends it through the presenter's interactor.
 */
package app.core;

import android.view.View;

final class CallMeBackRetryClickListener implements View.OnClickListener {

    private final CallMeBackPresenterImpl presenter;

    public CallMeBackRetryClickListener(final CallMeBackPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View v) {
        this.presenter.mInteractor.callMeBack(this.presenter.buildCallMeBackRequest());
    }
}
