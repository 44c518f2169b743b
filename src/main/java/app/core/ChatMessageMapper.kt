/*
 * Static helpers that turn chat transport records into the app's message models and build request
 * payloads. ChatUserData becomes a ChatMessage, NoticeMessage or ChatBotMessage with a formatted
 * time and a participant type. A ChatMessage later becomes a FileMessage once its file exists.
 * Survey questions become quick-reply bot messages, and survey answers become a keyed map. No
 * state is kept between calls.
 */
package app.core

import io.reactivex.SingleTransformer
import android.text.SpannableString
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ChatUserData
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ResponseMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessageType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructuredContentType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.utils.FileUtils
import java.io.File

object ChatMessageMapper {

    /**
     * A non-empty url wins over message and marks the result as a link. dateTimeStamp must parse
     * as a Long. A userType other than "system", "agent" or "caller" leaves the participant null,
     * so the !! throws. Only client messages are SENT, all others RECEIVED. Example: url "" and
     * message " hi " from "caller" gives text "hi", isLink false, state SENT.
     */
    @JvmStatic
    fun mapChatMessage(data: ChatUserData, convIndex: Int, spannedMessage: SpannableString?): ChatMessage {
        val time = GenesysChatMessageMapper.formatTime(data.dateTimeStamp.toLong())
        val imagePlaceholder = !data.url.isNullOrEmpty()
        val url = if (imagePlaceholder) data.url else data.message

        var userType: ParticipantType? = null
        when (data.userType) {
            "system" -> userType = ParticipantType.SYSTEM
            "agent" -> userType = ParticipantType.AGENT
            "caller" -> userType = ParticipantType.CLIENT
        }
        val state = if (userType == ParticipantType.CLIENT) MessageState.SENT else MessageState.RECEIVED
        // A given spannable replaces the plain text entirely; otherwise the chosen text is trimmed
        // at both ends.
        return if (spannedMessage != null)
            ChatMessage(convIndex, time = time, utcTime = data.dateTimeStamp.toLong(), participantType = userType!!, isLink = imagePlaceholder, state = state, spannableMessage = spannedMessage)
        else ChatMessage(convIndex, url?.trimStart()?.trimEnd(), time, data.dateTimeStamp.toLong(), userType!!, isLink = imagePlaceholder, state = state)
    }

    /**
     * Uses the same participant mapping and throws on an unknown userType; the message stays
     * untrimmed and is typed as a notice.
     */
    @JvmStatic
    fun mapNoticeMessage(data: ChatUserData, convIndex: Int): NoticeMessage {
        val time = GenesysChatMessageMapper.formatTime(data.dateTimeStamp.toLong())
        var userType: ParticipantType? = null
        when (data.userType) {
            "system" -> userType = ParticipantType.SYSTEM
            "agent" -> userType = ParticipantType.AGENT
            "caller" -> userType = ParticipantType.CLIENT
        }

        return NoticeMessage(convIndex, data.message, time, data.dateTimeStamp.toLong(), userType!!, GenesysMessageType.NOTICE)
    }

    /**
     * True only for a system message with a non-empty phrase whose urlParams is exactly "1".
     */
    @JvmStatic
    fun isSystemFlagSet(data: AvayaMessage): Boolean {
        return data.chatMessage.userType == "system" && !data.phrase.isNullOrEmpty() && !data.urlParams.isNullOrEmpty() && data.urlParams == "1"

    }

    /**
     * Counterpart of isSystemFlagSet: a system message whose urlParams is exactly "0"; no phrase
     * is needed.
     */
    @JvmStatic
    fun isSystemFlagUnset(data: AvayaMessage): Boolean {
        return data.chatMessage.userType == "system" && !data.urlParams.isNullOrEmpty() && data.urlParams == "0"
    }

    /**
     * Copies time, participant, id and state from the message it belongs to. The file length is
     * narrowed to Int, keeping only its low 32 bits. If formatting throws, the text stays "0
     * bytes".
     */
    @JvmStatic
    fun mapFileMessage(chatMessage: ChatMessage, file: File, convIndex: Int, fileId: String): FileMessage {
        val data = chatMessage.time
        val userType = chatMessage.participantType
        val state = chatMessage.state
        val clientId = chatMessage.participantId
        val fileSize = file.length().toInt()
        var fileSizeReadable = "0 bytes"
        try {
            fileSizeReadable = FileUtils.getReadableFileSize(fileSize)
        } catch (e: Exception) {
        }

        val fileType = if (FileTypeChecker.isImageFile(file)) FileType.IMAGE else FileType.FILE

        return FileMessage(convIndex, data, chatMessage.utcTime, userType, clientId, file.name ?: "oa-chat-file", fileSizeReadable, fileId, file, fileType, state, fileSize)
    }

