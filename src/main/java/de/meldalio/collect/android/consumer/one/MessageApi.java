/*
 * Retrofit definition of the JSON POST that uploads one MessageEnvelope and returns the raw
 * response body.
 */
package de.meldalio.collect.android.consumer.one;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Headers;

import okhttp3.ResponseBody;

public interface MessageApi {
    String RELATIVE_PATH = "v4/info/message";

    @Headers("Content-Type: application/json")
    @POST("v4/info/message")
    Call<ResponseBody> sendMessage(@Body MessageEnvelope body);
}
