/*
 * Declares UPnP discovery: a general search by search target, with a default or an explicit
 * timeout, and a TR-64 gateway search that can also take a list of offline services; each result
 * is delivered through an Observable.
 */
package com.meldalio.oneapp.homegatewayinterface.utils;

import com.meldalio.oneapp.homegatewayinterface.data.entity.LocalGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.UpnpDevice;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.List;

import io.reactivex.Observable;

public interface IUpnpManager {

    long TIMEOUT_UPNP_QUICK_DISCOVERY = 5;
    long TIMEOUT_UPNP_SERVICE_REQ = 15;
    long TIMEOUT_UPNP_CACHE_REQ = 5;
    String URN_TR64v2_IGD = "urn:telekom-de:device:TO_InternetGatewayDevice:2";

    Observable<UpnpDevice> discoverUpnp(String searchTarget);

    Observable<UpnpDevice> discoverUpnp(String searchTarget, long timeoutInSeconds);

    Observable<LocalGateway> discoverTR64Gateway(long timeout);

    Observable<LocalGateway> discoverTR64Gateway(long timeout, List<IService> offlineServices);

}
