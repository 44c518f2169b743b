package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The steering SDK's host settings, read from the setting assets/sdk.properties; a system property
 * of the same name with the prefix "oneapp." takes precedence (the connectivity check).
 */
public final class SdkSettings {

    private SdkSettings() {
    }

    public static String get(Context context, String name, String fallback) {
        Properties settings = new Properties();
        try (InputStream in = context.getAssets().open("sdk.properties")) {
            settings.load(in);
        } catch (IOException e) {
            // no setting file: the fallback
        }
        return System.getProperty("oneapp." + name, settings.getProperty(name, fallback));
    }
}
