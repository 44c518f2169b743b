package app.core;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Answers the router's 401 with the credentials of the router in use, once: a second 401 for the
 * same request means the password is wrong, and the router's stream is told.
 */
public final class GatewayAuthenticator implements Authenticator {

    private final JsonMapper jsonMapper;
    private GatewayCredentials credentials;
    private GatewayStreamRepository streamRepository;

    public GatewayAuthenticator(JsonMapper jsonMapper) {
        this.jsonMapper = jsonMapper;
    }

    void attach(GatewayCredentials credentials, GatewayStreamRepository streamRepository) {
        this.credentials = credentials;
        this.streamRepository = streamRepository;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        if (credentials == null || response.request().header("Authorization") != null) {
            if (streamRepository != null) {
                streamRepository.onUnauthorized();
            }
            return null;
        }
        String password = credentials.getPassword() == null ? "" : credentials.getPassword();
        return response.request().newBuilder()
                .header("Authorization", Credentials.basic(credentials.getUsername(), password))
                .build();
    }
}
