package app.core;

import android.content.Context;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;
import com.meldalio.oneapp.homegatewayinterface.utils.IHgwWifiManager;

/**
 * What the reboot screen's presenter needs of the screen: its context, the phone's Wi-Fi (the
 * network to come back to) and the area's builder (the screen to go to afterwards).
 */
public final class RebootViewDependencies {

    public final Context context;
    public final IHgwWifiManager wifiHelper;
    public final IHomeGatewayBuilder builder;

    public RebootViewDependencies(Context context, IHgwWifiManager wifiHelper, IHomeGatewayBuilder builder) {
        this.context = context;
        this.wifiHelper = wifiHelper;
        this.builder = builder;
    }
}
