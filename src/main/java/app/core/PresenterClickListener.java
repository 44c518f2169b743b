/*
 * Click listener that ignores the view and calls ServiceDetailPresenter.access$6400 with the
 * presenter given at construction.
 */
package app.core;

import android.view.View;

final class PresenterClickListener implements View.OnClickListener {

    private final ServiceDetailPresenter presenter;

    public PresenterClickListener(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void onClick(View view) {
        ServiceDetailPresenter.access$6400(presenter);
    }

}
