/*
 * An Rx Action that, when run, passes its stored presenter to HomeMenuPresenter's static
 * onRefreshCompleted.
 */
package app.core;

import io.reactivex.functions.Action;

final class HomeMenuRefreshCompletedAction implements Action {
    private final HomeMenuPresenter presenter;

    public HomeMenuRefreshCompletedAction(HomeMenuPresenter homeMenuPresenter) {
        this.presenter = homeMenuPresenter;
    }

    @Override
    public final void run() {
        HomeMenuPresenter.onRefreshCompleted(this.presenter);
    }
}
