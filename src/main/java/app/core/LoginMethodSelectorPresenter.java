/*
 * On creation it fills the header and the list, and shows the purchase entry only when the auth
 * settings enable it. A click is tracked by the method's name and then routed: Facebook to the SDK
 * login, every other method to openLogin with the view's current flags. The Facebook outcome
 * callbacks become the social-login confirmation or an error message.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettingsProvider;

/**
 * Presenter of the login method selector: lists the methods, opens the chosen one, and reports the
 * Facebook login's outcome.
 */
public final class LoginMethodSelectorPresenter extends BasePresenter<LoginMethodSelectorContract.View, LoginMethodSelectorContract.Router, LoginMethodSelectorContract.Interactor>
        implements LoginMethodSelectorContract.Presenter {

    private final SessionManager authManager;
    private final IAuthSettingsProvider configService;
    private final AnalyticsTracker analyticsService;

    public LoginMethodSelectorPresenter(LoginMethodSelectorContract.View view, LoginMethodSelectorContract.Interactor interactor,
            LoginMethodSelectorContract.Router router, SessionManager authManager, IAuthSettingsProvider configService,
            AnalyticsTracker analyticsService) {
        super(view, router, interactor);
        this.authManager = authManager;
        this.configService = configService;
        this.analyticsService = analyticsService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.setSelectMethodsHeader(mView.getViewContext().getString(R.string.auth__login_method__header));
        mView.setLoginMethods(mInteractor.getLoginMethods());
        if (configService.getAuthSettings().isPurchaseSubscriptionServiceEnabled()) {
            mView.showPurchaseContainer();
        }
    }

    @Override
    public void onLoginMethodClicked(LoginMethod method) {
        analyticsService.trackButtonClick(method.name());
        // Facebook returns early, so the auto-login, discovery and return-flow flags never reach
        // it.
        if (method == LoginMethod.FACEBOOK) {
            mRouter.openFacebookLogin();
            return;
        }
        // The three flags are read from the view at click time and passed through unchanged.
        mRouter.openLogin(method, mView.isAutoLogin(), mView.isDiscoverServices(), mView.isAddNewServiceWithReturnFlow());
    }

    @Override
    public void onPurchaseClicked() {
        // The purchase URL is read from the auth settings anew at each click.
        mRouter.openUrl(configService.getAuthSettings().getPurchaseSubscriptionServiceUrl());
    }

    @Override
    public void onFacebookLogin() {
        mRouter.openSocialLoginConfirmation();
    }

    @Override
    public void onFacebookLoginError() {
        mRouter.showError(mView.getViewContext().getString(R.string.auth__login__facebook__error__copy_1));
    }
}
