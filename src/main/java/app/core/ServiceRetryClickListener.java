/*
 * Click listener that ignores the view and calls ServiceDetailPresenter.access$7300 with the
 * presenter given at construction.
 */
package app.core;

import android.view.View;

final class ServiceRetryClickListener implements View.OnClickListener {

    private final ServiceDetailPresenter presenter;

    public ServiceRetryClickListener(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$7300(presenter);
    }

}
