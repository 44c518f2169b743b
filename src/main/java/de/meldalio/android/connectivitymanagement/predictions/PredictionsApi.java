/*
 * Retrofit interface that POSTs a PredictionRequest as the JSON body to v4/wifis/prediction and
 * parses the reply into GeohashPrediction objects.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PredictionsApi {

    /**
     * Returns an unexecuted Call; PredictionController runs it synchronously with execute().
     */
    @POST("v4/wifis/prediction")
    Call<List<GeohashPrediction>> requestPredictions(@Body PredictionRequest request);
}
