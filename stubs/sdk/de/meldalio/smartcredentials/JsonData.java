// Stand-in for the operator's secure-store SDK (not served by any registry): the members the data-collection SDK's token cache calls; items kept in the app's SharedPreferences.
package de.meldalio.smartcredentials;

import org.json.JSONObject;

public final class JsonData {
    public final JSONObject json;

    public JsonData(JSONObject json) {
        this.json = json;
    }
}
