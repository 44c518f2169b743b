/*
 * Thin wrapper that hands the presenter the data manager's stream of hosts connected to the
 * gateway, adding no filtering or threading of its own.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.util.List;

import io.reactivex.Observable;

/**
 * The hosts of the router in use, to choose from.
 */
public final class SelectDevicesInteractor {

    private final IGatewayDataManager gatewayDataManager;

    public SelectDevicesInteractor(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    public Observable<List<Host>> hosts() {
        return gatewayDataManager.getAllHostConnectedToGateway();
    }
}
