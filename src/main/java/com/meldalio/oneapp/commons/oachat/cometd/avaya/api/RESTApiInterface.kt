/*
 * Declares the Retrofit HTTP calls of the chat client: chat-service endpoints start a session,
 * move attachments and escalate media, and csportal endpoints handle login, logout and user
 * lookup. Each call returns an RxJava Single, so a request goes out only when the Single is
 * subscribed.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.api

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AICUser
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.EscalateMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ResponseMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.UploadResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import okhttp3.ResponseBody

interface RESTApiInterface {
    /**
     * Retrofit leaves out a header whose value is null, so either auth header may be omitted.
     */
    @POST("chat-service/api/initialize")
    fun initializeChat(@Header("jwtAuth") jwtAuthentication:String?,@Header("Authorization") oAUTHConfiguration:String?, @Body payload: InitializePayload): Single<InitializeResponse>
    @Multipart
    @POST("chat-service/api/attachment/upload")
    fun upload( @Part requestBody: MultipartBody.Part, @Header("Authorization") token:String): Single<UploadResponse>
    /**
     * With encoded = true, guid and path are sent without further percent-encoding; a null guid
     * drops that parameter, and the raw Response keeps the status code.
     */
    @GET("chat-service/api/attachment/download")
    fun download(@Header("Authorization") downloadSASToken: String,
                 @Query(value = "guid", encoded = true) blobFileUrl: String?,
                 @Query(value = "path", encoded = true) path :String ): Single<Response<ResponseBody>>
    @POST("csportal/v1/login")
    fun startNewChat( @Body aicUser:AICUser) : Single<ResponseMessage>
    @POST("chat-service/api/aic/escalate")
    fun sendEscalateMediaRequest(@Header("Authorization") downloadSASToken: String, @Body attachment: EscalateMessage): Single<ResponseMessage>
    @GET("csportal/v1/logout")
    fun sendLogoutRequest():Single<ResponseMessage>
    @GET("csportal/v1/getuser")
    fun getUserRequest():Single<ResponseMessage>
}
