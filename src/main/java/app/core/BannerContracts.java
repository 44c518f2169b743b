/*
 * Groups the services screen's view contract, which supplies the upgrade response, with its router
 * contract, which opens settings.
 */
package app.core;

public final class BannerContracts {

    public interface ServicesPresenterContract extends InputContracts.InputView<ServicesInputPresenter> {
        MagentaUpgradeResponse getUpgradeResponse();
    }
    public interface ServicesView extends ScreenRouter {
        void openSettings();
    }
}
