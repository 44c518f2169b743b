/*
 * Runs the header sign-in through its repository off the main thread. A successful response starts
 * a session under the response's user name before the presenter is told. Every call shares one
 * composite, and cancel clears it.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Signs in by the network's header; on success starts the session of the line's user, then tells
 * the presenter either way.
 */
public final class HeaderEnrichmentInteractor extends AbstractInteractor<HeaderEnrichmentContract.Presenter>
        implements HeaderEnrichmentContract.Interactor {

    private final AuthRepository authRepository;
    private final HeaderEnrichmentRepository headerEnrichmentRepository;
    private final SessionManager sessionRepository;
    private final IAuthSettings authSettings;

    public HeaderEnrichmentInteractor(AuthRepository authRepository, HeaderEnrichmentRepository headerEnrichmentRepository,
            SessionManager sessionRepository, IAuthSettings authSettings) {
        this.authRepository = authRepository;
        this.headerEnrichmentRepository = headerEnrichmentRepository;
        this.sessionRepository = sessionRepository;
        this.authSettings = authSettings;
    }

    @Override
    public void login(String deviceId) {
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the presenter's callbacks run. Adding the subscription to the composite is what
        // lets cancel drop it.
        mCompositeDisposable.add(headerEnrichmentRepository.login(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The session is started before the presenter hears of success, so whatever it
                    // opens next already sees the signed-in user. An error never starts a session.
                    sessionRepository.startSession(response.getUsername(), response);
                    mPresenter.onLoginSuccess();
                }, error -> mPresenter.onLoginFailed(error)));
    }

    @Override
    public void cancel() {
        // Unlike dispose, clear leaves the composite usable, so a later login can still add its
        // call. A result already delivered is not undone.
        mCompositeDisposable.clear();
    }
}
