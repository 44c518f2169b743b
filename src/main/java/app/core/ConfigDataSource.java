/*
 * Reads and writes the Wi-Fi configuration through the gateway data manager. It also keeps the
 * overview-card flag in preferences, keyed by the device serial, so each router has its own
 * setting.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.WifiConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The router's Wi-Fi configuration (name, encryption, password), read and changed on the router in
 * use, and whether its card shows on the overview.
 */
public final class ConfigDataSource {

    private final String deviceSerial;
    private final HomeGatewayPreferences preferences;
    private final IGatewayDataManager gatewayDataManager;

    public ConfigDataSource(String deviceSerial, HomeGatewayPreferences preferences, IGatewayDataManager gatewayDataManager) {
        this.deviceSerial = deviceSerial;
        this.preferences = preferences;
        this.gatewayDataManager = gatewayDataManager;
    }

    public Observable<WifiConfig> wifiConfig() {
        // take(1) ends the stream after the first configuration, so a caller gets one value and
        // then completion instead of later updates.
        return gatewayDataManager.getWifiConfig().take(1);
    }

    public Completable save(String ssid, String encryption, String password) {
        // The fourth argument of changeWifiConfig is passed as null.
        return gatewayDataManager.changeWifiConfig(ssid, encryption, password, null);
    }

    public boolean isShownOnOverview() {
        // The flag is read for this data source's device serial only.
        return preferences.isShownOnOverview(deviceSerial);
    }

    public void setShownOnOverview(boolean shown) {
        preferences.storeShownOnOverview(deviceSerial, shown);
    }
}
