package app.core;

import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

/**
 * Hands out the phone's Wi-Fi helper of the home router screens.
 */
public interface WifiHelperProvider {

    IHgwWifiManager getWifiHelper();
}
