package com.meldalio.oneapp.commons.oachat.cometd.avaya.api

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AICUser
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.EscalateMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ResponseMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.UploadResponse
import app.core.mun
import app.core.ons
import app.core.oot
import app.core.oow
import app.core.ooz
import app.core.opb
import app.core.oph
import app.core.opi
import app.core.opm
import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface RESTApiInterface {
    /**
     * Initialization takes two separate tokens, one named jwtAuth and one named Authorization,
     * along with the payload.
     */
    @opi(ˊ = "chat-service/api/initialize")
    fun initializeChat(@ooz(ˏ = "jwtAuth") jwtAuthentication:String,@ooz(ˏ = "Authorization") oAUTHConfiguration:String, @oot payload: InitializePayload): mun<InitializeResponse>
    @opb
    @opi(ˊ = "chat-service/api/attachment/upload")
    fun upload( @oph requestBody: MultipartBody.Part, @ooz(ˏ = "Authorization") token:String): mun<UploadResponse>
    /**
     * A download needs the token plus both a guid and a path value.
     */
    @oow(ॱ = "chat-service/api/attachment/download")
    fun download(@ooz(ˏ = "Authorization") downloadSASToken: String,
                 @opm(ˊ = "guid", ˎ = true) blobFileUrl: String,
                 @opm(ˊ = "path", ˎ = true) path :String ): mun<ons<ResponseBody>>
    /**
     * Unlike the chat-service calls, startNewChat, logout and getuser carry no Authorization
     * value.
     */
    @opi(ˊ = "csportal/v1/login")
    fun startNewChat( @oot aicUser:AICUser) : mun<ResponseMessage>
    @opi(ˊ = "chat-service/api/aic/escalate")
    fun sendEscalateMediaRequest(@ooz(ˏ = "Authorization") downloadSASToken: String, @oot attachment: EscalateMessage): mun<ResponseMessage>
    @oow(ॱ = "csportal/v1/logout")
    fun sendLogoutRequest():mun<ResponseMessage>
    @oow(ॱ = "csportal/v1/getuser")
    fun getUserRequest():mun<ResponseMessage>
}
