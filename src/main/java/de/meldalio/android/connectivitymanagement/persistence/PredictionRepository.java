/*
 * Keeps a process-wide repository that turns geohash predictions into PredictionEntry rows and
 * stores and reads them through LocalPredictionDataSource on RxJava's io scheduler. Writes go
 * through saveInTransaction and cleanAndInsert, so deleting entries older than
 * DateConverter.getTheDayBefore7Days and inserting the new ones happen in one database
 * transaction. Reads use the current weekday and hour and the same seven-day cutoff.
 * getPredictionEntryList only converts data and does not touch the database.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;
import de.meldalio.android.connectivitymanagement.predictions.GeohashPrediction;
import de.meldalio.android.connectivitymanagement.utils.SsidUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class PredictionRepository {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built repository.
     */
    private static volatile PredictionRepository instance;

    private final PredictionDatabase predictionDatabase;

    private final LocalPredictionDataSource predictionDataSource;

    /**
     * Only the context from the first getInstance call is used; later calls return the existing
     * instance and ignore their argument.
     */
    private PredictionRepository(Context context) {
        predictionDatabase = PredictionDatabase.getInstance(context);
        predictionDataSource = new LocalPredictionDataSource(predictionDatabase.predictionDao());
    }

    public static PredictionRepository getInstance(Context context) {
        // The field is copied into a local and checked again inside the lock, so two racing
        // threads build only one repository.
        PredictionRepository result = instance;
        if (result == null) {
            synchronized (PredictionRepository.class) {
                result = instance;
                if (result == null) {
                    instance = result = new PredictionRepository(context);
                }
            }
        }
        return result;
    }

    public Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid) {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK yields 1 for Sunday to 7 for Saturday, the same numbering
        // buildPredictionListByDay stores, and HOUR_OF_DAY yields 0 to 23 like dayhour; for
        // example, Tuesday at 14:30 queries weekday 3, dayhour 14.
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        Date creationDate = DateConverter.getTheDayBefore7Days();

        // Only the ssid is normalized with SsidUtil.toPlainSsid before the lookup; the bssid is
        // passed unchanged.
        String plainSsid = SsidUtil.toPlainSsid(ssid);
        Maybe<PredictionEntry> availablePrediction = predictionDataSource.getAvailablePrediction(plainSsid, bssid, day, hour, creationDate);
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return availablePrediction.subscribeOn(scheduler);
    }

    public void savePredictionEntriesInDatabase(List<PredictionEntry> predictionEntries) {
        // subscribe() is called here, so the write starts on the io scheduler straight away and
        // the caller gets no completion signal to wait on.
        Completable completable = Completable.fromAction(() -> saveInTransaction(predictionEntries));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        completable.subscribeOn(scheduler).subscribe();
    }

    private void saveInTransaction(List predictionEntries) throws Exception {
        // runInTransaction makes the cleanup and the inserts succeed or roll back together.
        predictionDatabase.runInTransaction(() -> cleanAndInsert(predictionEntries));
    }

    private void cleanAndInsert(List predictionEntries) {
        predictionDataSource.cleanTheOutdatedPredictions(DateConverter.getTheDayBefore7Days());
        Timber.v("Inserting %d predictions.", predictionEntries.size());
        predictionDataSource.insertAll(predictionEntries);
    }

    public List<PredictionEntry> getPredictionEntryList(List<GeohashPrediction> predictionList) {
        List<PredictionEntry> predictionEntries = new ArrayList<>();
        // A null or empty list gives an empty result, and a prediction whose week array is null
        // adds nothing.
        if (null != predictionList && !predictionList.isEmpty()) {
            for (GeohashPrediction geohashPrediction : predictionList) {
                GeohashPrediction.WeekPrediction[] weekPredictions = geohashPrediction.getWeekPredictions();
                if (null != weekPredictions) {
                    for (GeohashPrediction.WeekPrediction weekPrediction : weekPredictions) {
                        // The Sunday-to-Saturday order matters because buildPredictionListByDay
                        // turns list index 0 into weekday 1, which matches Calendar.SUNDAY.
                        List<int[][]> predictionScorePerWeekday = new ArrayList<>();
                        predictionScorePerWeekday.add(weekPrediction.getSunday());
                        predictionScorePerWeekday.add(weekPrediction.getMonday());
                        predictionScorePerWeekday.add(weekPrediction.getTuesday());
                        predictionScorePerWeekday.add(weekPrediction.getWednesday());
                        predictionScorePerWeekday.add(weekPrediction.getThursday());
                        predictionScorePerWeekday.add(weekPrediction.getFriday());
                        predictionScorePerWeekday.add(weekPrediction.getSaturday());
                        List<PredictionEntry> entryList = buildPredictionListByDay(weekPrediction, geohashPrediction, predictionScorePerWeekday);
                        predictionEntries.addAll(entryList);
                    }
                }
            }
        }
        return predictionEntries;
    }

    private List<PredictionEntry> buildPredictionListByDay(GeohashPrediction.WeekPrediction weekPrediction, GeohashPrediction geohashPrediction, List<int[][]> predictionScorePerWeekday) {
        List<PredictionEntry> predictionEntries = new ArrayList<>();
        // Day arrays become weekday i (1 to 7), and row j of a day becomes dayhour j, with row[0]
        // as the score and row[1] as the confidence; for example, a Tuesday row 14 of {80, 5}
        // gives weekday 3, dayhour 14, score 80, confidence 5, and seven days of 24 rows give 168
        // entries.
        for (int i = 1; i <= predictionScorePerWeekday.size(); i++) {
            int[][] hourlyList = predictionScorePerWeekday.get(i - 1);
            for (int j = 0; j < hourlyList.length; j++) {
                // insertTime is read from the clock for each entry, so entries from one call can
                // differ by a few milliseconds.
                PredictionEntry entry = PredictionEntry
                        .newBuilder()
                        .ssid(weekPrediction.getSsid())
                        .bssid(weekPrediction.getBssid())
                        .creationDate(weekPrediction.getDate())
                        .geohash(geohashPrediction.getGeohash())
                        .modelId(weekPrediction.getModelId())
                        .geohash(geohashPrediction.getGeohash())
                        .insertTime(Calendar.getInstance().getTime())
                        .weekday(i)
                        .dayhour(j)
                        .score(hourlyList[j][0])
                        .confidence(hourlyList[j][1])
                        .build();
                predictionEntries.add(entry);
            }
        }
        return predictionEntries;
    }

    private Boolean hasAvailablePredictions(String ssid) throws Exception {
        return predictionDataSource.areThereAvailablePredictions(ssid, ssid, ssid, DateConverter.getTheDayBefore7Days());
    }

    public Single<Boolean> hasCurrentPredictions(String ssid) {
        // fromCallable defers the lookup until subscription, and the lookup then runs on the io
        // scheduler.
        Single<Boolean> single = Single.fromCallable(() -> hasAvailablePredictions(ssid));
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return single.subscribeOn(scheduler);
    }

}
