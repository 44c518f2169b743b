package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;

import java.util.List;

import io.reactivex.Observable;

/**
 * The router's radios (one a band) and the channel each uses, read from the router in use.
 */
public final class RadioChannelDataSource {

    private final IGatewayDataManager gatewayDataManager;
    private final GatewayConfig settings;

    public RadioChannelDataSource(IGatewayDataManager gatewayDataManager, GatewayConfig settings) {
        this.gatewayDataManager = gatewayDataManager;
        this.settings = settings;
    }

    public Observable<List<Radio>> radios() {
        return gatewayDataManager.getBandDetails();
    }

    public Observable<String> setChannel(Radio radio, int channel) {
        return gatewayDataManager.setChannelForRadioBand(radio.getName(), channel);
    }
}
