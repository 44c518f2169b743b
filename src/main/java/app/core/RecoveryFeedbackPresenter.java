package app.core;

/**
 * Presenter of the recovery feedback screen. It has no interactor: the back button leads to the
 * login, in the flow the recovery was started in.
 */
public final class RecoveryFeedbackPresenter extends BasePresenter<RecoveryFeedbackContract.Screen, RecoveryFeedbackContract.Router, BaseInteractor>
        implements RecoveryFeedbackContract.Presenter {
    protected final LanguageService resourceProvider;

    public RecoveryFeedbackPresenter(RecoveryFeedbackContract.Screen recoveryFeedbackView, RecoveryFeedbackContract.Router authRouter, LanguageService language) {
        super(recoveryFeedbackView, authRouter, null);
        this.resourceProvider = language;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.mView.setBackButtonText(this.resourceProvider.getString(R.string.auth__recovery__back_to_login));
    }

    @Override
    public final void onBackClicked() {
        this.mRouter.openLogin(this.mView.isDiscoverServicesParam(), this.mView.isAddNewServiceWithReturnFlow());
    }
}
