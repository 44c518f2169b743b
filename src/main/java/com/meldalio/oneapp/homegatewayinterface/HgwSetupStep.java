package com.meldalio.oneapp.homegatewayinterface;

/**
 * The steps of the router's setup: the phases the step divider marks (unbox, connect, Wi-Fi,
 * register), the onboarding pages, the Wi-Fi connection by the router's code (scanned or typed)
 * and the router's device password.
 */
public enum HgwSetupStep {
    WELCOME,
    UNBOX_MAIN,
    PLACE1,
    PLUG1,
    CONNECT_MAIN,
    PAIR1,
    WIFI_CONNECTION_MAIN,
    WIFI_CONNECTION_SCAN_QR,
    WIFI_CONNECTION_MANUAL_CODE,
    REGISTER_ROUTER,
    INPUT_DEVICE_PASSWORD,
    STEP_DIVIDER
}
