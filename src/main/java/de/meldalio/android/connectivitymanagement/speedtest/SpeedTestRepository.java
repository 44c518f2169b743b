/*
 * Singleton holding the last cellular speed test result, as Gson JSON, together with the time it
 * was stored, in the private SpeedTest preferences file. Before anything is stored, reads return a
 * result parsed from the default JSON and a time of -1.
 */
package de.meldalio.android.connectivitymanagement.speedtest;

import android.content.Context;
import android.content.SharedPreferences;

import de.meldalio.collect.models.network.SharedNetworkClassificationResult;

import com.google.gson.Gson;

public class SpeedTestRepository {

  private static volatile SpeedTestRepository instance;
  /**
   * getLastMobileSpeedTest parses this when nothing has been stored, so callers get an
   * unclassified cellular result instead of null.
   */
  private static final String DEFAULT_CELLULAR_SPEEDTEST =
      "{\"classification\":\"UNCLASSIFIED\",\"networkType\":\"CELLULAR\",\"qualityType\":\"UNKNOWN\"}";
  private static final Long DEFAULT_TIME = -1L;
  private static final String SPEED_TEST_PREFERENCES_FILE = "SpeedTest";
  /**
   * These key strings are persisted, so changing one leaves earlier values unreadable.
   */
  private static final String MOBILE_SPEED_TEST_KEY = "lastMobileSPeedTest";
  private static final String MOBILE_SPEED_TEST_TIME_KEY = "timeOfMobileSpeedTest";

  private final SharedPreferences preferences;
  private final Gson gson = new Gson();

  private SpeedTestRepository(Context context) {
    preferences = context.getSharedPreferences(SPEED_TEST_PREFERENCES_FILE, Context.MODE_PRIVATE);
  }

  public static SpeedTestRepository getInstance(Context context) {
    SpeedTestRepository result = instance;
    if (result == null) {
      synchronized(SpeedTestRepository.class) {
        result = instance;
        if (result == null) {
          instance = result = new SpeedTestRepository(context);
        }
      }
    }
    return result;
  }

  /**
   * The result and its time go into one editor and are applied together, so they are written as a
   * pair.
   */
  public void storeLastMobileSpeedTest(SharedNetworkClassificationResult classificationSpeedTestResults, long time) {
    preferences.edit()
        .putString(MOBILE_SPEED_TEST_KEY, gson.toJson(classificationSpeedTestResults))
        .putLong(MOBILE_SPEED_TEST_TIME_KEY, time)
        .apply();
  }

  public SharedNetworkClassificationResult getLastMobileSpeedTest() {
    return gson.fromJson(
        preferences.getString(MOBILE_SPEED_TEST_KEY, DEFAULT_CELLULAR_SPEEDTEST),
        SharedNetworkClassificationResult.class
    );
  }

  public Long getTimeOfLastMobileSpeedTest() {
    // -1 means no mobile speed test has been stored yet.
    return preferences.getLong(MOBILE_SPEED_TEST_TIME_KEY, DEFAULT_TIME);
  }

}
