/*
 * Supplies the environment values of ApiClientFactory. The constructor loads the
 * environment.properties asset once into settings, and most getters then read through setting(),
 * where a system property wins over the asset. The in-flight list URLs come from SdkSettings
 * instead, the version from the package manager and the session id from the shared AppSession.
 * Every getClient call returns the same OkHttpClient.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import okhttp3.OkHttpClient;

/**
 * The environment read from the setting assets/environment.properties. A system property of the
 * same name with the prefix "oneapp." (e.g. -Doneapp.baseUrl=http://127.0.0.1:8089/) takes
 * precedence, so a run can point the app at another server without a code change.
 */
public final class AppConfigImpl implements ApiClientFactory {

    private final Context context;
    private final AppSession appSession;
    /**
     * Stays empty if the asset fails to load, and then every setting() lookup falls back to its
     * system property or null.
     */
    private final Properties settings = new Properties();
    private final OkHttpClient client = new OkHttpClient();

    public AppConfigImpl(Context context, AppSession appSession) {
        this.context = context;
        this.appSession = appSession;
        try (InputStream in = context.getAssets().open("environment.properties")) {
            settings.load(in);
        } catch (IOException e) {
            // A load failure is only logged, so the object is still built and the getters must
            // cope with null settings.
            Logger.error(e);
        }
    }

    private String setting(String name) {
        // Returns null when neither the system property nor the asset has the name;
        // getBannerBaseUrl, for example, then falls back to the base URL.
        return System.getProperty("oneapp." + name, settings.getProperty(name));
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }

    @Override
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so this method returns either the package's version name or
            // throws; the catch path never returns null.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getBaseUrl() {
        return setting("baseUrl");
    }

    /** The setting bannerBaseUrl; the backend's base URL when the environment names none. */
    @Override
    public String getBannerBaseUrl() {
        final String url = setting("bannerBaseUrl");
        return url != null ? url : getBaseUrl();
    }

    /** The setting campaignBaseUrl; the backend's base URL when the environment names none. */
    @Override
    public String getCampaignBaseUrl() {
        final String url = setting("campaignBaseUrl");
        return url != null ? url : getBaseUrl();
    }

    @Override
    public String getNatcoCode() {
        return setting("natcoCode");
    }

    @Override
    public String getCountryCode() {
        return setting("countryCode");
    }

    @Override
    public String getNatCoKey() {
        return setting("natcoKey");
    }

    @Override
    public String getEnvironmentName() {
        return setting("environmentName");
    }

    @Override
    public String getWhiteListUrl() {
        // Read from SdkSettings with a null default, so neither the asset nor an oneapp. system
        // property affects it.
        return de.meldalio.android.connectivitymanagement.common.SdkSettings.get(context, "inFlightWhiteListUrl", null);
    }

    @Override
    public String getBlackListUrl() {
        return de.meldalio.android.connectivitymanagement.common.SdkSettings.get(context, "inFlightBlackListUrl", null);
    }

    @Override
    public String getApiKey() {
        return setting("apiKey");
    }

    @Override
    public String getCmsNatcoKey() {
        return setting("cmsNatcoKey");
    }

    @Override
    public boolean isHmsEnabled() {
        // parseBoolean is true only for "true", ignoring case, so a missing setting gives false.
        return Boolean.parseBoolean(setting("hmsEnabled"));
    }

    @Override
    public boolean isProgressBarEnabled() {
        final String enabled = setting("progressBarEnabled");
        // The default is the opposite of hmsEnabled: an absent setting means enabled, while any
        // present value other than "true" (e.g. "yes") disables it.
        return enabled == null || Boolean.parseBoolean(enabled);
    }

    @Override
    public String getSessionId() {
        return appSession.getSessionId();
    }
}
