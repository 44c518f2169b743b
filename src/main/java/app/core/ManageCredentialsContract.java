/*
 * Declares the view and presenter of the hotspot credentials card. The view only shows state and
 * reports tracking events; the presenter refreshes or renews the password through the interactor.
 */
package app.core;

/** The seamless connectivity credentials card: the hotspot user name and password, a new password on request. */
public final class ManageCredentialsContract {
    /**
     * Holds only nested types and is never instantiated.
     */
    private ManageCredentialsContract() {
    }

    public interface View extends BaseContract.BaseView<Presenter> {
        void setLoading(boolean loading);

        void setCredentialsHint(boolean showUnderscores);

        void setUsername(String username);

        void setPassword(String password);

        void setPasswordLimitReached(boolean passwordLimitReached);

        void setContainerEnabled(boolean enabled);

        void trackNewPasswordSuccess();

        void trackPasswordLimitReached();

        void trackPasswordError(String errorMessage);
    }

    /**
     * Passes no router: the card doesn't navigate.
     */
    public abstract static class Presenter extends BasePresenter<View, Object, ManageCredentialsInteractor> {
        protected Presenter(View view, ManageCredentialsInteractor interactor) {
            super(view, null, interactor);
        }

        public abstract void refreshCredentials();

        public abstract void requestPassword();
    }
}
