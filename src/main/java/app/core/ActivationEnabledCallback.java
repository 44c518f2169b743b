/*
 * Consent form callback that allows activation only while the presenter's view has an offer and
 * that offer reports isEnableForActivation; a null offer yields false.
 */
package app.core;

final class ActivationEnabledCallback implements ConsentForm.Callback {
    private final ActivateAddonPresenter presenter;

    public ActivationEnabledCallback(ActivateAddonPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean isActivationEnabled() {
        return this.presenter.mView.getOffer() != null && this.presenter.mView.getOffer().isEnableForActivation();
    }
}
