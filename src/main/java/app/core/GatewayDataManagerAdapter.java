package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;

import io.reactivex.Observable;

/**
 * What the router's details page reads of the router in use: the number of its time rules.
 */
public final class GatewayDataManagerAdapter {

    private final IGatewayDataManager gatewayDataManager;

    public GatewayDataManagerAdapter(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    public Observable<Integer> timeRulesCount() {
        return gatewayDataManager.getTotalTimeRulesCount().take(1);
    }
}
