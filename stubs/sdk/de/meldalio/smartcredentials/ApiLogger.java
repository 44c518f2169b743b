// Stand-in for the operator's secure-store SDK (not served by any registry): the members the data-collection SDK's token cache calls; items kept in the app's SharedPreferences.
package de.meldalio.smartcredentials;

public interface ApiLogger {
    void logError(String method, String error);

    void logMethodAccess(String method, String params);
}
