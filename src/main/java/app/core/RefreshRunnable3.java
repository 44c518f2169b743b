package app.core;

import io.reactivex.functions.Action;

final class RefreshRunnable3 implements Action {
    private final HomeMenuPresenter presenter;

    public RefreshRunnable3(HomeMenuPresenter homeMenuPresenter) {
        this.presenter = homeMenuPresenter;
    }

    @Override
    public final void run() {
        HomeMenuPresenter.onRefreshCompleted(this.presenter);
    }
}
