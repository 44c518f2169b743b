package de.meldalio.android.connectivitymanagement.models;

/**
 * The user name and password a hotspot's WISPr login takes. toString leaves the password out.
 */
public class HotspotCredentials {

    private final String username;

    private final String password;

    public HotspotCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return "HotspotCredentials{username=" + username + "}";
    }
}
