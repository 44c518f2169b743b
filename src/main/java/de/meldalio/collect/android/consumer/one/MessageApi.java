package de.meldalio.collect.android.consumer.one;

import o.Body;
import o.Call;
import o.Endpoint;
import o.Headers;

import okhttp3.ResponseBody;

public interface MessageApi {
    String RELATIVE_PATH = "v4/info/message";

    @Headers("Content-Type: application/json")
    @Endpoint("v4/info/message")
    Call<ResponseBody> sendMessage(@Body MessageEnvelope body);
}
