package app.core;

import okhttp3.OkHttpClient;

/** The app's network parts that features take. */
public final class NetworkComponents {
    private NetworkComponents() {
    }

    /** Hands out a builder of the app's HTTP client (with its monitoring interceptors). */
    public interface ClientFactory {
        OkHttpClient.Builder newClientBuilder();
    }
}
