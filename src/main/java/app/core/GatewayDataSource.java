package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import io.reactivex.Observable;

/**
 * The router settings screens' reads and writes of the router in use.
 */
public final class GatewayDataSource {

    public final IGatewayDataManager gatewayDataManager;

    public GatewayDataSource(IGatewayDataManager gatewayDataManager) {
        this.gatewayDataManager = gatewayDataManager;
    }

    /** Sets the radio's channel; 0 lets the router choose. */
    public Observable<String> setChannel(Radio radio, int channel) {
        return gatewayDataManager.setChannelForRadioBand(radio.getName(), channel);
    }
}
