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

    /** The operator's locale: the device's language in the operator's country (the default currency's). */
    default java.util.Locale getLocale() {
        String country = getCountryCode();
        return country == null ? java.util.Locale.getDefault()
                : new java.util.Locale(java.util.Locale.getDefault().getLanguage(), country.toUpperCase(java.util.Locale.ROOT));
    }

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
