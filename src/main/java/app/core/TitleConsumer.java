package app.core;

import io.reactivex.functions.Consumer;

final class TitleConsumer implements Consumer {
    private final HomeMenuPresenter presenter;

    public TitleConsumer(HomeMenuPresenter homeMenuPresenter) {
        this.presenter = homeMenuPresenter;
    }

    @Override
    public final void accept(Object obj) {
        HomeMenuPresenter.onTitleReceived(this.presenter, (CharSequence) obj);
    }
}
