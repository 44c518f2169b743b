/*
 * Handles each reset-host event by showing the presenter's error view and then asking the hosting
 * BaseActivity to reset its host with false. The cast relies on the BaseActivity check made where
 * the subscription is created.
 */
package app.core;

import com.meldalio.oneapp.core.base.BaseActivity;

import io.reactivex.functions.Consumer;

final class ResetHostConsumer implements Consumer {

    private final LandingServicesPresenter presenter;

    public ResetHostConsumer(LandingServicesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) {
        presenter.mView.showError();
        ((BaseActivity) presenter.mView.getViewContext()).resetHost(false);
    }
}
