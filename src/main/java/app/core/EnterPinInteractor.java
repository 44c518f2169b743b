/*
 * Runs the auth repository's PIN calls off the main thread and reports back to the presenter on
 * the main thread. A verified PIN starts a session for the address with the backend's response and
 * saves the address as the last username, both before the presenter is told. A resend requests a
 * new PIN on the same flow and channel.
 */
package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Checks a one-time PIN with the backend; an accepted PIN starts the session of the address and is
 * remembered as the last username. Asks for a new PIN on resend.
 */
public final class EnterPinInteractor extends AbstractInteractor<EnterPinContract.Presenter> implements EnterPinContract.Interactor {

    private final AuthRepository authRepository;
    private final SessionManager sessionManager;
    private final CredentialsRepository credentialsRepository;

    public EnterPinInteractor(AuthRepository authRepository, SessionManager sessionManager, CredentialsRepository credentialsRepository) {
        this.authRepository = authRepository;
        this.sessionManager = sessionManager;
        this.credentialsRepository = credentialsRepository;
    }

    @Override
    public void verifyPin(RequestPinTypes.PinFlow flow, String address, String pin) {
        // Subscriptions join the interactor's composite disposable, so disposing it stops their
        // callbacks.
        mCompositeDisposable.add(authRepository.verifyPin(flow, address, pin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    sessionManager.startSession(address, response);
                    credentialsRepository.saveLastUsername(address);
                    mPresenter.onPinVerified(address);
                }, error -> mPresenter.onPinRefused(error)));
    }

    @Override
    public void resendPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address) {
        // A failed resend is reported through onPinRefused, the same callback as a refused PIN.
        mCompositeDisposable.add(authRepository.requestPin(flow, channel, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mPresenter.onPinResent(), error -> mPresenter.onPinRefused(error)));
    }
}
