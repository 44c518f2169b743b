package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayStream;

import io.reactivex.Completable;

/**
 * The names the user gives the routers, kept on this phone by serial; a rename is announced on the
 * router stream so that the dashboard shows the new name.
 */
public final class GatewayNameService {

    private final IHomeGatewayPreferences preferences;
    private final IHomeGatewayStream stream;

    public GatewayNameService(IHomeGatewayPreferences preferences, IHomeGatewayStream stream) {
        this.preferences = preferences;
        this.stream = stream;
    }

    /** The name given to the router, or null when it was never renamed. */
    public String getName(String deviceSerial) {
        return preferences.getGatewayName(deviceSerial);
    }

    public Completable rename(String deviceSerial, String name) {
        return Completable.fromAction(() -> {
            preferences.storeGatewayName(deviceSerial, name);
            stream.emitGatewayNameChange(deviceSerial);
        });
    }
}
