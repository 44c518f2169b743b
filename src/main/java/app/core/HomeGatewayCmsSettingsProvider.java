/*
 * Stores and reads the router feature settings as one Gson JSON string under the key "features" in
 * the private preferences file "hgw". getHomeGatewayCmsSettings returns this same object, so the
 * config that callers read and store goes through that single entry.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meldalio.oneapp.homegatewayinterface.cms.IHgwFeaturesConfig;
import com.meldalio.oneapp.homegatewayinterface.cms.IHomeGatewayCmsSettingsProvider;
import com.meldalio.oneapp.homegatewayinterface.data.entity.HgwCmsFeatures;

/**
 * The home router's CMS settings: the router features the configuration turns on, kept as one
 * HgwCmsFeatures in the shared preferences "hgw".
 */
public final class HomeGatewayCmsSettingsProvider implements IHomeGatewayCmsSettingsProvider, IHgwFeaturesConfig {

    private final SharedPreferences preferences;
    private final Gson gson;

    public HomeGatewayCmsSettingsProvider(Context context, Gson gson) {
        this.preferences = context.getSharedPreferences("hgw", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @Override
    public IHgwFeaturesConfig getHomeGatewayCmsSettings() {
        return this;
    }

    @Override
    public HgwCmsFeatures getHgwFeaturesConfig() {
        String json = preferences.getString("features", null);
        // Before anything is stored, this returns a new HgwCmsFeatures built from null instead of
        // returning null.
        return json == null ? new HgwCmsFeatures(null) : gson.fromJson(json, HgwCmsFeatures.class);
    }

    @Override
    public void storeHgwFeaturesConfig(HgwCmsFeatures hgwCmsFeatures) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a read straight after this sees the new JSON.
        preferences.edit().putString("features", gson.toJson(hgwCmsFeatures)).apply();
    }
}
