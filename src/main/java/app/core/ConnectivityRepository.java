package app.core;

import de.meldalio.android.connectivitymanagement.common.ApiClient;

/** The feature's stored choice and its HTTP client. */
public class ConnectivityRepository {
    public final ConnectivityDataSource dataSource;
    public final ApiClient client;

    public ConnectivityRepository(ConnectivityDataSource dataSource, ApiClient client) {
        this.dataSource = dataSource;
        this.client = client;
    }
}
