package app.core;

import android.content.Context;

/**
 * What the feature's API client is built from: the context, the name of its storage (the package
 * name with ".seamlessconnectivity"), the storage secret and the app's HTTP client factory.
 */
public class ApiConfig {
    public final Context context;
    public final String storageName;
    public final String storageSecret;
    public final NetworkComponents.ClientFactory clientFactory;

    public ApiConfig(Context context, String storageName, String storageSecret, NetworkComponents.ClientFactory clientFactory) {
        this.context = context;
        this.storageName = storageName;
        this.storageSecret = storageSecret;
        this.clientFactory = clientFactory;
    }
}
