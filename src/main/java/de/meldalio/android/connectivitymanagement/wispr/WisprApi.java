/*
 * Retrofit interface for the HTTP calls in a hotspot login: connectivity checks, polling, redirect
 * following, login variants and log-off. Every method takes its complete target through @Url, so
 * no base URL is combined with a path. Every method returns the raw Response<String>, leaving
 * status codes and bodies for callers to inspect.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WisprApi {

    @GET
    Single<Response<String>> checkOnline(@Url String url);

    @GET
    Observable<Response<String>> poll(@Url String url);

    @GET
    Single<Response<String>> followRedirect(@Url String url);

    /**
     * Sends the five values as an application/x-www-form-urlencoded body, using these exact field
     * names.
     */
    @FormUrlEncoded
    @POST
    Single<Response<String>> logIntoHotspot(
            @Url String url,
            @Field("UserName") String username,
            @Field("Password") String password,
            @Field("button") String buttonValue,
            @Field("FNAME") String fname,
            @Field("OriginatingServer") String originatingServer);

    /**
     * Unlike the form login above, the credentials go into the query string of the POST URL.
     */
    @POST
    Single<Response<String>> logIntoFon(
            @Url String url,
            @Query("UserName") String username,
            @Query("Password") String password);

    @GET
    Single<Response<String>> doInflightRegistration(
            @Url String url
    );

    @FormUrlEncoded
    @POST
    Single<Response<String>> logIntoInflight(@Url String url, @Field("UserName") String username, @Field("Password") String password);

    @GET
    Single<Response<String>> logOff(@Url String url);
}
