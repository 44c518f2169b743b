/*
 * Implements the prediction data source on top of a PredictionDao by forwarding each call to the
 * DAO. It adds two things of its own: the two list streams drop a re-query result that equals the
 * list before it, and the availability row count is turned into a boolean. The DAO is supplied
 * once and held for the life of the object.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.Date;
import java.util.List;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class LocalPredictionDataSource implements PredictionDataSource {
    private final PredictionDao predictionDao;

    public LocalPredictionDataSource(PredictionDao predictionDao){
        this.predictionDao = predictionDao;
    }

    public PredictionDao getPredictionDao() {
        return predictionDao;
    }

    @Override
    public Flowable<List<PredictionEntry>> getPredictions(){
        Flowable<List<PredictionEntry>> predictions = predictionDao.getPredictions();
        // The identity key means each new list is compared whole with the previous one through
        // List.equals, which compares lists element by element using PredictionEntry.equals.
        Function keySelector = Functions.identity();
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        // passes on only lists that differ from the previous one
        return predictions.distinctUntilChanged(keySelector);
    }

    @Override
    public Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash) {
        Flowable<List<PredictionEntry>> predictionsByGeohash = predictionDao.getPredictionsByGeohash(geohash);
        Function keySelector = Functions.identity();
        ObjectHelper.requireNonNull(keySelector, "keySelector is null");
        // passes on only lists that differ from the previous one
        return predictionsByGeohash.distinctUntilChanged(keySelector);
    }

    @Override
    public Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid, int weekday, int dayhour, Date date){
        return predictionDao.getAvailablePrediction(ssid, bssid, weekday, dayhour, date);
    }

    @Override
    public boolean areThereAvailablePredictions(String geohash0, String geohash1, String geohash2, Date date){
        // A count of 0 gives false and any positive count gives true; for example, three matching
        // rows give 3 > 0, which is true.
        return predictionDao.areThereAvailablePredictions(geohash0, geohash1, geohash2, date) > 0;
    }

    @Override
    public void insertOrUpdatePrediction(PredictionEntry predictionEntry){
        // The DAO's insert replaces a colliding row instead of failing, and that is what makes
        // this an insert-or-update.
        predictionDao.insertUpdatePrediction(predictionEntry);
    }

    @Override
    public void insertAll(List<PredictionEntry> predictionEntries){
        predictionDao.insertAll(predictionEntries);
    }

    @Override
    public void cleanTheOutdatedPredictions(Date currentDate){
        predictionDao.cleanupOutdatedPredictions(currentDate);
    }

    @Override
    public void deletePredictionBySsidBssid(String ssid, String bssid){
        predictionDao.deletePredictionBySsidBssid(ssid, bssid);
    }

    @Override
    public void deleteAllPredictions(){
        predictionDao.deleteAllPredictions();
    }
}
