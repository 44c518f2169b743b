package app.core;

import android.text.InputType;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

import com.meldalio.oneapp.core.api.model.ErrorResponse;

import retrofit2.HttpException;

/**
 * Presenter of the login screen. The login button sends the typed username and password; both
 * must be filled. A refusal of the backend (HTTP 401) shows the error on both fields; a refusal
 * that names a legacy app or a restricted account opens its screen; another failure is shown as an
 * alert. On success the return flow finishes with its result, else the
 * start screen of a signed-in user opens.
 */
public final class LoginPresenter extends BasePresenter<LoginContract.View, LoginContract.Router, LoginContract.Interactor>
        implements LoginContract.Presenter {

    /** The error code of the backend's refusal of an app version it no longer serves. */
    static final String LEGACY_APP = "LEGACY_APP";
    /** The error code of the backend's refusal of an account that needs more credentials. */
    static final String ACCESS_RESTRICTED = LoginResult.ACCESS_RESTRICTED.name();

    private final LoginService loginService;
    private final PermissionManager permissionManager;
    private final AnalyticsTracker analyticsManager;
    private final AlertManager dialogManager;
    private final IGlobalSettings globalSettings;
    private final IAuthSettings authSettings;

    public LoginPresenter(LoginContract.View view, LoginContract.Interactor interactor, LoginContract.Router router,
            LoginService loginService, PermissionManager permissionManager, AnalyticsTracker analyticsManager,
            AlertManager dialogManager, IGlobalSettings globalSettings, IAuthSettings authSettings) {
        super(view, router, interactor);
        this.loginService = loginService;
        this.permissionManager = permissionManager;
        this.analyticsManager = analyticsManager;
        this.dialogManager = dialogManager;
        this.globalSettings = globalSettings;
        this.authSettings = authSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getUserNameField().setLabel(mView.getViewContext().getString(R.string.auth__login__username));
        mView.getPasswordField().setLabel(mView.getViewContext().getString(R.string.auth__login__password));
        mView.getPasswordField().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mView.setDiscoverServiceFailVisible(false);
        mView.setForgotCredentialsVisible(true);
        mView.getLoginButton().setOnClickListener(v -> onLoginClicked());
    }

    @Override
    public void onLoginClicked() {
        String username = mView.getUserNameField().getText().toString().trim();
        String password = mView.getPasswordField().getText().toString();
        if (username.isEmpty() || password.isEmpty()) {
            showRefusal(R.string.auth__login__error_empty_credentials);
            return;
        }
        mView.showValidationError(null);
        if (mView.getValidationInstruction() != null) {
            mView.getValidationInstruction().onValidationResult(true);
        }
        mView.getLoginButton().setLoading(true);
        mView.setForgotCredentialsEnabled(false);
        mInteractor.login(username, password);
    }

    @Override
    public void onForgotCredentialsClicked() {
        mRouter.openForgotCredentials();
    }

    @Override
    public void onLoginSuccess(String username) {
        mView.getLoginButton().setLoading(false);
        mView.setForgotCredentialsEnabled(true);
        loginService.onLoggedIn();
        AnalyticsEvent event = new AnalyticsEvent();
        analyticsManager.trackEvent(mView.isDiscoverServices() ? "Connect Service via Login" : "Onboarding", "login_success", event);
        if (mView.isAddNewServiceWithReturnFlow()) {
            mView.finishWithResult(true);
            return;
        }
        mRouter.openNextScreen();
    }

    @Override
    public void onLoginFailed(Throwable error) {
        mView.getLoginButton().setLoading(false);
        mView.setForgotCredentialsEnabled(true);
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("error", String.valueOf(getErrorMessage(error)));
        analyticsManager.trackEvent(mView.isDiscoverServices() ? "Connect Service via Login" : "Onboarding", "login_failed", event);
        // The backend's answer names why it refused: a legacy app or a restricted account.
        ErrorResponse answer = ErrorResponse.from(error);
        if (answer != null && LEGACY_APP.equals(answer.getCode())) {
            mRouter.openLegacyAppMessage(answer);
            return;
        }
        if (answer != null && ACCESS_RESTRICTED.equals(answer.getCode()) && !mView.isAccessRestricted()) {
            mRouter.openAccessRestricted(mView.getUserNameField().getText().toString().trim());
            return;
        }
        if (error instanceof HttpException && ((HttpException) error).code() == 401) {
            showRefusal(R.string.auth__login__error_wrong_credentials);
            return;
        }
        dialogManager.show(mView.getViewContext().getString(R.string.auth__login__error_failed), true);
    }

    private void showRefusal(int text) {
        mView.showValidationError(mView.getViewContext().getString(text));
        if (mView.getValidationInstruction() != null) {
            mView.getValidationInstruction().onValidationResult(false);
        }
    }

    @Override
    public void onForgotCredentials() {
        onForgotCredentialsClicked();
    }

    @Override
    public void onEditorDone() {
        onLoginClicked();
    }

    @Override
    public void onSkip() {
        mView.finishWithResult(false);
    }

    @Override
    public void onScreenShown() {
        String username = mInteractor.getLastUsername();
        mView.setUserName(username == null ? "" : username);
        mView.setLoadingState(false);
    }
}
