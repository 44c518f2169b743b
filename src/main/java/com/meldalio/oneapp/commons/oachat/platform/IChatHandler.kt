/*
 * Declares what one chat client offers its callers: connecting, starting the chat with the user's
 * details, sending text, URLs, typing notices and attachments, fetching and deleting attachments,
 * read receipts and notifications, and closing the chat. addFileClientListener takes an
 * IFileMessage, the receiver of file upload and download results.
 */
package com.meldalio.oneapp.commons.oachat.platform

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo

/** One chat's client: connect, start, send text, typing and files, close. */
interface IChatHandler {
    fun addFileClientListener(iFileMessage: IFileMessage)
    fun connect(connectParameters: ConnectParameters)
    fun startChat(userInfo: UserInfo)
    fun chatIdentifier(): String?
    fun sendMessage(message: String, identifier: String? = null)
    fun sendUrl(url: String)
    fun startTyping(message: String)
    fun stopTyping(message: String)
    fun disconnectChat(abort: Boolean?)
    fun terminateChat(andDisconnectConn: Boolean, aicCommand: String?)
    fun connectionTransport(): Int
    fun cometDConnected(): Boolean
    fun sendAttachment(attachment: Any, isBot: Boolean)
    fun fetchAttachment(fileId: String, fileName: String?, localOnly: Boolean)
    fun requestNotifications(userInfo: UserInfo, transcriptPos: Int?)
    fun readReceipt(transcriptPos: Int)
    fun deleteAttachment(identifier: String)
}
