/*
 * Drives the username recovery screen. onCreate builds the form and sets the first view state,
 * onStart subscribes to form validity, and each true value submits the submit button's text
 * through the interactor. Results return as onError, or as onSuccess, which routes by whether the
 * view's input is valid. The customer support action is tracked and opens the success screen with
 * the configured number. onCreate must run before onStart, which reads mForm directly.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import app.core.UsernameRecoveryContract.UsernameRecoveryInteractor;
import app.core.UsernameRecoveryContract.UsernameRecoveryPresenter;
import app.core.UsernameRecoveryContract.UsernameRecoveryRouter;
import app.core.UsernameRecoveryContract.UsernameRecoveryView;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

import java.util.Objects;

public final class UsernameRecoveryPresenterImpl extends BasePresenter<UsernameRecoveryView, UsernameRecoveryRouter, UsernameRecoveryInteractor> implements UsernameRecoveryPresenter {
    protected final AnalyticsTracker analyticsTracker;
    protected final LanguageService resourceProvider;
    protected Disposable subscription;

    public UsernameRecoveryPresenterImpl(UsernameRecoveryView usernameRecoveryView, UsernameRecoveryInteractor usernameRecoveryInteractor, UsernameRecoveryRouter usernameRecoveryRouter, LanguageService language, AnalyticsTracker analyticsTracker) {
        super(usernameRecoveryView, usernameRecoveryRouter, usernameRecoveryInteractor);
        this.resourceProvider = language;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The USERNAME field is built from the view's submit button with the USERNAME_LABEL
        // string, and the form reports through getUsernameField.
        this.mForm = ConsentDialogs.builder().withField(this.mView.getSubmitButton().buildField(FormFieldBuilder.of(FormFieldType.USERNAME, this.resourceProvider.getString(StringIds.USERNAME_LABEL, new Object[0])))).build(this.mView.getUsernameField());
        // Progress is shown at creation only when customer support is disabled in settings. The
        // keyboard is hidden when the input is already valid.
        if (!this.mInteractor.isCustomerSupportEnabled()) {
            this.mView.showProgress();
        }
        if (this.mView.isInputValid()) {
            this.mView.hideKeyboard();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only true values pass, and each one starts a new submitUsername with the button's
        // current text.
        this.subscription = Objects.requireNonNull(this.mForm.observeValid()).filter(UsernameValidPredicate.instance).subscribe(new UsernameSubmitConsumer(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.subscription != null) {
            this.subscription.dispose();
            // Setting the reference to null makes a repeated onStop harmless and lets onStart
            // store a new one.
            this.subscription = null;
        }
    }

    @Override
    public final void onCustomerSupportClick() {
        this.analyticsTracker.track("call_customer_support");
        this.mRouter.openSuccessScreen(this.mInteractor.getCustomerSupportNumber());
    }

    @Override
    public final LoaderTransformer createLoader() {
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.createComposer(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public final void onError(Throwable error) {
        Logger.log(error);
        this.mForm.showFailure();
    }

    @Override
    public final void onSuccess() {
        // Valid input opens the support dialog with the view's hasCustomerSupport flag; otherwise
        // the login screen opens. hideProgress runs after either route.
        if (this.mView.isInputValid()) {
            this.mRouter.openCustomerSupportDialog(this.mView.hasCustomerSupport());
        } else {
            this.mRouter.openLoginScreen();
        }
        this.mForm.hideProgress();
    }

    @Override
    public final void refreshForm() {
        if (this.mForm != null) {
            this.mForm.refresh();
        }
    }

    @Override
    public final String getErrorMessage(Throwable error) {
        if ((error instanceof RetrofitException) && ((RetrofitException) error).cause != null) {
            String message = ((RetrofitException) error).cause.getMessage();
            return (message == null || message.isEmpty()) ? "" : ((RetrofitException) error).cause.getMessage();
        } else {
            return null;
        }
    }
}
