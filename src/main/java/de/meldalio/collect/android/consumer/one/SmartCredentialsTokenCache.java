/*
 * Implements the client's token cache on a secure store. Each string is kept as a sensitive item
 * whose alias is the key and whose JSON content holds it under "value". The constructor
 * initializes the store's global factory with the given alias and identifier and routes the
 * store's logging through the app Logger. getString falls back to the default when a read fails or
 * finds nothing, deleting the item on failure. putString with null deletes the entry.
 */
package de.meldalio.collect.android.consumer.one;

import android.content.Context;

import de.meldalio.collect.oneclient.auth.TokenCache;

import de.meldalio.smartcredentials.ItemKey;
import de.meldalio.smartcredentials.SecureStore;
import de.meldalio.smartcredentials.SecureStoreConfig;
import de.meldalio.smartcredentials.SecureStoreFactory;
import de.meldalio.smartcredentials.ItemContext;
import de.meldalio.smartcredentials.Protection;
import de.meldalio.smartcredentials.ItemType;
import de.meldalio.smartcredentials.StoredItem;
import de.meldalio.smartcredentials.Content;
import de.meldalio.smartcredentials.JsonData;
import de.meldalio.smartcredentials.ApiLogger;
import de.meldalio.smartcredentials.Messages;
import de.meldalio.smartcredentials.Result;
import app.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartCredentialsTokenCache implements TokenCache {

    private static final String ITEM_TYPE = "token_cache_item";
    private final SecureStore mSmartCredentialsApi;
    private final ItemContext mItemContext;

    /**
     * Each construction calls SecureStoreFactory.init again and then takes the factory's instance,
     * so the store used is whatever the factory returns after this init.
     */
    public SmartCredentialsTokenCache(String alias, String identifier, Context context) {
        SecureStoreConfig config = new SecureStoreConfig.Builder(context, identifier)
                .logger(new TimberApiLogger())
                .enabled(false)
                .alias(alias)
                .build();

        SecureStoreFactory.init(config);
        mSmartCredentialsApi = SecureStoreFactory.getInstance();

        // Same item type as the keys built in getString and putString. put uses this context,
        // while reads and removals build their own matching ItemType.
        mItemContext = new ItemContext(new ItemType(ITEM_TYPE, Protection.SENSITIVE));
    }

    @Override
    public String getString(String key, String defaultValue) {
        ItemKey itemKey = new ItemKey(
                key,
                new ItemType(ITEM_TYPE, Protection.SENSITIVE)
        );

        Result<StoredItem> result = mSmartCredentialsApi.get(itemKey);

        // An unreadable entry is logged, deleted so later reads do not hit the same failure, and
        // treated as absent.
        if (!result.isSuccess()) {
            Logger.log(new IllegalStateException(result.getError()));
            mSmartCredentialsApi.remove(itemKey);
            return defaultValue;
        }

        StoredItem item = result.getValue();

        if (item == null) {
            return defaultValue;
        }

        try {
            // Checks the content with the store's own validator before reading the value field. A
            // JSONException, such as one from a missing value key, is rethrown as
            // IllegalStateException.
            StoredItem.validate(item.content, Messages.NO_METADATA_EXCEPTION_MSG);

            Content content = item.content;
            return (content.data != null ? content.data.json : null).getString("value");
        } catch (JSONException jsonException) {
            throw new IllegalStateException(jsonException);
        }
    }

    @Override
    public void putString(String key, String value) {
        // Null acts as a delete, so later getString calls for this key return their default.
        if (value == null) {
            mSmartCredentialsApi.remove(new ItemKey(key, new ItemType(ITEM_TYPE, Protection.SENSITIVE)));
        } else {
            try {
                // Metadata records the key alongside the alias.
                JSONObject metadata = new JSONObject().put("key", key);

                JsonData data = new JsonData(new JSONObject().put("value", value));

                Content content = new Content();

                content.data = data;

                StoredItem item = new StoredItem();

                item.alias = key;
                item.metadata = metadata;

                StoredItem.validate(content, Messages.NO_METADATA_EXCEPTION_MSG);

                item.content = content;

                Result<Integer> result = mSmartCredentialsApi.put(item, mItemContext);

                // Write failures surface as IllegalStateException instead of being logged and
                // swallowed like read failures.
                if (!result.isSuccess()) {
                    throw new IllegalStateException(result.getError());
                }
            } catch (JSONException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    /**
     * Adapter that forwards the store's log callbacks to the app Logger under one tag, errors at
     * error level and the rest at debug.
     */
    static final class TimberApiLogger implements ApiLogger {
        private static final String TAG = "SmartCredentials";

        /**
         * Private; only the enclosing class creates it, in its constructor.
         */
        private TimberApiLogger() {}

        @Override
        public final void logError(String method, String error) {
            Logger.tag(TAG).error("error: %s, %s", method, error);
        }

        @Override
        public final void logMethodAccess(String method, String params) {
            Logger.tag(TAG).debug("methodAccess: %s, %s", method, params);
        }

        public final void logCallbackMethod(String method, String type, String params) {
            Logger.tag(TAG).debug("callbackMethod: %s, %s, %s", method, type, params);
        }

        public final void logFactoryMethod(String method, String params, String clazz) {
            Logger.tag(TAG).debug("factoryMethod: %s, %s, %s", method, params, clazz);
        }

        public final void logEvent(String event) {
            Logger.tag(TAG).debug("event: %s", event);
        }

        public final void logInfo(String message) {
            Logger.tag(TAG).debug("info: %s", message);
        }

        public final void logExternal(String className, String method, String callingArgs) {
            Logger.tag(TAG).debug("external: %s, %s, %s", className, method, callingArgs);
        }
    }
}
