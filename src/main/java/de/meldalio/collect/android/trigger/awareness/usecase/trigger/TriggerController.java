/*
 * Turns awareness fence changes into rate-limited point-of-interest trigger signals. Each fence
 * state restarts a location lookup. Every location is reduced to a geohash, matched against or
 * added to the Poi table with its visit count updated, and turned into an AwarenessPoi. Two
 * filters then apply the per-day limit and the minimum minutes between triggers, both reading the
 * mutable TriggerConfig. recordTrigger writes the new count and time back into that same config,
 * where the next signal's checks read them.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.trigger;

import android.content.Context;
import android.location.Location;

import androidx.room.EmptyResultSetException;

import de.meldalio.collect.android.trigger.awareness.config.TriggerConfig;
import de.meldalio.collect.android.trigger.awareness.usecase.activityfence.FenceController;
import de.meldalio.collect.android.trigger.awareness.usecase.geohash.Geohash;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.AwarenessTriggerDb;
import de.meldalio.collect.android.trigger.awareness.usecase.repository.entities.Poi;
import de.meldalio.collect.models.location.AwarenessPoi;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;
import app.core.Logger;
import com.google.android.gms.awareness.fence.FenceState;

public class TriggerController {

    private final FenceController mFenceController;
    private final AwarenessTriggerDb mLibraryDatabase;
    private final Observable<Location> mLocationObservable;
    /**
     * Not final: configure replaces it, and the static helpers read it on each call, so later
     * signals use the newest config.
     */
    private TriggerConfig mTriggerConfig;

    public TriggerController(FenceController fenceController,
                             AwarenessTriggerDb libraryDatabase,
                             Observable<Location> locationObservable,
                             TriggerConfig triggerConfig) {
        this.mFenceController = fenceController;
        this.mLibraryDatabase = libraryDatabase;
        this.mLocationObservable = locationObservable;
        this.mTriggerConfig = triggerConfig;
    }

    /**
     * switchMap drops a pending location lookup when a new fence state arrives. The filters run
     * before recordTrigger, so each check sees the count and time of the previous trigger. A POI
     * that is filtered out still has its visit stored, because findPoiForLocation writes to the
     * database first.
     */
    public Observable<AwarenessPoi> observeTriggerSignal() {
        return mFenceController
                .observeFenceState()
                .switchMap(fenceState -> observeLocationSource(this, fenceState))
                .flatMapSingle(location -> findPoiForLocation(this, location))
                .doOnNext(TriggerController::logCurrentPoi)
                .compose(this::filterMaxTriggerPerDay)
                .compose(this::filterMinTimeDistance)
                .doOnNext(poi -> recordTrigger(this, poi));
    }

    public static void logCurrentPoi(AwarenessPoi awarenessPoi) {
        Logger.log("Current Poi: %s", awarenessPoi);
    }

    /**
     * The fence state value is not used; any state change only causes a new subscription to the
     * location source.
     */
    public static ObservableSource<Location> observeLocationSource(TriggerController triggerController, FenceState input) {
        return triggerController.mLocationObservable;
    }

    /**
     * The parameter named awarenessPoi is the device Location. Example: the first fix in a geohash
     * cell finds no row, so the error path inserts a Poi with visits 1, which is then mapped. The
     * next fix in that cell finds visits 1, and doOnSuccess stores 2. Any error other than
     * EmptyResultSetException reaches flatMapSingle and ends the trigger stream.
     */
    public static SingleSource<AwarenessPoi> findPoiForLocation(TriggerController triggerController, Location awarenessPoi) {
        final String geohash = Geohash.geohashWithPrecision(
                awarenessPoi.getLatitude(), awarenessPoi.getLongitude(), triggerController.mTriggerConfig.getGeohashPrecision()
        );

        return triggerController.mLibraryDatabase.poiDao().getPoi(geohash)
                .doOnSuccess(poi -> incrementPoiVisits(triggerController, poi))
                .onErrorResumeNext(throwable -> recoverMissingPoi(triggerController, geohash, throwable))
                .map(poi -> convertPoi(triggerController, awarenessPoi, poi))
                .subscribeOn(Schedulers.io());
    }

    public static void incrementPoiVisits(TriggerController triggerController, Poi poi) {
        // Mutates the same Poi object that later reaches convertPoi, so the emitted AwarenessPoi
        // carries the new visit count and current timestamp.
        triggerController.updatePoi(poi, poi.getVisits() + 1, System.currentTimeMillis());
    }

    public static SingleSource<Poi> recoverMissingPoi(TriggerController triggerController, String geohash, Throwable throwable) {
        // Only EmptyResultSetException, which a Room Single query reports when no row matches,
        // counts as a missing Poi.
        if (throwable instanceof EmptyResultSetException) {
            final Poi defaultPoi = triggerController.createDefaultPoi(geohash);
            triggerController.mLibraryDatabase.poiDao()
                    .insertPoi(defaultPoi);
            return Single.just(defaultPoi);
        }

        return Single.error(throwable);
    }

    public static AwarenessPoi convertPoi(TriggerController triggerController, Location awarenessPoi, Poi updatedPoi) {
        return triggerController.toAwarenessPoi(updatedPoi, awarenessPoi);
    }

    public static void recordTrigger(TriggerController triggerController, AwarenessPoi awarenessPoi) {
        // Runs only for signals that passed both filters; the stored time is what
        // isTimeDistanceExceeded later compares with.
        int counter = triggerController.mTriggerConfig.getTriggerCount();
        counter += 1;

        triggerController.mTriggerConfig.setTriggerCount(counter);
        triggerController.mTriggerConfig.setLatestTriggerTime(System.currentTimeMillis());

        Logger.log("emit trigger signal: %s", awarenessPoi);
    }

    public void stopTrigger(Context context) {
        // subscribe() with no callbacks starts the unregister but handles neither its result nor
        // its errors here.
        mFenceController.unregisterFence(context).subscribe();
        mTriggerConfig.resetTriggerConfig();
    }

    public Observable<AwarenessPoi> filterMaxTriggerPerDay(Observable<AwarenessPoi> input) {
        return input.filter(poi -> passesMaxTriggerPerDay(this, poi));
    }

    /**
     * A null latest trigger date counts as the same day, so the limit applies. Example: with
     * maxTriggerPerDay 3 and triggerCount 3 on the same day the POI is dropped. On a new day the
     * count is first set to 0 and the POI passes, and recordTrigger then makes it 1.
     */
    public static boolean passesMaxTriggerPerDay(TriggerController triggerController, AwarenessPoi awarenessPoi) {
        if (triggerController.isSameDay()) {
            boolean result = triggerController.mTriggerConfig.getTriggerCount() < triggerController.mTriggerConfig.getMaxTriggerPerDay();
            Logger.log("Trigger count below max triggers per day: %s, counter: %s, maxTrigger: %s", result, triggerController.mTriggerConfig.getTriggerCount(), triggerController.mTriggerConfig.getMaxTriggerPerDay());
            return result;
        } else {
            Logger.log("Reset trigger counter not the same day! Pass filter!");
            // The reset is written into the shared config inside the filter, before
            // filterMinTimeDistance runs.
            triggerController.mTriggerConfig.setTriggerCount(0);
        }
        return true;
    }

    public Observable<AwarenessPoi> filterMinTimeDistance(Observable<AwarenessPoi> input) {
        return input.filter(poi -> passesMinTimeDistance(this, poi));
    }

    public static boolean passesMinTimeDistance(TriggerController triggerController, AwarenessPoi awarenessPoi) {
        boolean result = triggerController.isTimeDistanceExceeded(System.currentTimeMillis());
        Logger.log("Min time distance exceeded: %s", result);
        return result;
    }

    /**
     * toMinutes truncates: with minTimeDistanceMinutes 3 and the last trigger 179,999 ms ago, the
     * elapsed time counts as 2 minutes and the signal is held back. A latest trigger time of -1
     * means no trigger yet and always passes.
     */
    boolean isTimeDistanceExceeded(long currentTimeMillis) {
        return TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis - mTriggerConfig.getLatestTriggerTime())
                >= mTriggerConfig.getMinTimeDistanceMinutes() ||
                mTriggerConfig.getLatestTriggerTime() == -1;
    }

    /**
     * Geohash, timestamp and visits come from the stored Poi, while coordinates and accuracy come
     * from the current fix, so two fixes in one cell keep their own positions under the same
     * geohash.
     */
    private AwarenessPoi toAwarenessPoi(Poi poi, Location Location) {
        AwarenessPoi awarenessPoi = new AwarenessPoi();
        awarenessPoi.setGeohash(poi.getGeohash());
        awarenessPoi.setTimestamp(poi.getTimestamp());
        awarenessPoi.setVisits(poi.getVisits());
        awarenessPoi.setLatitude(Location.getLatitude());
        awarenessPoi.setLongitude(Location.getLongitude());
        awarenessPoi.setAccuracy(Location.getAccuracy());
        return awarenessPoi;
    }

    /**
     * Both new rows and updated rows are written through insertPoi.
     */
    private void updatePoi(Poi poi, int visits, long timeStamp) {
        poi.setVisits(visits);
        poi.setTimestamp(timeStamp);
        mLibraryDatabase.poiDao()
                .insertPoi(poi);
    }

    public void configure(TriggerConfig triggerConfig) {
        Logger.log("New Trigger Configuration: %s", triggerConfig);
        this.mTriggerConfig = triggerConfig;
    }

    private Poi createDefaultPoi(String geohash) {
        Poi poi = new Poi();
        poi.setGeohash(geohash);
        // Starts at 1 because the fix that creates the row is itself a visit, and this path skips
        // incrementPoiVisits.
        poi.setVisits(1);
        poi.setTimestamp(System.currentTimeMillis());
        return poi;
    }

    private boolean isSameDay() {
        if (mTriggerConfig.getLatestTriggerDate() == null) {
            return true;
        }

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        Date latestTriggerDate = mTriggerConfig.getLatestTriggerDate();

        cal1.setTime(latestTriggerDate);
        cal2.setTime(new Date());

        // Year and day of year are compared in the default time zone, so 23:59 and 00:01 of the
        // next day count as different days.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }
}
