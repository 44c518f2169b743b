/*
 * Common view of a home gateway; it is serializable, and AcsGateway and LocalGateway implement it.
 * Some values may be empty or null depending on the implementation: AcsGateway returns "" for
 * baseUrl and password, and LocalGateway returns null from getConnectedHosts.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

import com.meldalio.oneapp.service.data.entities.service.details.HgwDevice;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public interface IGateway extends Serializable {
    PhysicalLinkStatus broadbandStatus();

    Set<Protocol> compatibleProtocols();

    long createdOn();

    String deviceName();

    String deviceSerial();

    Set<GatewayFeature> gatewaySupportedFeatures();

    String baseUrl();

    boolean isActive();

    Object getRaw();

    String manufacturer();

    String modelName();

    String password();

    String updatedAt();

    boolean isTr64Compatible();

    boolean isTr69Compatible();

    HgwDevice hgwDevicesObj();

    List<Host> getConnectedHosts();
}
