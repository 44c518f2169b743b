/*
 * Picks one displayable IPv4 and one IPv6 address from a host's address lists.
 */
package app.core;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.IPAddressDM;

import java.util.List;

/** The addresses of a device, as the router listed it. */
public final class DeviceDetailsInteractor {

    /**
     * Falls back to the host's single IP address when the IPv4 list yields nothing usable.
     */
    public String ipv4Address(Host host) {
        String address = first(host.getIpv4Address());
        return address != null ? address : host.getIpAddress();
    }

    public String ipv6Address(Host host) {
        return first(host.getIpv6Address());
    }

    private static String first(List<IPAddressDM> addresses) {
        if (addresses != null) {
            for (IPAddressDM address : addresses) {
                if (address != null && address.getAddress() != null && !address.getAddress().isEmpty()) {
                    return address.getAddress();
                }
            }
        }
        return null;
    }
}
