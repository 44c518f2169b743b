package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.banner.data.entity.BannerAppDb;
import com.meldalio.oneapp.banner.data.entity.BannerAppInfo;

/**
 * The app's stored preferences, as the home screen's builder hands them on: the campaigns' user
 * data (database: profile, services and bills; appInfo: the session's ids), kept as JSON under
 * PREF_APP_DB and PREF_APP_INFO, and the session key that the campaign requests send.
 */
public class PreferencesStore {

    public final FeatureManager.Store preferences;
    public final Gson store;
    public final BannerAppDb database;
    public final BannerAppInfo appInfo;
    public final String sessionKey;

    public PreferencesStore(Context context, Gson gson, String sessionKey) {
        this.preferences = new FeatureManager.Store(context.getSharedPreferences("campaign_preferences", Context.MODE_PRIVATE));
        this.store = gson;
        this.sessionKey = sessionKey;
        BannerAppDb storedDb = gson.fromJson(preferences.getString("PREF_APP_DB"), BannerAppDb.class);
        this.database = storedDb != null ? storedDb : new BannerAppDb();
        BannerAppInfo storedInfo = gson.fromJson(preferences.getString("PREF_APP_INFO"), BannerAppInfo.class);
        this.appInfo = storedInfo != null ? storedInfo : new BannerAppInfo();
    }

    public BannerAppDb getDatabase() {
        return database;
    }

    public BannerAppInfo getSession() {
        return appInfo;
    }
}
