/*
 * Click listener that ignores the view and calls ServiceDetailPresenter.access$8600 with the
 * presenter given at construction.
 */
package app.core;

import android.view.View;

final class ServiceReloadClickListener implements View.OnClickListener {

    private final ServiceDetailPresenter presenter;

    public ServiceReloadClickListener(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$8600(presenter);
    }

}
