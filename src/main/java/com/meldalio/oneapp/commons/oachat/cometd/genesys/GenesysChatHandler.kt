/*
 * Turns chat calls into operation maps published through GenesysCometDChat, and turns what that
 * connection reports back into listener calls. Incoming channel messages are parsed with Gson into
 * GenesysMessage, and their chat id and secure key are kept so that later operations carry the
 * key. terminateChat clears these values and sets a flag that onMessage reads when the disconnect
 * acknowledgement arrives. Events that come before addGenesysMessageListener is called are
 * dropped, because every listener call is null-safe.
 */
package com.meldalio.oneapp.commons.oachat.cometd.genesys

import android.content.Context
import com.google.gson.Gson
import com.meldalio.oneapp.commons.oachat.cometd.ICometDMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysAck
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IChatSettings
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.error.FileManagementError
import com.meldalio.oneapp.commons.oachat.error.MessageException
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.IFileMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import org.cometd.bayeux.Message

/**
 * The Genesys chat's client over CometD: requests the chat on the chat's channel, keeps the chat id
 * and secure key the server answers with, and sends the customer's messages, typing, read position
 * and the end of the chat as operations on that channel. File transfer is not offered by this client.
 */
class GenesysChatHandler(context: Context, debug: Boolean, private val gson: Gson, settings: IChatSettings) : IChatHandler {

    /**
     * Holds a single listener; a later add replaces the earlier one.
     */
    private var listener: IMessage? = null
    private var chatId: String? = null
    private var secureKey: String? = null
    /**
     * Set by terminateChat and cleared once the disconnect acknowledgement has closed the
     * connection.
     */
    private var disconnectAfterEnd = false

    /**
     * The anonymous callback routes every CometD event into onMessage on this handler.
     */
    private val cometDChat = GenesysCometDChat(debug, settings, context, object : ICometDMessage {
        override fun onCometDMessage(method: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>?) =
                onMessage(method, message, additionalData)
    })

    private fun onMessage(method: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>?) {
        // A null message reports MessageException(1) and stops there, so no acknowledgement is
        // forwarded.
        if (message == null) {
            listener?.onMessageError(MessageException(1))
            return
        }
        // Any method other than MESSAGE is handled as an acknowledgement. The first element of
        // additionalData is compared with "disconnect" and forwarded as the operation; the second
        // is forwarded as the payload.
        if (method != ResponseMethod.MESSAGE) {
            // The connection closes once the server has the end of the chat.
            if (method == ResponseMethod.ACK_PUBLISH && additionalData?.first == "disconnect" && disconnectAfterEnd) {
                // The flag is cleared before disconnecting, so a repeated disconnect
                // acknowledgement does not close the connection again.
                disconnectAfterEnd = false
                cometDChat.disconnect(false)
            }
            listener?.onAck(method, GenesysAck(message.isSuccessful, additionalData?.second, additionalData?.first))
            return
        }
        // The data map is serialized back to JSON and parsed as GenesysMessage. A message without
        // a data map yields null and reports MessageException(3).
        val response = message.dataAsMap?.let { gson.fromJson(gson.toJson(it), GenesysMessage::class.java) }
        if (response == null) {
            listener?.onMessageError(MessageException(3))
            return
        }
        // Only non-null values overwrite, so a message without a chat id or key keeps the values
        // from earlier messages.
        response.chatId?.let { chatId = it }
        response.secureKey?.let { secureKey = it }
        listener?.onMessageReceived(method, response)
    }

    fun addGenesysMessageListener(messageListener: IMessage) {
        listener = messageListener
    }

    /**
     * Left empty because file transfer is not offered; the attachment calls below answer with
     * FileManagementError(1) instead.
     */
    override fun addFileClientListener(iFileMessage: IFileMessage) {}

    override fun connect(connectParameters: ConnectParameters) {
        cometDChat.initiate(connectParameters.forceReconnect)
    }

    /**
     * On a first chat secureKey is still null, so this request goes out without a key.
     */
    override fun startChat(userInfo: UserInfo) {
        publish("requestChat", mapOf("nickname" to userInfo.username, "firstName" to userInfo.firstName,
                "lastName" to userInfo.lastName, "emailAddress" to userInfo.emailAddress))
    }

    override fun chatIdentifier(): String? = chatId

    /**
     * Only this operation passes an identifier on to the connection's publish.
     */
    override fun sendMessage(message: String, identifier: String?) = publish("sendMessage", mapOf("message" to message), identifier)

    override fun sendUrl(url: String) = publish("pushUrl", mapOf("pushUrl" to url))

    override fun startTyping(message: String) = publish("startTyping", mapOf("message" to message))

    override fun stopTyping(message: String) = publish("stopTyping", mapOf("message" to message))

    override fun disconnectChat(abort: Boolean?) {
        cometDChat.disconnect(abort)
    }

    /** Ends the chat on the server; the connection is closed too when asked. */
    override fun terminateChat(andDisconnectConn: Boolean, aicCommand: String?) {
        // The flag is set before publishing, so it is in place when the acknowledgement arrives.
        disconnectAfterEnd = andDisconnectConn
        publish("disconnect", emptyMap())
        // Both values are cleared after publishing, so the disconnect still carries the key while
        // later operations do not.
        chatId = null
        secureKey = null
    }

    override fun connectionTransport(): Int = cometDChat.bayeuxTransport()

    override fun cometDConnected(): Boolean = cometDChat.isCometDConnected()

    override fun sendAttachment(attachment: Any, isBot: Boolean) {
        listener?.onMessageError(FileManagementError(1))
    }

    override fun fetchAttachment(fileId: String, fileName: String?, localOnly: Boolean) {
        listener?.onMessageError(FileManagementError(1))
    }

    override fun deleteAttachment(identifier: String) {
        listener?.onMessageError(FileManagementError(1))
    }

    /**
     * transcriptPos may be null; mapOf keeps the null entry and hands it to the connection.
     */
    override fun requestNotifications(userInfo: UserInfo, transcriptPos: Int?) =
            publish("requestNotifications", mapOf("nickname" to userInfo.username, "transcriptPosition" to transcriptPos))

    override fun readReceipt(transcriptPos: Int) = publish("readReceipt", mapOf("transcriptPosition" to transcriptPos))

    /** An operation of the running chat carries the chat's secure key. */
    private fun publish(operation: String, fields: Map<String, Any?>, identifier: String? = null) {
        // A LinkedHashMap keeps the insertion order: operation first, then the key, then the
        // caller's fields.
        val data = LinkedHashMap<String, Any?>()
        data["operation"] = operation
        secureKey?.let { data["secureKey"] = it }
        // putAll runs last, so a caller field named "operation" or "secureKey" would replace the
        // values set above.
        data.putAll(fields)
        cometDChat.publish(data, operation, identifier)
    }
}
