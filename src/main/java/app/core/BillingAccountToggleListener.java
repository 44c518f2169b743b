/*
 * Forwards the billing account number field's toggle state to the identification view, showing the
 * loading indicator while it is on and hiding it when it is off.
 */
package app.core;

final class BillingAccountToggleListener implements ConsentForm.ToggleListener {
    private final EnterIdentificationPresenterImpl presenter;

    public BillingAccountToggleListener(EnterIdentificationPresenterImpl enterIdentificationPresenterImpl) {
        this.presenter = enterIdentificationPresenterImpl;
    }

    @Override
    public final void onToggle(boolean visible) {
        presenter.mView.setLoadingVisible(visible);
    }
}
