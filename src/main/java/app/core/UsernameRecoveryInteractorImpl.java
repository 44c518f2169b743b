/*
 * Submits a username through the repository for the username recovery presenter, and answers the
 * customer support queries directly from IAuthSettings.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import app.core.UsernameRecoveryContract.UsernameRecoveryInteractor;
import app.core.UsernameRecoveryContract.UsernameRecoveryPresenter;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import javax.inject.Inject;

public final class UsernameRecoveryInteractorImpl extends AbstractInteractor<UsernameRecoveryPresenter> implements UsernameRecoveryInteractor {
    private final IAuthSettings authSettings;
    private final UsernameRepository repository;

    @Inject
    public UsernameRecoveryInteractorImpl(IAuthSettings authSettings, UsernameRepository usernameRepo) {
        this.authSettings = authSettings;
        this.repository = usernameRepo;
    }

    @Override
    public final void submitUsername(String username) {
        // subscribeOn acts on the upstream wherever it is placed, so the request still subscribes
        // on io and its result is delivered on the main thread before the presenter's loader wraps
        // it. Completion goes to UsernameSubmittedAction, and errors go through
        // UsernameSubmitErrorConsumer to onError.
        this.mCompositeDisposable.add(Completable.wrap(this.mPresenter.createLoader().apply(this.repository.submitUsername(username).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()))).subscribe(new UsernameSubmittedAction(this), new UsernameSubmitErrorConsumer(this)));
    }

    @Override
    public final boolean isCustomerSupportEnabled() {
        return this.authSettings.isCustomerSupportButtonEnabled();
    }

    @Override
    public final String getCustomerSupportNumber() {
        return this.authSettings.getCustomerSupportNumber();
    }
}
