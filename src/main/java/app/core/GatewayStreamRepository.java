package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

/**
 * Tells the app's home router stream what happens to one router's calls: a refused password drops
 * the stored one and is announced for that router's serial.
 */
public final class GatewayStreamRepository {

    private final String cpeSerial;
    private final IHomeGatewayPreferences preferences;
    private final IHomeGatewayStream stream;

    public GatewayStreamRepository(String cpeSerial, IHomeGatewayPreferences preferences, IHomeGatewayStream stream) {
        this.cpeSerial = cpeSerial;
        this.preferences = preferences;
        this.stream = stream;
    }

    public void onUnauthorized() {
        preferences.storeGatewayPassword(cpeSerial, null);
        stream.emitUnauthorized(cpeSerial);
    }
}
