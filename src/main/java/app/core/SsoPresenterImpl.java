/*
 * Interactor for single sign-on that fetches from the bundle service on an io thread and delivers
 * results on the main thread. requestSsoToken runs the token request through a transformer taken
 * from the attached presenter, then sends a response to SsoResponseConsumer and a failure to
 * SsoErrorConsumer. startLogin sends the login stream's items to LoginSuccessConsumer and its
 * errors to LoginErrorConsumer, and does nothing on completion. Both rely on mPresenter being
 * attached before they are called.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;

import app.core.SsoContracts.SsoPresenter;
import app.core.SsoContracts.SsoViewProvider;

import com.meldalio.oneapp.authinterface.api.request.SSOTokenRequest;
import com.meldalio.oneapp.authinterface.api.response.SSOTokenResponse;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

public final class SsoPresenterImpl extends AbstractInteractor<SsoViewProvider> implements SsoPresenter {
    private final BundleService repository;

    public SsoPresenterImpl(BundleService bundleService) {
        this.repository = bundleService;
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void requestSsoToken(SSOTokenRequest sSOTokenRequest) {
        // Scheduling is set on the inner stream before the transformer is applied, so operators
        // the transformer adds see items already on the main thread; the returned disposable is
        // not kept, so the subscription lasts until the stream ends.
        Single.wrap(((SingleTransformer<SSOTokenResponse, SSOTokenResponse>) Preconditions.requireNonNull(this.mPresenter.getSsoTokenObservable(), "transformer is null")).apply(this.repository.fetchSsoToken(sSOTokenRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))).subscribe(new SsoResponseConsumer(this), new SsoErrorConsumer(this));
    }

    @Override
    @SuppressLint({"CheckResult"})
    public final void startLogin() {
        // As with the token request, the disposable is not kept, so the login stream runs until it
        // completes or fails.
        this.repository.getLoginCompletable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginSuccessConsumer(this), new LoginErrorConsumer(this), Functions.EMPTY_ACTION);
    }
}
