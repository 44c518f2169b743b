package de.meldalio.android.connectivitymanagement.predictions;

import java.util.List;

import o.jkc;
import o.jlq;
import o.jmg;

/**
 * The response lists predictions per geohash, each holding week values per network.
 */
public interface PredictionsApi {

    @jmg(ॱ = "v4/wifis/prediction")
    jkc<List<GeohashPrediction>> requestPredictions(@jlq PredictionRequest request);
}
