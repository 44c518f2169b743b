package app.core;

import okhttp3.OkHttpClient;

/**
 * The app's environment: the base URLs and keys of the backend, the CMS and the other servers,
 * the app version, and the HTTP client the API clients share.
 */
public interface ApiClientFactory {

    OkHttpClient getClient();

    String getVersion();

    String getBaseUrl();

    /** The base URL of the banner backend (BannerApi). */
    String getBannerBaseUrl();

    /** The base URL of the campaign backend (CampaignApi). */
    String getCampaignBaseUrl();

    String getNatcoCode();

    /** The operator's country code (e.g. "at"), from the setting countryCode. */
    String getCountryCode();

    String getNatCoKey();

    String getApiKey();

    String getCmsNatcoKey();

    boolean isHmsEnabled();

    /**
     * Whether the loading views show their spinner (on unless the setting turns it off).
     */
    boolean isProgressBarEnabled();

    /**
     * The id of the running app session.
     */
    String getSessionId();

    /** The environment's (brand's) name, or null when the environment names none. */
    String getEnvironmentName();

    /** A URL that a flight's Wi-Fi lets through before its login (the setting inFlightWhiteListUrl). */
    String getWhiteListUrl();

    /** A URL that a flight's Wi-Fi lets through only after its login (the setting inFlightBlackListUrl). */
    String getBlackListUrl();
}
