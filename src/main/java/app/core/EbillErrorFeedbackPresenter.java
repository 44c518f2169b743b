package app.core;

/**
 * Shows the e-bill activation's error on start; back closes the screen, back to the activation.
 */
public final class EbillErrorFeedbackPresenter extends RetryablePresenter<ErrorFeedbackContract.View, MvpRouter, BaseInteractor>
        implements ErrorFeedbackContract.Presenter {

    public EbillErrorFeedbackPresenter(ErrorFeedbackContract.View view) {
        super(view);
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        mView.showError(null, null, null);
    }

    @Override
    public void onBackPressed() {
        mView.finish();
    }
}
