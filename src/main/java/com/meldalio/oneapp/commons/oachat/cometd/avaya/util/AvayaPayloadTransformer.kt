/*
 * Builds the payloads sent to the Avaya chat service from chat settings, call ids and user data.
 * Publish actions and the open request are built as PublishPayload or ChatOpenPayload objects and
 * flattened to Map<String, Any?> through a Gson JSON round trip. Initialization, user, escalation
 * and bot-option results stay typed objects. The class holds only the injected Gson, and
 * getInstance caches a single shared instance.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AICUser
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatBotOptionsArray
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatOpenPayload
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.EscalateMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.PublishPayload
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructuredContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAvayaChatSettings
import java.io.StringReader

class AvayaPayloadTransformer(val mGson: Gson) {

    /**
     * Converts any object to type O by writing it to JSON and parsing it back; reified O keeps its
     * full generic type for the TypeToken.
     */
    @PublishedApi
    internal inline fun <I, reified O> I.convert(): O? {
        val json = mGson.toJson(this)
        val type = object : TypeToken<O>() {}.type
        return json?.let { mGson.fromJson<O>(StringReader(it), type) }
    }

    /**
     * Gson parses untyped JSON numbers as Double, so an Int field of 1 comes back as 1.0; unless
     * the injected Gson serializes nulls, null properties are absent from the map.
     */
    @PublishedApi
    internal fun <T> T.serializeToMap(): Map<String, Any?>? {
        val json = mGson.toJson(this)
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        return json?.let { mGson.fromJson<Map<String, Any?>>(StringReader(it), type) }
    }

    /**
     * Inverse of serializeToMap: the map is written to JSON and parsed into T.
     */
    @PublishedApi
    internal inline fun <reified T> Map<String, Any?>.toDataClass(): T? {
        val json = mGson.toJson(this)
        val type = object : TypeToken<T>() {}.type
        return json?.let { mGson.fromJson<T>(StringReader(it), type) }
    }

    /**
     * jwtAuth is forwarded only alongside a callID; without one it is dropped even if present.
     */
    fun initializeChat(callID: String?, jwtAuth: String?): InitializePayload {
        return if (callID != null) {
            InitializePayload(callID, "mobileapp", jwtAuth)
        } else {
            InitializePayload(null, "mobileapp")
        }
    }

    fun requestChat(avayaChatSettings: IAvayaChatSettings): Map<String,Any?>? {
        // getOffset returns the zone's UTC offset in milliseconds at that instant, including
        // daylight saving, e.g. UTC+2 gives "7200000".
        val offset: Int = avayaChatSettings.timezone().getOffset(System.currentTimeMillis())
        return ChatOpenPayload("open", System.currentTimeMillis().toString(), offset.toString()).toMap()
    }

    fun sendUrl(url: String?, callId: String?): Map<String,Any?>? {
        return PublishPayload("chatsendurl", callId, url).toMap()
    }

    /**
     * The fourth argument carries the typing state, "1" to start and "0" to stop; the message slot
     * stays null.
     */
    fun startTyping(callId: String?): Map<String,Any?>? {
        return PublishPayload("typing", callId, null, "1").toMap()
    }

    fun stopTyping(callId: String?): Map<String,Any?>? {
        return PublishPayload("typing", callId, null, "0").toMap()
    }

    fun sendMessage(callId: String?, message: String?): Map<String,Any?>? {
        return PublishPayload("chatsend", callId, message).toMap()
    }

    /**
     * Unlike the other calls, this one carries no call id.
     */
    fun callInitiate(): Map<String,Any?>?{
        return PublishPayload("callinitiate").toMap()
    }

    fun callDisconnect(callId: String?): Map<String,Any?>?{
        return PublishPayload("calldisconnect", callId).toMap()
    }

    /**
     * Sends "close" without a call id, unlike callDisconnect.
     */
    fun callClose(): Map<String,Any?>?{
        return PublishPayload("close").toMap()
    }

    /**
     * Copies four settings values into AICUser in the order username, tenant, language, role.
     */
    fun startNewChat(avayaChatSettings: IAvayaChatSettings): AICUser {
        val username = avayaChatSettings.username()
        val tenant = avayaChatSettings.tenant()
        val language = avayaChatSettings.language()
        val role = avayaChatSettings.userRole()

        return AICUser(username, tenant, language, role)
    }

    fun sendEscalateMediaRequest(avayaChatSettings: IAvayaChatSettings, userInfo: UserInfo,eduValues: Map<String, String>?): EscalateMessage {
        val mediaType = avayaChatSettings.mediaType()
        val sendTranscript = avayaChatSettings.sendTranscript()
        val emailId = avayaChatSettings.sendEmailTo()
        // Falls back to "Guest" only when both names are null; otherwise the names are joined with
        // a space.
        val username: String?
        username = if (userInfo.firstName == null && userInfo.lastName == null) {
            "Guest"
        } else {
            userInfo.firstName.plus(" ").plus(userInfo.lastName)
        }
        val escalateQuestion = avayaChatSettings.escalateQuestion()

        // Only mediaType, escalateQuestion, username, sendTranscript, emailId and eduValues are
        // filled; every other positional slot is null.
        return EscalateMessage(mediaType, null, escalateQuestion, null, username, null, null, null, null, null, sendTranscript, emailId, eduValues)
    }

    fun transformBotOptions(chatBotOptionsArray: ChatBotOptionsArray): ChatUserData {
        val structuredContentArr = arrayListOf<StructureContent>()
        // Each button becomes a QUICK_REPLY whose id is its zero-based index, so the second button
        // gets "1"; a null button list yields an empty list.
        chatBotOptionsArray.chatBotButtons?.forEachIndexed { index, chatButton ->
            structuredContentArr.add(StructureContent("botMessage", index.toString(), chatButton.buttonLabel, chatButton.sampleAnswer, StructuredContentType.QUICK_REPLY))
        }
        // Wraps the replies as ContentType.QUICK_REPLIES content with the final flag set to true.
        return ChatUserData(null,null, null, null, null, structuredContentArr, ContentType.QUICK_REPLIES, null, true)
    }

    /**
     * Single route from payload objects to maps, so every publish method shares the same Gson
     * conversion rules.
     */
    private fun toMap(payload: Any): Map<String, Any?>?{
        return payload.serializeToMap()
    }

    companion object {
        @Volatile
        private var INSTANCE: AvayaPayloadTransformer? = null

        fun getInstance(gson: Gson): AvayaPayloadTransformer = INSTANCE ?: synchronized(this) {
            INSTANCE ?: build(gson).also { INSTANCE = it }
        }

        private fun build(gson: Gson)= AvayaPayloadTransformer(gson)
    }
}
