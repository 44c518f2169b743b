/*
 * Wraps one SharedPreferences file opened in private mode at construction, using a default file
 * name when none is given. It reads the last connect event id and the connection management flag
 * from that file.
 */
package de.meldalio.collect.android.collector.common.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.R;

/** The collectors' shared preferences under one name (null: the SDK's default file). */
public class SharedPrefController {

    private static final String DEFAULT_NAME = "dataCollectionSdk";
    public static final String CONNECTION_MANAGEMENT_ENABLED = "connectionManagementEnabled";
    private final Context mContext;
    private final SharedPreferences mSharedPreferences;

    public SharedPrefController(Context context, String name) {
        // The application context is held when there is one, so no activity is kept alive by this
        // controller; getConnectEventId still needs a context to resolve its key.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mSharedPreferences = mContext.getSharedPreferences(name == null ? DEFAULT_NAME : name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public SharedPreferences.Editor edit() {
        return mSharedPreferences.edit();
    }

    /** The event id of the last connect, stored by the KPI collector. */
    public String getConnectEventId() {
        // The key comes from a string resource, resolved on each call.
        return mSharedPreferences.getString(mContext.getString(R.string.connect_event_id), null);
    }

    public Boolean getConnectionManagementEnabled() {
        // This flag has three states: null when it was never written, otherwise the stored value.
        // The false default is never returned for a missing key.
        return mSharedPreferences.contains(CONNECTION_MANAGEMENT_ENABLED)
                ? mSharedPreferences.getBoolean(CONNECTION_MANAGEMENT_ENABLED, false) : null;
    }
}
