/*
 * Retrofit calls for a chat backend where each call takes its full URL through @Url, so no one
 * base path is fixed. Each returns an RxJava Single that emits one parsed body or an error.
 * Session start sends a JWT header, while polling and sending carry the session cookie.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ResponseMessage
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.ResponseBody

interface AvayaChatService {

    @POST
    fun initializeSession(@Header("jwtAuth") jwtHeader: String, @Url url: String, @Body initializePayload: InitializePayload):
            Single<InitializeResponse>

    /**
     * The cookie here is nullable, and Retrofit leaves out a header whose value is null.
     */
    @GET
    fun pollMessages(@Header("Cookie") sessionIdCookie: String?, @Url url: String):
            Single<ResponseMessage>

    /**
     * Sends initPayload as the form field named url, with auth as the Authorization header.
     */
    @FormUrlEncoded
    @POST
    fun getChatUrl(@Url url: String, @Field("url") initPayload: String, @Header("Authorization") auth: String):
            Single<ResponseMessage>

    @POST
    fun sendMessage(@Header("Cookie") sessionIdCookie: String, @Url url: String, @Body postChat: PostChatSurveyResponse):
            Single<ResponseBody>

    @GET
    fun getAgentAvailability(@Url url: String): Single<AgentAvailabilityResponse>
}
