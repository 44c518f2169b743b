// Stand-in for the operator's secure-store SDK (not served by any registry): the members the data-collection SDK's token cache calls; items kept in the app's SharedPreferences.
package de.meldalio.smartcredentials;

import org.json.JSONObject;

public final class StoredItem {
    public String alias;
    public JSONObject metadata;
    public Content content;

    /** Throws when the content holds no data. */
    public static void validate(Content content, String message) {
        if (content == null || content.data == null || content.data.json == null) {
            throw new IllegalStateException(message);
        }
    }
}
