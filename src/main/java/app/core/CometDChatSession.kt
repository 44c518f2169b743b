package app.core

import androidx.core.app.TaskStackBuilder
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAck
import com.meldalio.oneapp.commons.oachat.core.IMessage
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * What the chat sessions over CometD share (OAChatSession, GenesysChatSession): the session's
 * state and participants, the streams of what arrives (messages and acknowledgements, errors, the
 * unread count), and the chat opened once the client's channel is subscribed.
 */
abstract class CometDChatSession(override var sessionId: String) : ChatSession, IMessage {

    override var state: ChatSession.SessionState = ChatSession.SessionState.IDLE
    override var pendingRequest: Any? = null
    override val participants: MutableMap<String, Int> = LinkedHashMap()

    // Acks arrive on the main thread, messages and errors on the CometD client's: serialized, so
    // that an item sent from both at once is not lost.
    protected val messages = PublishSubject.create<Pair<ResponseMethod, Any?>>().toSerialized()
    private val errors = PublishSubject.create<Pair<ResponseMethod, Any?>>().toSerialized()
    protected val unread = BehaviorSubject.createDefault(0)

    override val messageStream: Observable<Pair<ResponseMethod, Any?>> = messages
    override val errorStream: Observable<Pair<ResponseMethod, Any?>> = errors
    override val unreadCountStream: Observable<Int> = unread

    /** The customer as the agent sees them. */
    protected abstract fun user(): UserInfo

    override val isAgentOnline: Boolean
        get() = participants.values.any { it == AGENT_JOINED }

    override fun updateAgentStatus(agentId: String, status: Int) {
        participants[agentId] = status
    }

    override fun handleEvent(event: TaskStackBuilder) {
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

    override fun onAck(method: ResponseMethod, ack: IAck) {
        // The chat is opened once its channel is subscribed.
        if (method == ResponseMethod.ACK_SUBSCRIBE && ack.status && state == ChatSession.SessionState.STARTED) {
            state = ChatSession.SessionState.RESUMED
            chatClient.startChat(user())
        }
        messages.onNext(method to ack)
    }

    override fun onMessageError(error: Throwable) {
        errors.onNext(ResponseMethod.ERROR to error)
    }

    companion object {
        /** A participant's status once the agent has joined the chat, and once they have left it. */
        const val AGENT_JOINED = 1
        const val AGENT_LEFT = 0
    }
}
