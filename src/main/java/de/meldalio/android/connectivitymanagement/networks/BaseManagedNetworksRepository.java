/*
 * Stores the list of managed networks as one JSON string under the key managed_networks in the
 * app's default SharedPreferences. A subclass supplies the default list through getDefaultList().
 * list() parses the stored JSON on each call, or returns the default list when nothing is stored
 * yet, without saving it. update() and restoreToDefault() overwrite the stored string.
 */
package de.meldalio.android.connectivitymanagement.networks;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.meldalio.android.connectivitymanagement.common.Repository;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.utils.JsonUtils;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.List;

import com.google.gson.reflect.TypeToken;

abstract class BaseManagedNetworksRepository implements Repository<ManagedNetwork> {

    private static final String MANAGED_NETWORK_LIST_KEY = "managed_networks";

    private final SharedPreferences sharedPreferences;
    private final JsonUtils jsonUtils = new JsonUtils();

    BaseManagedNetworksRepository(final Context context) {
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public List<ManagedNetwork> list() {
        final String json = sharedPreferences.getString(MANAGED_NETWORK_LIST_KEY, null);
        if (json != null) {
            return jsonUtils.fromJson(json, new TypeToken<List<ManagedNetwork>>() {
            }.getType());
        } else {
            return getDefaultList();
        }
    }

    @Override
    public void update(final List<ManagedNetwork> dataToUpdate) {
        final String json = jsonUtils.toJson(dataToUpdate);
        // apply() writes to disk in the background, but later reads through the same
        // SharedPreferences see the new value at once.
        sharedPreferences.edit().putString(MANAGED_NETWORK_LIST_KEY, json).apply();
    }

    @Override
    public List<ManagedNetwork> restoreToDefault() {
        final List<ManagedNetwork> defaultList = getDefaultList();
        final String defaultListAsJson = jsonUtils.toJson(defaultList);
        sharedPreferences.edit().putString(MANAGED_NETWORK_LIST_KEY, defaultListAsJson).apply();
        return defaultList;
    }

    /**
     * A null or empty ssid returns null without reading storage. Otherwise the method scans list()
     * in order and returns the first entry that SsidUtil.isSsidEqual matches, or null when none
     * does.
     */
    @Override
    public ManagedNetwork getBySsid(final String ssid) {
        if (ssid == null || ssid.length() == 0) {
            return null;
        }

        for (final ManagedNetwork managedNetwork : this.list()) {
            if (SsidUtil.isSsidEqual(ssid, managedNetwork.getSsid())) {
                return managedNetwork;
            }
        }

        return null;
    }

    abstract List<ManagedNetwork> getDefaultList();
}
