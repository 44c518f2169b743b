/*
 * Resolves the awareness trigger's limits from a pipeline config. Each value falls back to the one
 * stored in shared preferences and then to a built-in default, and the result is persisted for the
 * next instance. The same preferences also hold the trigger counter and the time of the latest
 * trigger. The trigger database is wiped whenever the geohash precision changes.
 */
package de.meldalio.collect.android.trigger.awareness.config;

import android.annotation.SuppressLint;
import android.content.Context;

import de.meldalio.collect.android.collector.common.persistence.SharedPrefController;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.core.Pipeline;

import java.util.Date;

import app.core.Logger;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import com.google.common.base.MoreObjects;

/**
 * Configuration
 */
public class TriggerConfig {

    public static final String MIN_TIME_DISTANCE_MINUTES_KEY = "minTimeDistance";
    public static final String MAX_TRIGGER_PER_DAY_KEY = "maxTriggerPerDay";
    public static final String GEOHASH_PRECISION_CONFIG_KEY = "geohashPrecision";
    public static final int MIN_TIME_DISTANCE_MINUTES = 30;
    public static final int MAX_TRIGGER_PER_DAY = 12;
    public static final int GEOHASH_PRECISION = 7;
    /**
     * Marks an unset latest trigger time. getLatestTriggerDate maps it to null, while
     * getLatestTriggerTime returns it unchanged.
     */
    public static final long NOT_SET = -1;

    private static final String LATEST_TRIGGER_DATE_KEY = "latestTriggerDayOfYear";
    private static final String TRIGGER_COUNTER_KEY = "triggerCounter";
    private static final int MAX_GEOHASH_PRECISION = 12;
    private static final int MIN_GEOHASH_PRECISION = 1;

    private final SharedPrefController mSharedPrefController;
    private final int mGeohashPrecision;
    private final int mMaxTriggerPerDay;
    private final int mMinTimeDistanceMinutes;

    @SuppressLint("CheckResult")
    public TriggerConfig(Context context, Pipeline.Config config) {
        mSharedPrefController = new SharedPrefController(context,
                "awarenessTrigger");
        // Stored values are read first, so a config that lacks a key keeps the last persisted
        // setting instead of snapping back to the defaults.
        final int lastGeohashPrecisionValue =
                mSharedPrefController.getSharedPreferences().getInt(GEOHASH_PRECISION_CONFIG_KEY,
                        GEOHASH_PRECISION);
        final int maxTriggerPerDay = mSharedPrefController.getSharedPreferences()
                .getInt(MAX_TRIGGER_PER_DAY_KEY, MAX_TRIGGER_PER_DAY);
        final int minTimeDistance = mSharedPrefController.getSharedPreferences()
                .getInt(MIN_TIME_DISTANCE_MINUTES_KEY, MIN_TIME_DISTANCE_MINUTES);
        // Only the precision is range-checked. For example, a config value of 15 falls back to 7,
        // and if 7 was already stored, no wipe follows.
        mGeohashPrecision = validateGeohashPrecision(config.getInt(GEOHASH_PRECISION_CONFIG_KEY,
                lastGeohashPrecisionValue));
        // clear POI database if geohash precision changed
        if (lastGeohashPrecisionValue != mGeohashPrecision) {
            // The wipe runs on the io scheduler and the constructor does not wait for it. For
            // example, after a change from a stored 7 to a configured 9, the constructor returns
            // before the tables are necessarily cleared.
            Completable clearDatabase = Completable.fromAction(() -> clearTriggerDatabase(context));
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            clearDatabase.subscribeOn(scheduler)
                    .subscribe(TriggerConfig::logPoiWipe);
        }
        // These two take config values without range checks, so zero or negative numbers are kept
        // as given.
        mMaxTriggerPerDay = config.getInt(MAX_TRIGGER_PER_DAY_KEY, maxTriggerPerDay);
        mMinTimeDistanceMinutes = config.getInt(MIN_TIME_DISTANCE_MINUTES_KEY, minTimeDistance);
        // apply writes asynchronously, and the next TriggerConfig reads these values as its
        // fallbacks. For example, storing 9 here means a later config without the key causes no
        // second wipe.
        mSharedPrefController.edit()
                .putInt(GEOHASH_PRECISION_CONFIG_KEY, mGeohashPrecision)
                .putInt(MAX_TRIGGER_PER_DAY_KEY, mMaxTriggerPerDay)
                .putInt(MIN_TIME_DISTANCE_MINUTES_KEY, mMinTimeDistanceMinutes)
                .apply();
    }

