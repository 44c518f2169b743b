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
import com.meldalio.oneapp.commons.oachat.core.IChatSettings
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.livechatinterface.cms.IGenesysChat
import javax.inject.Provider

/**
 * The live chat session of the Genesys chat that the CMS configures: its client connects the
 * chat's CometD channel, requests the chat once the channel is subscribed, and hands on what
 * arrives as streams: messages and acknowledgements, errors, the unread count.
 */
class GenesysChatSession(private val context: Context,
                         private val chat: IGenesysChat,
                         private val gson: Gson,
                         private val userName: Provider<String?>) : CometDChatSession(ChatLauncher.ChatType.GENESYS.chatType) {

    override val chatClient: IChatHandler by lazy {
        GenesysChatHandler(context, false, gson, Settings(chat)).apply { addGenesysMessageListener(this@GenesysChatSession) }
    }

    /** The customer as the agent sees them: the CMS's nickname unless the user's number is to be shown. */
    override fun user() = UserInfo(id = userName.get(),
            username = if (chat.useMsisdnAsDefaultNickname() == true) userName.get() else chat.defaultNickName() ?: userName.get())


    /** Starts a new chat: the client connects its CometD channel; the chat is requested once it is subscribed. */
    override fun reconnect() {
        state = ChatSession.SessionState.STARTED
        chatClient.connect(ConnectParameters(user()))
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


    /** The Genesys chat's CometD settings: the CMS's address and its default channel. */
    private class Settings(private val chat: IGenesysChat) : IChatSettings {
        override fun cometDUrl(): String? = chat.cometDUrl()
        override fun channel(): String? = chat.defaultChannel()
        override fun chatType(): String = ChatLauncher.ChatType.GENESYS.chatType
        override fun getHttpClientTimeout(): Long = 30_000L
    }

}
