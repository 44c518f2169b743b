/*
 * Runs the username recovery screen: onCreate labels the e-mail field, hides the call button when
 * the settings turn support off, and wires submit. Submission checks the address on the phone
 * before the interactor sends it. The interactor's callbacks end the loading state and either open
 * the feedback screen or show an error. Call and back go straight to the router.
 */
package app.core;

/**
 * Presenter of the username recovery. The submit button sends the typed e-mail address; a sent
 * request opens the feedback, a failed one shows its error under the field. The call button dials
 * the customer support; it is hidden when the settings name none.
 */
public final class RecoveryUsernamePresenter extends BasePresenter<RecoveryUsernameContract.Screen, RecoveryUsernameContract.Router, RecoveryUsernameContract.Interactor>
        implements RecoveryUsernameContract.Presenter {

    private final LanguageService languageService;
    private final AnalyticsTracker analyticsTracker;

    public RecoveryUsernamePresenter(RecoveryUsernameContract.Screen view, RecoveryUsernameContract.Interactor interactor,
            RecoveryUsernameContract.Router router, LanguageService languageService, AnalyticsTracker analyticsTracker) {
        super(view, router, interactor);
        this.languageService = languageService;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.getEmailInput().setLabel(languageService.getString(R.string.auth__recovery__email));
        if (!mInteractor.isCustomerSupportEnabled()) {
            mView.hideCallButton();
        }
        mView.getSubmitButton().setOnClickListener(v -> onSubmitClicked());
    }

    private void onSubmitClicked() {
        String email = mView.getEmailInput().getText().toString().trim();
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mView.getEmailInput().setError(languageService.getString(R.string.auth__recovery__error_email));
            return;
        }
        // Clears an error left by an earlier try before the request starts.
        mView.getEmailInput().setError(null);
        mView.getSubmitButton().setLoading(true);
        mInteractor.recoverUsername(email);
    }

    @Override
    public void onCallClicked() {
        // The event is recorded before the router opens the dialer.
        analyticsTracker.track("call_customer_support");
        // The number is read from the settings at click time, not kept from creation.
        mRouter.callCustomerSupport(mInteractor.getCustomerSupportNumber());
    }

    @Override
    public void onBackClicked() {
        mRouter.goBack();
    }

    @Override
    public void onRecoverySent() {
        mView.getSubmitButton().setLoading(false);
        mRouter.openRecoveryFeedback(mView.isDiscoverServicesParam(), mView.isAddNewServiceWithReturnFlow());
    }

    @Override
    public void onRecoveryFailed(Throwable error) {
        mView.getSubmitButton().setLoading(false);
        // A refusal is shown as an unknown address; any other failure gets the generic failure
        // text, as in the password recovery.
        mView.getEmailInput().setError(languageService.getString(AuthErrors.isRefusal(error)
                ? R.string.auth__recovery__error_unknown_email : R.string.auth__recovery__error_failed));
    }
}
