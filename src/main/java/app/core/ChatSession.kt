/*
 * Defines the contract for a live chat session. It covers the session id and lifecycle state, and
 * participants kept as a mutable map from string ids to integer statuses. It exposes RxJava
 * streams for responses, errors and unread counts, along with connect, typing, clear and reconnect
 * controls. SessionState lists the five lifecycle values a session can hold.
 */
package app.core

import androidx.core.app.TaskStackBuilder
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import io.reactivex.Observable
interface ChatSession {
    fun handleEvent(event: TaskStackBuilder)

    var sessionId: String
    var state: SessionState

    fun updateAgentStatus(agentId: String, status: Int)
    val isAgentOnline: Boolean
    val participants: MutableMap<String, Int>
    val messageStream: Observable<Pair<ResponseMethod, Any?>>
    val errorStream: Observable<Pair<ResponseMethod, Any?>>
    fun setConnected(connected: Boolean)
    var pendingRequest: Any?
    fun disconnect()
    val chatClient: IChatHandler
    val unreadCountStream: Observable<Int>
    fun clearMessages()
    fun setTyping(typeing: Boolean)
    fun reconnect()

    enum class SessionState {
        IDLE, STARTED,
        STOPPED,
        SURVEYING, RESUMED
    }
}
