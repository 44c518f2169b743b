package app.core

import android.content.Context
import androidx.core.app.TaskStackBuilder
import com.google.gson.Gson
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.GenesysChatHandler
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessage
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.GenesysMessageType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.ParticipantType
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.core.IChatSettings
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider

/**
 * The live chat session of the Genesys chat that the CMS configures: its client connects the
 * chat's CometD channel, requests the chat once the channel is subscribed, and hands on what
 * arrives as streams: messages and acknowledgements, errors, the unread count.
 */
class GenesysChatSession(private val context: Context,
                         private val chat: IGenesysChat,
                         private val gson: Gson,
                         private val userName: Provider<String?>) : ChatSession, IMessage {

    override var sessionId: String = ChatLauncher.ChatType.GENESYS.chatType
    override var state: ChatSession.SessionState = ChatSession.SessionState.IDLE
    override var pendingRequest: Any? = null
    override val participants: MutableMap<String, Int> = LinkedHashMap()

    private val messages = PublishSubject.create<Pair<ResponseMethod, Any?>>()
    private val errors = PublishSubject.create<Pair<ResponseMethod, Any?>>()
    private val unread = BehaviorSubject.createDefault(0)

    override val messageStream: Observable<Pair<ResponseMethod, Any?>> = messages
    override val errorStream: Observable<Pair<ResponseMethod, Any?>> = errors
    override val unreadCountStream: Observable<Int> = unread

    override val chatClient: IChatHandler by lazy {
        GenesysChatHandler(context, false, gson, Settings(chat)).apply { addGenesysMessageListener(this@GenesysChatSession) }
    }

    /** The customer as the agent sees them: the CMS's nickname unless the user's number is to be shown. */
    private fun user() = UserInfo(id = userName.get(),
            username = if (chat.useMsisdnAsDefaultNickname() == true) userName.get() else chat.defaultNickName() ?: userName.get())

    override val isAgentOnline: Boolean
        get() = participants.values.any { it == AGENT_JOINED }

    override fun updateAgentStatus(agentId: String, status: Int) {
        participants[agentId] = status
    }

    override fun handleEvent(event: TaskStackBuilder) {
    }

    /** Starts a new chat: the client connects its CometD channel; the chat is requested once it is subscribed. */
    override fun reconnect() {
        state = ChatSession.SessionState.STARTED
        chatClient.connect(ConnectParameters(user()))
    }

    override fun setConnected(connected: Boolean) {
        if (!connected) {
            chatClient.disconnectChat(false)
        }
    }

    /** Ends the chat on the server and closes the connection. */
    override fun disconnect() {
        state = ChatSession.SessionState.STOPPED
        chatClient.terminateChat(true, null)
    }

    override fun clearMessages() {
        unread.onNext(0)
    }

    override fun setTyping(typeing: Boolean) {
        if (typeing) chatClient.startTyping("") else chatClient.stopTyping("")
    }

    override fun onMessageReceived(method: ResponseMethod, message: Any?) {
        (message as? GenesysMessage)?.messages?.forEach {
            val from = it.from
            if (from?.type == ParticipantType.AGENT && from.participantId != null) {
                when (it.type) {
                    GenesysMessageType.PARTICIPANT_JOINED -> updateAgentStatus(from.participantId.toString(), AGENT_JOINED)
                    GenesysMessageType.PARTICIPANT_LEFT -> updateAgentStatus(from.participantId.toString(), AGENT_LEFT)
                    GenesysMessageType.MESSAGE -> unread.onNext((unread.value ?: 0) + 1)
                    else -> Unit
                }
            }
        }
        messages.onNext(method to message)
    }

    override fun onAck(method: ResponseMethod, ack: IAck) {
        // The chat is requested once its channel is subscribed.
        if (method == ResponseMethod.ACK_SUBSCRIBE && ack.status && state == ChatSession.SessionState.STARTED) {
            state = ChatSession.SessionState.RESUMED
            chatClient.startChat(user())
        }
        messages.onNext(method to ack)
    }

    override fun onMessageError(error: Throwable) {
        errors.onNext(ResponseMethod.ERROR to error)
    }

    /** The Genesys chat's CometD settings: the CMS's address and its default channel. */
    private class Settings(private val chat: IGenesysChat) : IChatSettings {
        override fun cometDUrl(): String? = chat.cometDUrl()
        override fun channel(): String? = chat.defaultChannel()
        override fun chatType(): String = ChatLauncher.ChatType.GENESYS.chatType
        override fun getHttpClientTimeout(): Long = 30_000L
    }

    companion object {
        /** A participant's status once the agent has joined the chat, and once they have left it. */
        const val AGENT_JOINED = 1
        const val AGENT_LEFT = 0
    }
}
