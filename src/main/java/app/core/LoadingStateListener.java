/*
 * Forwards each loading change reported by the form to the presenter's view as setFormLoading.
 */
package app.core;

final class LoadingStateListener implements ConsentForm.LoadingListener {
    private final ConnectServiceLoginPresenter presenter;

    public LoadingStateListener(ConnectServiceLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void setLoading(boolean loading) {
        this.presenter.mView.setFormLoading(loading);
    }
}
