package de.meldalio.collect.android.consumer.one;

import retrofit2.http.Body;
import retrofit2.Call;
import o.Endpoint;
import retrofit2.http.Headers;

import okhttp3.ResponseBody;

public interface MessageApi {
    String RELATIVE_PATH = "v4/info/message";

    @Headers("Content-Type: application/json")
    @Endpoint("v4/info/message")
    Call<ResponseBody> sendMessage(@Body MessageEnvelope body);
}
