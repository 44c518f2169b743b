package app.core;

final class ShortcutConsumer implements ResultCallback {
    private final HomeMenuPresenter presenter;

    public ShortcutConsumer(HomeMenuPresenter homeMenuPresenter) {
        this.presenter = homeMenuPresenter;
    }

    @Override
    public final void onResult(Object obj) {
        HomeMenuPresenter.onShortcutResult(this.presenter, (ShortcutResult) obj);
    }
}
