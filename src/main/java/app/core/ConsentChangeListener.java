/*
 * Toggle listener that passes each new toggle state straight to the presenter's
 * setNotificationEnabled, so both on and off reach the presenter.
 */
package app.core;

final class ConsentChangeListener implements ToggleView.OnToggleListener {
    private final BaseNotificationConsentPresenter presenter;

    public ConsentChangeListener(BaseNotificationConsentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onToggled(boolean z) {
        this.presenter.setNotificationEnabled(z);
    }
}
