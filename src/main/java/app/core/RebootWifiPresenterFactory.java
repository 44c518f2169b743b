/*
 * Asks the router in use to reboot and returns the data manager's Completable unchanged, so the
 * caller decides when it runs and on which thread.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;

import io.reactivex.Completable;

/**
 * The reboot screen's way to the router in use.
 */
public final class RebootWifiPresenterFactory {

    private final IGatewayDataManager gatewayDataManager;

    public RebootWifiPresenterFactory(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    public Completable reboot() {
        return gatewayDataManager.rebootDevice();
    }
}
