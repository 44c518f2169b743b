/*
 * Click listener that ignores the view and calls ServiceDetailPresenter.access$9100 with the
 * presenter given at construction.
 */
package app.core;

import android.view.View;

final class SupportClickListener implements View.OnClickListener {

    private final ServiceDetailPresenter presenter;

    public SupportClickListener(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$9100(presenter);
    }

}
