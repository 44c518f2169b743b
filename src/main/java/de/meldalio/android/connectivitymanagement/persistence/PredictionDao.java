/*
 * Declares the database operations on the predictions table: writes and deletes that return
 * nothing, two list queries streamed as Flowable, a single-row lookup as Maybe, and a count.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Date;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public interface PredictionDao {

    void insertUpdatePrediction(PredictionEntry prediction);

    void insertAll(List<PredictionEntry> predictions);

    /**
     * Delete the predictions that are by now not available anymore
     * @param date current date
     */
    void cleanupOutdatedPredictions(Date date);

    void deletePredictionBySsidBssid(String ssid, String bssid);

    void deleteAllPredictions();

    Flowable<List<PredictionEntry>> getPredictions();

    Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash);

    Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date);

    /**
     * Returns a row count, not a flag, so callers test it against zero.
     */
    int areThereAvailablePredictions(String geohash0, String geohash1, String geohash2, Date date);
}
