package app.core;

import app.core.mvg;

final class CardSessionConsumer implements mvg {

    private final ThreeDsPresenter presenter;

    public CardSessionConsumer(ThreeDsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object responseApiResponse) {
        // The emitted response is ignored and only the presenter reaches onCardSession.
        ThreeDsPresenter.onCardSession(presenter);
    }
}