    @JvmStatic
    fun createInitializePayload(jwtToken: String?): InitializePayload {
        return InitializePayload(null, "mobileapp", jwtToken)
    }

    /**
     * Options become quick replies numbered from "1" in list order. When required is false, a
     * trailing SKIP reply takes the next number. When it is true and there are no options, the
     * message has no content list. Example: options A and B, not required, give ids 1, 2 and SKIP
     * as 3.
     */
    @JvmStatic
    fun mapQuickReplies(data: PreChatSurveyQuestion, convIndex: Int): ChatBotMessage {
        val messageTimestamp = System.currentTimeMillis()
        val quickReplies: MutableList<StructureContent> = ArrayList<StructureContent>()
        var index = 1
        val message = data.title
        if (!data.data.isNullOrEmpty()) {
            for (qr: QuickRepliesData in data.data!!) {
                quickReplies.add(StructureContent("message", (index++).toString(), qr.name, qr.name, StructuredContentType.QUICK_REPLY))
            }
        }
        if (data.required == false) quickReplies.add(StructureContent("message", index.toString(), "SKIP", "SKIP", StructuredContentType.QUICK_REPLY))
        else if (data.required == true && data.data.isNullOrEmpty()) {
            return ChatBotMessage(convIndex, message, utcTime = messageTimestamp, contentType = ContentType.QUICK_REPLIES, chatType = ChatType.PRECHAT_SURVEY)
        }
        return ChatBotMessage(convIndex, message, utcTime = messageTimestamp, contentType = ContentType.QUICK_REPLIES, content = quickReplies, chatType = ChatType.PRECHAT_SURVEY)
    }

    /**
     * Passes every argument through unchanged, but ConnectParameters receives appInForeground
     * before initializeResponse.
     */
    @JvmStatic
    fun createConnectParameters(
            userInfo: UserInfo, value: String?, connectWebSocketEvent: Boolean?, initializeResponse: InitializeResponse?,
                                appInForeground: Boolean?, idleMessageInfo: Map<String, String>, idleMessageMapper: SingleTransformer<ResponseMessage, ResponseMessage>?,
                                finishMessageMapper: SingleTransformer<InitializeResponse, InitializeResponse>?): ConnectParameters {
        return ConnectParameters(userInfo, value, connectWebSocketEvent, appInForeground, initializeResponse, idleMessageInfo, idleMessageMapper, finishMessageMapper)
    }

    /**
     * Keys are campaignid, surveyid, then answer1, answer2 and so on. Example: answers ["Yes",
     * "5"] give answer1=Yes and answer2=5.
     */
    @JvmStatic
    fun createSurveyPayload(campaignId: String, surveyId: String, postChatSurveyId: String, answers: List<String>): PostChatSurveyResponse {
        val messageObject = HashMap<String, String>()
        messageObject.put("campaignid", campaignId)
        messageObject.put("surveyid", surveyId)
        var i = 0
        val l = answers.size
        while (i < l) {
            messageObject.put("answer" + (i + 1), answers[i])
            i++
        }
        return PostChatSurveyResponse(postChatSurveyId, messageObject)
    }

    /**
     * Joins the caller's URLs, token and payload with two fixed endpoint paths.
     */
    @JvmStatic
    fun createChatRequest(
            cmsUrl: String, jwtToken: String, payload: InitializePayload,
                                  genesysAuthUrl: String): StartChatPayload {
        return StartChatPayload(cmsUrl, jwtToken, "chat-service/api/initialize", payload, "csportal/v1/getuser", genesysAuthUrl)
    }

    /**
     * The text is passed as an empty string; content type and content come straight from the
     * record.
     */
    @JvmStatic
    fun mapBotMessage(data: ChatUserData, convIndex: Int): ChatBotMessage {
        val time = GenesysChatMessageMapper.formatTime(data.dateTimeStamp.toLong())
        return ChatBotMessage(convIndex, "", time, data.dateTimeStamp.toLong(), data.contentType, data.content, ChatType.AVAYA_BOT)
    }
}
