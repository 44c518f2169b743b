/*
 * Mirrors form validity onto the screen: each validity change enables or disables the submit
 * control through the presenter's view.
 */
package app.core;

final class FormVisibilityListener implements ConsentForm.Listener {

    private final ConnectServiceFormPresenter presenter;

    public FormVisibilityListener(ConnectServiceFormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onValidityChanged(boolean valid) {
        presenter.mView.setSubmitEnabled(valid);
    }
}
