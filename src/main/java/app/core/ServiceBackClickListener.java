/*
 * Click listener that ignores the view and calls ServiceDetailPresenter.access$7200 with the
 * presenter given at construction.
 */
package app.core;

import android.view.View;

final class ServiceBackClickListener implements View.OnClickListener {

    private final ServiceDetailPresenter presenter;

    public ServiceBackClickListener(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$7200(presenter);
    }

}
