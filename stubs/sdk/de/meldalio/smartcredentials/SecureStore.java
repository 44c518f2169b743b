// Stand-in for the operator's secure-store SDK (not served by any registry): the members the data-collection SDK's token cache calls; items kept in the app's SharedPreferences.
package de.meldalio.smartcredentials;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class SecureStore {
    private final SharedPreferences preferences;

    SecureStore(SecureStoreConfig config) {
        this.preferences = config.context.getSharedPreferences("securestore." + config.alias + "." + config.identifier, 0);
    }

    private static String key(String type, String id) {
        return type + "/" + id;
    }

    public Result<StoredItem> get(ItemKey itemKey) {
        String json = preferences.getString(key(itemKey.type.name, itemKey.id), null);
        if (json == null) {
            return Result.success(null);
        }
        try {
            StoredItem item = new StoredItem();
            item.alias = itemKey.id;
            item.content = new Content();
            item.content.data = new JsonData(new JSONObject(json));
            return Result.success(item);
        } catch (JSONException e) {
            return Result.failure(e.getMessage());
        }
    }

    public Result<Integer> put(StoredItem item, ItemContext itemContext) {
        StoredItem.validate(item.content, Messages.NO_METADATA_EXCEPTION_MSG);
        preferences.edit().putString(key(itemContext.type.name, item.alias), item.content.data.json.toString()).apply();
        return Result.success(1);
    }

    public Result<Integer> remove(ItemKey itemKey) {
        preferences.edit().remove(key(itemKey.type.name, itemKey.id)).apply();
        return Result.success(1);
    }
}
