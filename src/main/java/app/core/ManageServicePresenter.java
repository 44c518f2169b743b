/*
 * Presenter wired to the settings contracts; unlike the other banner presenters, it takes the
 * service product id from its view instead of returning null.
 */
package app.core;

public final class ManageServicePresenter extends BaseBannerPresenter<SettingsContracts.SettingsView, SettingsContracts.SettingsRouter, SettingsContracts.SettingsInteractor> implements SettingsContracts.SettingsPresenter {

    public ManageServicePresenter(SettingsContracts.SettingsView settingsView, SettingsContracts.SettingsInteractor settingsInteractor, SettingsContracts.SettingsRouter settingsRouter) {
        super(settingsView, settingsRouter, settingsInteractor);
    }

    /**
     * Delegates to the view, so the result is whatever SettingsView.getServiceProductId reports,
     * including null.
     */
    @Override
    public final String getServiceProductId() {
        return mView.getServiceProductId();
    }
}
