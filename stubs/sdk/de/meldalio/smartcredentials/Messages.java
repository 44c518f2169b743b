// Stand-in for the operator's secure-store SDK (not served by any registry): the members the data-collection SDK's token cache calls; items kept in the app's SharedPreferences.
package de.meldalio.smartcredentials;

public final class Messages {
    public static final String NO_METADATA_EXCEPTION_MSG = "item has no content";

    private Messages() {
    }
}
