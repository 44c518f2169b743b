/*
 * Runs the username fetch for the recovery presenter and reports completion or failure back to it.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import app.core.RecoveryContract.RecoveryInteractor;
import app.core.RecoveryContract.RecoveryPresenter;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RecoveryInteractorImpl extends AbstractInteractor<RecoveryPresenter> implements RecoveryInteractor {
    private final UsernameRepository repository;

    public RecoveryInteractorImpl(UsernameRepository usernameRepo) {
        this.repository = usernameRepo;
    }

    @Override
    public final void fetchUsername(String msisdnOrEmail) {
        // The request subscribes on the io scheduler and delivers on the main thread. It is
        // wrapped by the presenter's loader, and its disposable joins mCompositeDisposable.
        // Completion calls onSuccess and errors call onError.
        this.mCompositeDisposable.add(Completable.wrap(this.mPresenter.createLoader().apply(this.repository.fetchUsername(msisdnOrEmail).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))).subscribe(new UsernameCompleteAction(this), new UsernameErrorConsumer(this)));
    }
}
