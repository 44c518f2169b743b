package app.core;

/**
 * The service feedback error screen's presenter: retry closes the screen so the step it came from
 * runs again (the result tells it so); back closes it.
 */
public final class ServiceFeedbackErrorPresenter
        extends RetryablePresenter<ServiceFeedbackErrorContract.Screen, MvpRouter, BaseInteractor>
        implements ServiceFeedbackErrorContract.Presenter {

    public ServiceFeedbackErrorPresenter(ServiceFeedbackErrorContract.Screen screen) {
        super(screen);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        mView.setResult(android.app.Activity.RESULT_OK);
        mView.finish();
    }

    @Override
    public void onBackClicked() {
        mView.setResult(android.app.Activity.RESULT_CANCELED);
        mView.finish();
    }
}
