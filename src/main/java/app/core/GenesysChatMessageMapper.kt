/*
 * Converts incoming chat protocol messages into display models: chat items, notices, file
 * messages, and typing and read-receipt signals. It also builds local system, attachment,
 * date-separator and survey-prompt items. Every method is static on a stateless singleton, so
 * calls can come in any order. The mappers that read a CMessage format its UTC time as HH:mm.
 * Where they need an author, they return null for a message without a sender type, and callers
 * must handle that null.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.CMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessageType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.utils.FileUtils
import com.meldalio.oneapp.commons.oachat.utils.UriUtils
import java.io.File
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object GenesysChatMessageMapper {

    @JvmStatic
    fun toChatItem(message: CMessage): ChatMessage? {
        val timestamp = formatTime(message.utcTime)
        // A message without a sender or sender type cannot be attributed, so the result is null
        // rather than a half-filled item.
        val authorType = message.from?.type ?: return null
        // Text is trimmed at both ends and stays null when absent. Only PUSH_URL messages are
        // flagged as push. Anything the client sent is SENT, and every other author type is
        // RECEIVED.
        return ChatMessage(
            id = message.index,
            message = message.text?.trimStart()?.trimEnd(),
            timestamp = timestamp,
            utcTime = message.utcTime,
            authorType = authorType,
            authorId = message.from?.participantId,
            isPush = message.type == GenesysMessageType.PUSH_URL,
            messageState = if (authorType == ParticipantType.CLIENT) MessageState.SENT else MessageState.RECEIVED,
            isBot = message.isBot
        )
    }

    /**
     * The item has no id and no formatted timestamp, is stamped with the current clock, and is
     * attributed to the SYSTEM author type.
     */
    @JvmStatic
    fun createSystemItem(content: String): ChatMessage = ChatMessage(
        id = null,
        message = content,
        timestamp = null,
        utcTime = System.currentTimeMillis(),
        authorType = ParticipantType.SYSTEM,
        isPush = false,
        messageState = MessageState.SENT,
        isBot = null
    )

    @JvmStatic
    fun toTextMessage(message: CMessage, languageService: LanguageService): NoticeMessage? {
        val timestamp = formatTime(message.utcTime)
        val authorType = message.from?.type ?: return null
        // Returning on a null type here also keeps the later type!! from throwing.
        if (message.type == null) return null

        // Notices authored by the client itself map to null.
        if (message.type == GenesysMessageType.NOTICE && authorType == ParticipantType.CLIENT) return null

        // The message's own text wins. Only when it is null does the type choose a localized
        // joined or left text with the sender's nickname; any other type falls back to a fixed
        // placeholder.
        return NoticeMessage(
            id = message.index,
            message = message.text ?: when (message.type) {
                GenesysMessageType.PARTICIPANT_JOINED -> languageService.getString(ChatStringKeys.PARTICIPANT_JOINED_TEXT, message.from?.nickname)
                GenesysMessageType.PARTICIPANT_LEFT -> languageService.getString(ChatStringKeys.PARTICIPANT_LEFT_TEXT, message.from?.nickname)
                else -> "No parsable message"
            }.toString(),
            timestamp = timestamp,
            utcTime = message.utcTime,
            authorType = authorType,
            authorId = message.from?.participantId,
            noticeType = message.type!!,
            isBot = message.isBot
        )
    }

    @JvmStatic
    fun isTypingStarted(message: CMessage): Boolean {
        // Typing counts only from an agent or the system, so a client's own typing event, or a
        // missing type, gives false.
        message.type ?: return false
        return message.type == GenesysMessageType.TYPING_STARTED && (message.from?.type == ParticipantType.AGENT || message.from?.type == ParticipantType.SYSTEM)
    }

    @JvmStatic
    fun isTypingStopped(message: CMessage): Boolean {
        message.type ?: return false
        return message.type == GenesysMessageType.TYPING_STOPPED && (message.from?.type == ParticipantType.AGENT || message.from?.type == ParticipantType.SYSTEM)
    }

    @JvmStatic
    fun formatTime(timestamp: Long): String {
        // Joda reads the value as epoch milliseconds in the device's default zone and prints
        // 24-hour time, so an instant at 14:05 local time gives "14:05".
        val dateTime = DateTime(timestamp)
        return DateTimeFormat.forPattern("HH:mm").print(dateTime)
    }

    @JvmStatic
    fun getReadReceiptIndex(message: CMessage): Int {
        // Non-receipt messages and receipts without an index both give -1, so callers treat -1 as
        // meaning no receipt.
        if (message.type != GenesysMessageType.READ_RECEIPT) {
            return -1
        }
        return message.index?.toInt() ?: -1
    }

    @JvmStatic
    fun createDateSeparator(timeMilis: Long, dateFormatUtil: DateFormatUtil, languageService: LanguageService): TimeStampMessage {
        val dateTime = DateTime(timeMilis)
        // Days are compared at local midnight. Any time today gives TODAY, and any time on the
        // previous calendar day gives YESTERDAY. Other dates use the localized DATE_FORMAT
        // pattern.
        val text = if (dateTime.withTimeAtStartOfDay() == DateTime.now().withTimeAtStartOfDay()) {
            languageService.getString(ChatStringKeys.TODAY)
        } else if (dateTime.withTimeAtStartOfDay() == DateTime.now().minusDays(1).withTimeAtStartOfDay()) {
            languageService.getString(ChatStringKeys.YESTERDAY)
        } else {
            val format = languageService.getString(ChatStringKeys.DATE_FORMAT).toString()
            dateFormatUtil.format(format, dateTime)
        }
        // The id is the millisecond value as text, so separators built from the same instant share
        // an id.
        return TimeStampMessage(
            id = timeMilis.toString(),
            dateTime = dateTime,
            textDate = text
        )
    }

    @JvmStatic
    fun toFileMessage(message: CMessage): FileMessage? {
        val timestamp = formatTime(message.utcTime)
        val authorType = message.from?.type ?: return null

        // Client files are SENT. Other files are DOWNLOADED once a local file is attached, and
        // RECEIVED otherwise.
        val messageState = when {
            authorType == ParticipantType.CLIENT -> MessageState.SENT
            message.userData?.localFile != null -> MessageState.DOWNLOADED
            else -> MessageState.RECEIVED
        }

        // A missing size, or one that fails conversion, becomes 0, and a formatting failure gives
        // "0 bytes". A malformed payload therefore still yields a message.
        val bytes = try { message.userData?.fileSize?.toInt() ?: 0 } catch (ex: Exception) { 0 }
        val readableByteCount = try { FileUtils.getReadableFileSize(bytes) } catch (ex: Exception) { "0 bytes" }
        // Only a local file recognised as an image is IMAGE, so a file not yet downloaded is
        // always FILE.
        val fileType = when{
            message.userData?.localFile?.let { AttachmentUtils.isImageFile(it) } ?: false -> FileType.IMAGE
            else -> FileType.FILE
        }
        return FileMessage(
            id = message.index,
            timestamp = timestamp,
            utcTime = message.utcTime,
            authorType = authorType,
            authorId = message.from?.participantId,
            fileName = message.userData?.fileName ?: "oa-chat-file",
            formattedFileSize = readableByteCount,
            fileId = message.userData?.fileId,
            localUri = message.userData?.localFile,
            fileType = fileType,
            messageState = messageState,
            fileSize = bytes
        )
    }

    @JvmStatic
    fun createAttachmentMessage(context: Context, id: Int, attachment: Any): FileMessage {
        // Anything other than a File or a Uri throws before any lookup runs.
        if (attachment !is File && attachment !is Uri) {
            throw IllegalArgumentException("Attachment need to be either File or Uri type")
        }
        // For a Uri, the name is tried through UriUtils, then through a File from FileUtils, then
        // the default name; the size below follows the same chain and ends at 0.
        val fileName = when (attachment) {
            is File -> attachment.name ?: "oa-chat-file"
            is Uri -> UriUtils.getFileName(context, attachment) ?: FileUtils.getFile(context, attachment)?.name ?: "oa-chat-file"
            else -> "oa-chat-file"
        }
        val fileSize = when (attachment) {
            is File -> attachment.length()
            is Uri -> UriUtils.getFileSize(context, attachment) ?: FileUtils.getFile(context, attachment)?.length() ?: 0L
            else -> 0L
        }
        val fileType = when {
            attachment is File -> if (AttachmentUtils.isImageFile(attachment)) FileType.IMAGE else FileType.FILE
            attachment is Uri -> if (AttachmentUtils.isImageUri(context, attachment)) FileType.IMAGE else FileType.FILE
            else -> FileType.FILE
        }
        // A new client item is SENDING with no server file id yet, and its localUri keeps the
        // original File or Uri.
        return FileMessage(
            id = id,
            timestamp = formatTime(System.currentTimeMillis()),
            utcTime = System.currentTimeMillis(),
            authorType = ParticipantType.CLIENT,
            authorId = null,
            fileName = fileName,
            fileId = null,
            localUri = attachment,
            fileType = fileType,
            formattedFileSize = FileUtils.getReadableFileSize(fileSize.toInt()),
            fileSize = fileSize.toInt(),
            messageState = MessageState.SENDING
        )
    }

    @JvmStatic
    fun createPromptItem(id: Int, url: String, context: Context, languageService: LanguageService, clickableSpan: ClickableSpan): ChatMessage {
        // With non-empty display text, the clickable span runs from the first '{' in the raw
        // SURVEY_PROMPT_FORMAT resource to the end of the formatted text. That resource therefore
        // needs a '{', because a start of -1 makes setSpan throw. With empty display text, the raw
        // url is inserted and no span is set.
        val displayText = languageService.getString(ChatStringKeys.PROMPT_URL_DISPLAY_TEXT)
        var spanableString: SpannableString? = null
        if (displayText.isNotEmpty()) {
            val originalMessage = context.getString(ChatStringKeys.SURVEY_PROMPT_FORMAT)
            val urlStartIndex = originalMessage.indexOf('{')
            val message = SpannableString(languageService.getString(ChatStringKeys.SURVEY_PROMPT_FORMAT, displayText))
            message.setSpan(clickableSpan, urlStartIndex, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanableString = message
        } else {
            spanableString = SpannableString(languageService.getString(ChatStringKeys.SURVEY_PROMPT_FORMAT, url))
        }
        val currentTime = System.currentTimeMillis()
        // The prompt is a RECEIVED AGENT item timestamped now, with no message string; its content
        // goes in text.
        return ChatMessage(
            id,
            null,
            formatTime(currentTime),
            currentTime,
            ParticipantType.AGENT,
            null,
            false,
            MessageState.RECEIVED,
            text = spanableString
        )
    }

    @JvmStatic
    fun createConnectParameters(uberLoginEnabled : Boolean?): ConnectParameters {
        // Every user info field is null, so only the uberLoginEnabled flag, which may itself be
        // null, varies between calls.
        val userInfo = UserInfo(
            username = null,
            idType = null,
            lastName = null,
            firstName = null,
            emailAddress = null,
            phoneNumber = null,
        )
        return ConnectParameters(
            userInfo, null, uberLoginEnabled, false, null, null        )
    }
}
