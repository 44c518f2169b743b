package app.core;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISCCredentials;

import retrofit2.HttpException;

/**
 * The credentials card: shows the user's hotspot user name and password once the card follows its
 * screen and whenever the card is dimmed; a new password replaces the shown one, and the backend's
 * 429 shows that no more new passwords may be asked for.
 */
public class ManageCredentialsPresenter extends ManageCredentialsContract.Presenter {
    static final int PASSWORD_LIMIT_REACHED = 429;

    public ManageCredentialsPresenter(ManageCredentialsContract.View view, ManageCredentialsInteractor interactor) {
        super(view, interactor);
    }

    @Override
    public void bindToLifecycle(io.reactivex.Observable<LifecycleEvent> lifecycle) {
        super.bindToLifecycle(lifecycle);
        refreshCredentials();
    }

    @Override
    public void refreshCredentials() {
        mView.setLoading(true);
        mCompositeDisposable.add(mInteractor.getCredentials().subscribe(this::showCredentials, error -> {
            Logger.error(error);
            mView.setLoading(false);
        }));
    }

    @Override
    public void requestPassword() {
        mView.setLoading(true);
        mCompositeDisposable.add(mInteractor.requestPassword().subscribe(credentials -> {
            showCredentials(credentials);
            mView.trackNewPasswordSuccess();
        }, error -> {
            mView.setLoading(false);
            if (error instanceof HttpException && ((HttpException) error).code() == PASSWORD_LIMIT_REACHED) {
                mView.setPasswordLimitReached(true);
                mView.trackPasswordLimitReached();
            } else {
                mView.trackPasswordError(String.valueOf(error.getMessage()));
            }
        }));
    }

    private void showCredentials(ISCCredentials credentials) {
        mView.setLoading(false);
        if (credentials.getUsername() == null || credentials.getPassword() == null) {
            mView.setCredentialsHint(false);
            return;
        }
        mView.setUsername(credentials.getUsername());
        mView.setPassword(credentials.getPassword());
        mView.setPasswordLimitReached(false);
    }
}
