package app.core;

import com.meldalio.oneapp.core.api.exception.RetrofitException;

/**
 * Presenter for the recovery feedback screen. It has no interactor, so the base class is given
 * null for it.
 */
public final class RecoveryFeedbackPresenter extends BasePresenter<AuthContract.View, AuthContract.Router, BaseInteractor> implements AuthContract.Presenter {
    protected final LanguageService resourceProvider;

    public RecoveryFeedbackPresenter(AuthContract.View recoveryFeedbackView, AuthContract.Router authRouter, LanguageService language) {
        super(recoveryFeedbackView, authRouter, null);
        this.resourceProvider = language;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The feedback text is shown only when the view reports that it has a message.
        if (this.mView.hasMessage()) {
            this.mView.showMessage(this.resourceProvider.getString(StringIds.FEEDBACK_MESSAGE, new Object[0]));
        }
    }

    /**
     * With a message, back opens the login method selector and leaves the view open. Otherwise the
     * view finishes before the landing screen opens.
     */
    @Override
    public final void navigateBack() {
        if (this.mView.hasMessage()) {
            this.mRouter.openLoginMethodSelector(this.mView.isAddNewService());
            return;
        }
        this.mView.finish();
        this.mRouter.openLandingScreen();
    }

    /**
     * Returns the cause's message for a RetrofitException that has a cause, "" if that message is
     * null or empty, and null for anything else.
     */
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
