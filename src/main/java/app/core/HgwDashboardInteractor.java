package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.data.entity.LocalGateway;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;
import com.meldalio.oneapp.homegatewayinterface.utils.IUpnpManager;

import io.reactivex.Maybe;

/**
 * The router dashboard's work: whether the phone is on Wi-Fi, and the router of the home network
 * found (it becomes the router in use, the time it was read is kept and told).
 */
public final class HgwDashboardInteractor {

    private final HomeGatewayComponents gatewayInteractor;
    private final IHgwWifiManager wifiInteractor;
    private final IUpnpManager cpeInteractor;
    private final GatewayRepository gatewayRepository;
    private final HgwNavigator rebootInteractor;
    private final IHomeGatewayPreferences restoreInteractor;
    private final GatewayStorage statusInteractor;

    public HgwDashboardInteractor(HomeGatewayComponents gatewayInteractor, IHgwWifiManager wifiInteractor, IUpnpManager cpeInteractor,
                                  GatewayRepository gatewayRepository, HgwNavigator rebootInteractor,
                                  IHomeGatewayPreferences restoreInteractor, GatewayStorage statusInteractor) {
        this.gatewayInteractor = gatewayInteractor;
        this.wifiInteractor = wifiInteractor;
        this.cpeInteractor = cpeInteractor;
        this.gatewayRepository = gatewayRepository;
        this.rebootInteractor = rebootInteractor;
        this.restoreInteractor = restoreInteractor;
        this.statusInteractor = statusInteractor;
    }

    public boolean isWifiConnected() {
        return !wifiInteractor.wifiDisabled();
    }

    /** The router of the home network; empty when none answers. */
    public Maybe<LocalGateway> findGateway() {
        return gatewayInteractor.discoverGateway().firstElement().doOnSuccess(gateway -> {
            restoreInteractor.storeLastUpdatedTime(gateway.deviceSerial(), System.currentTimeMillis());
            gatewayInteractor.stream.emitUpdatedTime(gateway.deviceSerial());
        });
    }
}
