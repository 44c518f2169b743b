/*
 * Forwards the mobile phone field's toggle state to the identification view, showing the loading
 * indicator while it is on and hiding it when it is off.
 */
package app.core;

final class MobilePhoneToggleListener implements ConsentForm.ToggleListener {
    private final EnterIdentificationPresenterImpl presenter;

    public MobilePhoneToggleListener(EnterIdentificationPresenterImpl enterIdentificationPresenterImpl) {
        this.presenter = enterIdentificationPresenterImpl;
    }

    @Override
    public final void onToggle(boolean visible) {
        presenter.mView.setLoadingVisible(visible);
    }
}
