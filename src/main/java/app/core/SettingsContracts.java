/*
 * Contracts for the settings banner; beyond the base banner contracts, only the view adds a
 * method, getServiceProductId, which ManageServicePresenter relies on.
 */
package app.core;

public final class SettingsContracts {

    public interface SettingsPresenter extends BannerContract.Presenter {
    }

    public interface SettingsView extends BannerContract.View2<SettingsPresenter> {
        String getServiceProductId();
    }

    public interface SettingsInteractor extends BannerContract.Interactor<SettingsPresenter> {
    }

    public interface SettingsRouter extends BannerContract.Router {
    }
}
