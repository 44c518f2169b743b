/*
 * Keeps at most one session, serialized as JSON through JsonUtils, in the app's default shared
 * preferences under a single key. Saving overwrites that entry and deleting removes the key.
 */
package de.meldalio.android.connectivitymanagement.sessions;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.meldalio.android.connectivitymanagement.utils.JsonUtils;

import com.google.gson.reflect.TypeToken;

public class SessionRepository {

  private final SharedPreferences sharedPreferences;
  private static final String CURRENT_SESSION = "CURRENT_SESSION";

  public SessionRepository(Context context) {
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public Session getCurrentSession() {
    return new JsonUtils().fromJson(
        sharedPreferences.getString(CURRENT_SESSION, null),
        new TypeToken<Session>() {
        }.getType()
    );
  }

  /**
   * apply() updates the in-memory preferences at once and writes to disk in the background, so no
   * success result is returned.
   */
  public void saveCurrentSession(Session session) {
    sharedPreferences
        .edit()
        .putString(CURRENT_SESSION, new JsonUtils().toJson(session))
        .apply();
  }

  public void deleteCurrentSession() {
    sharedPreferences.edit().remove(CURRENT_SESSION).apply();
  }
}
