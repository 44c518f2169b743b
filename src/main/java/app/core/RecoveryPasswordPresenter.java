/*
 * Runs the password recovery screen: onCreate labels the username field, shows the
 * forgotten-username link as the login-method settings say, and wires submit. Submission checks
 * the typed username before the interactor sends it. The interactor calls back onRecoverySent or
 * onRecoveryFailed, which end the button's loading state and either open the feedback screen or
 * put an error under the field.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.ILoginMethods;

/**
 * Presenter of the password recovery. The submit button sends the typed username; an empty one is
 * refused on the screen. A sent request opens the feedback; a failed one shows its error under the
 * field.
 */
public final class RecoveryPasswordPresenter extends BasePresenter<RecoveryPasswordContract.Screen, RecoveryPasswordContract.Router, RecoveryPasswordContract.Interactor>
        implements RecoveryPasswordContract.Presenter {

    private final LanguageService languageService;
    private final ILoginMethods loginMethods;

    public RecoveryPasswordPresenter(RecoveryPasswordContract.Screen view, RecoveryPasswordContract.Interactor interactor,
            RecoveryPasswordContract.Router router, LanguageService languageService, ILoginMethods loginMethods) {
        super(view, router, interactor);
        this.languageService = languageService;
        this.loginMethods = loginMethods;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getUsernameInput().setLabel(languageService.getString(R.string.auth__login__username));
        mView.setForgotUsernameButtonVisible(loginMethods.isForgottenUsernameButtonEnabled());
        // Submit is wired here rather than through the contract, so every submission passes
        // through onSubmitClicked.
        mView.getSubmitButton().setOnClickListener(v -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        // The text is trimmed first, so a field of only spaces counts as empty and is refused
        // without a request.
        String username = mView.getUsernameInput().getText().toString().trim();
        if (username.isEmpty()) {
            mView.getUsernameInput().setError(languageService.getString(R.string.auth__recovery__error_empty_username));
            mView.getValidationInstruction().onValidationResult(false);
            return;
        }
        // Clears an error left by an earlier try before the request starts.
        mView.getUsernameInput().setError(null);
        mView.getValidationInstruction().onValidationResult(true);
        // Loading stays on until one of the interactor's callbacks turns it off.
        mView.getSubmitButton().setLoading(true);
        mInteractor.recoverPassword(username);
    }

    @Override
    public void onForgotUsernameClicked() {
        // The screen's two flags are passed along, so the next screen continues the same flow.
        mRouter.openRecoveryUsername(mView.isDiscoverServicesParam(), mView.isAddNewServiceWithReturnFlow());
    }

    @Override
    public void onRecoverySent() {
        mView.getSubmitButton().setLoading(false);
        mRouter.openRecoveryFeedback(mView.isDiscoverServicesParam(), mView.isAddNewServiceWithReturnFlow());
    }

    @Override
    public void onRecoveryFailed(Throwable error) {
        mView.getSubmitButton().setLoading(false);
        // A refusal from the backend is shown as an unknown username; any other failure gets the
        // generic failure text.
        mView.getUsernameInput().setError(languageService.getString(AuthErrors.isRefusal(error)
                ? R.string.auth__recovery__error_unknown_username : R.string.auth__recovery__error_failed));
    }
}
