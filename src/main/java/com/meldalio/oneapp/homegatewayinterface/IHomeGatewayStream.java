package com.meldalio.oneapp.homegatewayinterface;

import io.reactivex.Observable;

/**
 * The home router's events that screens follow: the setup screen to show next, and the router whose
 * password no longer opens its SOAP interface (by serial), the router that was renamed (by serial).
 */
public interface IHomeGatewayStream {

    void emitSetupGatewayScreen(HgwSetupStep screen);

    Observable<HgwSetupStep> setupGatewayScreens();

    void emitUnauthorized(String cpeSerial);

    Observable<String> unauthorizedGateways();

    void emitGatewayNameChange(String cpeSerial);

    Observable<String> getGatewayNameChangeSubject();

    /** The router (by serial) whose state was read anew. */
    void emitUpdatedTime(String cpeSerial);

    Observable<String> getUpdatedTimeSubject();
}
