package app.core;

/**
 * The user name and password with which the router's SOAP interface is called.
 */
public final class GatewayCredentials {

    private final String username;
    private final String password;

    public GatewayCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
