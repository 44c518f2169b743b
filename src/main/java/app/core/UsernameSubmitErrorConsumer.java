package app.core;

import io.reactivex.functions.Consumer;

/**
 * Passes each stream error to the presenter. An object that is not a Throwable fails the cast.
 */
final class UsernameSubmitErrorConsumer implements Consumer {
    private final UsernameRecoveryInteractorImpl presenter;

    public UsernameSubmitErrorConsumer(UsernameRecoveryInteractorImpl usernameRecoveryInteractorImpl) {
        this.presenter = usernameRecoveryInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.mPresenter.onError((Throwable) obj);
    }
}
