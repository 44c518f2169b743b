package app.core;

/**
 * Shows the error on start; the back button closes the error screen, back to the router screen
 * that opened it.
 */
public final class HgwErrorFeedbackPresenter extends RetryablePresenter<HgwErrorFeedbackContract.View, MvpRouter, HgwErrorFeedbackInteractor>
        implements HgwErrorFeedbackContract.Presenter {

    public HgwErrorFeedbackPresenter(HgwErrorFeedbackContract.View view, HgwErrorFeedbackInteractor interactor) {
        super(view, null);
        mInteractor = interactor;
        interactor.setPresenter(this);
    }

    @Override
    protected void loadContent() {
        super.loadContent();
        mView.showError(null, null, null);
    }

    @Override
    public void retry() {
        mView.finish();
    }
}
