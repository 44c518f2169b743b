package com.meldalio.oneapp.homegatewayinterface;

import android.content.Context;
import android.content.Intent;

/**
 * The home router area's entry for the rest of the app: the screens it opens.
 */
public interface IHomeGatewayBuilder {

    /**
     * The home router's overview (the router tab of the home screen).
     *
     * @param afterSetup whether a router setup has just ended
     */
    Intent provideHomeGatewayIntent(Context context, boolean afterSetup);

    /**
     * The devices of a home of the cloud path (the fixed-internet service's router).
     *
     * @param serviceCategory the service's analytics tags
     */
    Intent provideHostsActivityIntent(Context context, String productId, String homeId, java.util.HashMap<String, String> serviceCategory);
}
