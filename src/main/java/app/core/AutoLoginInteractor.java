package app.core;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the backend to send a one-time PIN for a flow by a channel, and tells the presenter the
 * outcome.
 */
public final class AutoLoginInteractor extends AbstractInteractor<RequestPinContract.Presenter> implements RequestPinContract.Interactor {

    private final AuthRepository authRepository;

    public AutoLoginInteractor(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public void requestPin(RequestPinTypes.PinFlow flow, RequestPinTypes.PinChannel channel, String address) {
        mCompositeDisposable.add(authRepository.requestPin(flow, channel, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> mPresenter.onPinRequested(address), error -> mPresenter.onPinRequestFailed(error)));
    }
}