    public int getGeohashPrecision() {
        return mGeohashPrecision;
    }

    public int getMaxTriggerPerDay() {
        return mMaxTriggerPerDay;
    }

    public int getMinTimeDistanceMinutes() {
        return mMinTimeDistanceMinutes;
    }

    /**
     * Stores the trigger counter.
     */
    public void setTriggerCount(final int count) {
        // Nothing here resets the count per day. getTriggerCount reads 0 until a value has been
        // stored.
        mSharedPrefController.edit()
                .putInt(TRIGGER_COUNTER_KEY, count)
                .apply();
    }

    public void setLatestTriggerTime(final long latestTriggerTime) {
        // Stores a millisecond time under the latest trigger key, which both getters below read
        // back.
        mSharedPrefController.edit()
                .putLong(LATEST_TRIGGER_DATE_KEY, latestTriggerTime)
                .apply();
    }

    public int getTriggerCount() {
        return mSharedPrefController.getSharedPreferences().getInt(TRIGGER_COUNTER_KEY, 0);
    }

    public Date getLatestTriggerDate() {
        long latestTriggerTime = mSharedPrefController.getSharedPreferences()
                .getLong(LATEST_TRIGGER_DATE_KEY, NOT_SET);
        // -1 means no time was ever stored, so it is returned as null to let callers recognise a
        // first trigger.
        if (latestTriggerTime == NOT_SET) {
            return null;
        }
        return new Date(latestTriggerTime);
    }

    public long getLatestTriggerTime() {
        return mSharedPrefController.getSharedPreferences()
                .getLong(LATEST_TRIGGER_DATE_KEY, NOT_SET);
    }

    public void resetTriggerConfig() {
        // Writes the defaults 7, 12 and 30 to preferences only. This instance keeps its fields,
        // and the counter and latest time are untouched, so the reset shows up in the next
        // TriggerConfig.
        mSharedPrefController.edit()
                .putInt(GEOHASH_PRECISION_CONFIG_KEY, GEOHASH_PRECISION)
                .putInt(MAX_TRIGGER_PER_DAY_KEY, MAX_TRIGGER_PER_DAY)
                .putInt(MIN_TIME_DISTANCE_MINUTES_KEY, MIN_TIME_DISTANCE_MINUTES)
                .apply();
    }

    /**
     * Accepts 1 through 12 inclusive. For example, 0 or 13 is logged and replaced by 7.
     */
    private int validateGeohashPrecision(int geohashPrecision) {
        if (geohashPrecision >= MIN_GEOHASH_PRECISION &&
                geohashPrecision <= MAX_GEOHASH_PRECISION) {
            return geohashPrecision;
        }
        Logger.log("Invalid Geohash Precision, default will be used!");
        return GEOHASH_PRECISION;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("GeohashPrecision", mGeohashPrecision)
                .add("MaxTriggerPerDay", mMaxTriggerPerDay)
                .add("MinTimeDistanceMinutes", mMinTimeDistanceMinutes)
                .toString();
    }

    private static void clearTriggerDatabase(Context context) throws Exception {
        // Blocking database call, which is run only inside the Completable on the io scheduler.
        AwarenessTriggerDb.getAppDatabase(context).clearAllTables();
    }

    private static void logPoiWipe() throws Exception {
        Logger.log("Wipe poi table because of new geohash precision!");
    }
}
