/*
 * Declares the cellular side of connectivity. This covers access to the ConnectivityManager,
 * whether the current network is mobile (the overload takes a flag about being connected), and
 * mobile details and connection type. It also gives the operator name and coexistence.
 * ConnectionFactory supplies one shared instance.
 */
package de.meldalio.android.connectivitymanagement.cellular;

import android.net.ConnectivityManager;

import de.meldalio.android.connectivitymanagement.connection.model.MobileDetails;
import de.meldalio.collect.models.records.kpi.Coexistence;
import de.meldalio.collect.models.records.kpi.ConnectionType;

/** The cellular side of the connection. */
public interface CellularController {

    ConnectivityManager getConnectivityManager();

    boolean isCurrentNetworkMobile();

    boolean isCurrentNetworkMobile(boolean currentMustBeConnected);

    MobileDetails getCurrentMobileDetails();

    ConnectionType getMobileConnectionType(int networkSubtype);

    String getNetworkOperatorName();

    Coexistence getMobileCoexistence();
}
