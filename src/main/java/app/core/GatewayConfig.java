package app.core;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The home router's local settings, read from the setting assets/hgw.properties; a system property
 * of the same name with the prefix "oneapp." takes precedence: where discovery is sent, the user
 * name of the router's SOAP interface, the reboot wait.
 */
public final class GatewayConfig {

    private final Properties settings = new Properties();

    public GatewayConfig(Context context) {
        try (InputStream in = context.getAssets().open("hgw.properties")) {
            settings.load(in);
        } catch (IOException e) {
            Logger.error(e);
        }
    }

    private String setting(String name, String fallback) {
        return System.getProperty("oneapp." + name, settings.getProperty(name, fallback));
    }

    public String getSsdpHost() {
        return setting("ssdpHost", "127.0.0.1");
    }

    public int getSsdpPort() {
        return Integer.parseInt(setting("ssdpPort", "1900"));
    }

    public String getUsername() {
        return setting("gatewayUsername", "");
    }

    public int getRebootSeconds() {
        return Integer.parseInt(setting("rebootSeconds", "120"));
    }
}
