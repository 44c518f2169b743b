package app.core;

import com.facebook.Profile;

/**
 * Shows the Facebook profile to confirm; with no Facebook sign-in it goes back to the login method
 * selector. Confirm signs in with the Facebook account and opens the signed-in start screen; a
 * refusal shows the Facebook sign-in error. Cancel forgets the Facebook sign-in.
 */
public final class SocialLoginConfirmationPresenter
        extends BasePresenter<SocialLoginConfirmationContract.View, SocialLoginConfirmationContract.Router, SocialLoginConfirmationContract.Interactor>
        implements SocialLoginConfirmationContract.Presenter {

    static final int PICTURE_SIZE = 200;

    private final LoginService loginService;
    private final AnalyticsTracker analyticsTracker;
    private Profile profile;

    public SocialLoginConfirmationPresenter(SocialLoginConfirmationContract.View view,
            SocialLoginConfirmationContract.Interactor interactor, SocialLoginConfirmationContract.Router router,
            LoginService loginService, AnalyticsTracker analyticsTracker) {
        super(view, router, interactor);
        this.loginService = loginService;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        profile = mInteractor.getProfile();
        if (profile == null) {
            mRouter.openLoginMethodSelector();
            return;
        }
        mView.showUserDetails(profile.getProfilePictureUri(PICTURE_SIZE, PICTURE_SIZE), profile.getFirstName(), profile.getLastName());
    }

    @Override
    public void confirm() {
        if (profile != null) {
            mInteractor.login(profile);
        }
    }

    @Override
    public void cancel() {
        mInteractor.logOut();
        mRouter.openLoginMethodSelector();
    }

    @Override
    public void onLoginSuccess() {
        loginService.onLoggedIn();
        analyticsTracker.trackEvent("Onboarding", "login_success", new AnalyticsEvent());
        mRouter.openNextScreen();
    }

    @Override
    public void onLoginFailed(Throwable error) {
        Logger.error(error);
        mRouter.showError(mView.getViewContext().getString(R.string.auth__login__facebook__error__copy_1));
    }
}
