/*
 * Click listener that, for any clicked view, calls retry() on the ServiceDetailPresenter given at
 * construction.
 */
package app.core;

import android.view.View;

final class PresenterRetryClickListener implements View.OnClickListener {

    private final ServiceDetailPresenter presenter;

    public PresenterRetryClickListener(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void onClick(View view) {
        presenter.retry();
    }

}
