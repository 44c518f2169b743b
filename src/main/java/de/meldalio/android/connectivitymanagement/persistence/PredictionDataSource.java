/*
 * Defines the API the rest of the app uses to read and write predictions: streaming list queries,
 * a single lookup that may come back empty, a yes-or-no availability check over three geohashes,
 * and the insert, cleanup and delete operations.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Date;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public interface PredictionDataSource {
    Flowable<List<PredictionEntry>> getPredictions();

    Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash);

    Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date);

    /**
     * Returns true when at least one matching recent prediction exists.
     */
    boolean areThereAvailablePredictions(String geohash0, String geohash1, String geohash2, Date date);

    void insertOrUpdatePrediction(PredictionEntry predictionEntry);

    void insertAll(List<PredictionEntry> predictionEntries);

    /**
     * Delete the predictions that are by now not available anymore
     * @param currentDate current date
     */
    void cleanTheOutdatedPredictions(Date currentDate);

    void deletePredictionBySsidBssid(String ssid, String bssid);

    void deleteAllPredictions();
}
