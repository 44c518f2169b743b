package app.core;

/**
 * Adapts the form's validity callback to CallListOtpPresenter: each change is passed unchanged to
 * onFormValidityChanged.
 */
final class FormValidityListener implements ConsentForm.Listener {
    private final CallListOtpPresenter presenter;

    public FormValidityListener(CallListOtpPresenter callListOtpPresenter) {
        this.presenter = callListOtpPresenter;
    }

    @Override
    public final void onValidityChanged(boolean z) {
        CallListOtpPresenter.onFormValidityChanged(this.presenter, z);
    }
}
