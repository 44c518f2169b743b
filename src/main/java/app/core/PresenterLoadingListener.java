package app.core;

/**
 * Forwards the form's loading flag to the presenter's view, disabling submit while loading.
 */
final class PresenterLoadingListener implements ConsentForm.Listener {
    private final ConnectServicePresenterImpl presenter;

    public PresenterLoadingListener(ConnectServicePresenterImpl connectServicePresenterImpl) {
        this.presenter = connectServicePresenterImpl;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        this.presenter.mView.setSubmitEnabled(!isLoading);
    }
}
