/*
 * Drives the recovery input screen. onCreate builds a form around the input field, onStart
 * subscribes to its validity, and each true value starts a fetch of the entered text through the
 * interactor. The result comes back as onSuccess or onError, and onSuccess routes by whether a
 * recovery is in progress. onCreate must run before onStart, because onStart reads mForm without a
 * null check.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.Disposable;

import app.core.RecoveryContract.RecoveryInteractor;
import app.core.RecoveryContract.RecoveryPresenter;
import app.core.RecoveryContract.RecoveryRouter;
import app.core.RecoveryContract.RecoveryView;

import com.meldalio.oneapp.authinterface.cms.ILoginMethods;
import com.meldalio.oneapp.core.api.exception.RetrofitException;

import java.util.Objects;

public final class RecoveryPresenterImpl extends BasePresenter<RecoveryView, RecoveryRouter, RecoveryInteractor> implements RecoveryPresenter {
    protected final ILoginMethods loginMethods;
    protected final LanguageService resourceProvider;
    protected Disposable subscription;

    public RecoveryPresenterImpl(RecoveryView recoveryView, RecoveryInteractor recoveryInteractor, RecoveryRouter recoveryRouter, LanguageService language, ILoginMethods loginMethods) {
        super(recoveryView, recoveryRouter, recoveryInteractor);
        this.resourceProvider = language;
        this.loginMethods = loginMethods;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mView.setForgottenUsernameVisible(this.loginMethods.isForgottenUsernameButtonEnabled());
        // The field has type IDENTIFIER and the RECOVERY_LABEL string as its label, and the form
        // reports through the view's error dialog.
        this.mForm = ConsentDialogs.builder().withField(this.mView.getInputField().buildField(FormFieldBuilder.of(FormFieldType.IDENTIFIER, this.resourceProvider.getString(StringIds.RECOVERY_LABEL, new Object[0])))).build(this.mView.getErrorDialog());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only true validity values pass the predicate. Each one calls fetchUsername with the
        // current input text, so repeated true emissions start repeated fetches.
        this.subscription = Objects.requireNonNull(this.mForm.observeValid()).filter(UsernameValidPredicate.instance).subscribe(new UsernameSubscribeAction(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.subscription != null) {
            this.subscription.dispose();
            // Clearing the reference makes a second onStop do nothing.
            this.subscription = null;
        }
    }

    @Override
    public final void onBackClick() {
        if (this.mView.isRecoveryInProgress()) {
            this.mRouter.openRecoveryMethodSelector(this.mView.isAddNewService());
        } else {
            this.mRouter.openRecoveryLanding();
        }
    }

    @Override
    public final void onSuccess() {
        if (this.mView.isRecoveryInProgress()) {
            this.mRouter.openRecoveryPasswordScreen(this.mView.isAddNewService());
        } else {
            this.mRouter.openRecoveryFeedback();
        }
        // Progress is hidden after navigation in both branches; on failure, onError calls
        // showFailure instead.
        this.mForm.hideProgress();
    }

    @Override
    public final void onError(Throwable error) {
        Logger.log(error);
        this.mForm.showFailure();
    }

    @Override
    public final LoaderTransformer createLoader() {
        // The reset runs before every composer is created, which is once per fetch that the
        // interactor starts.
        NetworkErrorComposerFactory.reset();
        return NetworkErrorComposerFactory.createComposer(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public final void refreshForm() {
        if (this.mForm != null) {
            this.mForm.refresh();
        }
    }

    @Override
    public final String getErrorMessage(Throwable error) {
        // A RetrofitException whose cause has a null or empty message gives "". A cause message
        // "timeout" gives "timeout". Any other throwable, or a null cause, gives null.
        if ((error instanceof RetrofitException) && ((RetrofitException) error).cause != null) {
            String message = ((RetrofitException) error).cause.getMessage();
            return (message == null || message.isEmpty()) ? "" : ((RetrofitException) error).cause.getMessage();
        } else {
            return null;
        }
    }
}
