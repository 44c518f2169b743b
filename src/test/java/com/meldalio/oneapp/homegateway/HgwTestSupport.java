package com.meldalio.oneapp.homegateway;

import android.os.Looper;


import app.core.AppComponentImpl;
import app.core.HomeGatewayComponents;
import app.core.ServiceLocator;
import stubs.servers.RouterStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the router stand-in and points the app's discovery at it (the settings oneapp.ssdpHost and
 * oneapp.ssdpPort); finds the router as the router screens do, with the password the setup stored.
 */
public final class HgwTestSupport {

    public static final String SERIAL = "HR3-000123";
    public static final String PASSWORD = "Router-Pass-1";

    private HgwTestSupport() {
    }

    public static RouterStub startRouter() throws Exception {
        RouterStub router = RouterStub.start();
        System.setProperty("oneapp.ssdpHost", "127.0.0.1");
        System.setProperty("oneapp.ssdpPort", String.valueOf(router.ssdpPort()));
        System.setProperty("oneapp.rebootSeconds", "1");
        return router;
    }

    public static HomeGatewayComponents connect(String password) {
        HomeGatewayComponents hgw = ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents();
        hgw.preferences.storeGatewayPassword(SERIAL, password);
        hgw.discoverGateway().blockingFirst();
        return hgw;
    }

}
