package app.core

import android.content.Context
import androidx.core.app.TaskStackBuilder
import com.google.gson.Gson
import com.meldalio.oneapp.commons.oachat.cometd.avaya.AvayaChatHandler
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.AvayaMessage
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ConnectParameters
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.core.IAvayaChatSettings
import com.meldalio.oneapp.commons.oachat.platform.IChatHandler
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.livechatinterface.cms.IAvayaChat
import io.reactivex.SingleTransformer
import java.util.Locale
import java.util.TimeZone
import javax.inject.Provider

/**
 * The live chat session of the REST + CometD chat (the Avaya chat that the CMS configures): its
 * client connects (login, escalation, CometD), opens the chat once the channel is subscribed, and
 * hands on what arrives as streams: messages and acknowledgements, errors, the unread count.
 */
class OAChatSession(private val context: Context,
                    private val settingsProvider: IHelpAndSupportSettingsProvider,
                    private val gson: Gson,
                    private val userName: Provider<String?>,
                    private val userToken: Provider<String?>) : CometDChatSession(ChatLauncher.ChatType.AVAYA.chatType) {

    /** The task stack of the last chat screen shown, for a push to lead back to it. */
    var lastTaskStack: TaskStackBuilder? = null
        private set

    override val chatClient: IChatHandler by lazy {
        AvayaChatHandler(context, false, gson, Settings(avayaChat(), userName.get())).apply { addAvayaMessageListener(this@OAChatSession) }
    }

    private fun avayaChat(): IAvayaChat = settingsProvider.helpAndSupportSettings?.liveChat?.avayaChatDetails()
            ?: throw IllegalStateException("The CMS configures no Avaya chat")

    override fun user() = UserInfo(id = userName.get(), username = userName.get())

    override fun handleEvent(event: TaskStackBuilder) {
        lastTaskStack = event
    }

    /** Starts a new chat: the client logs in, escalates to an agent and connects its CometD channel. */
    override fun reconnect() {
        state = ChatSession.SessionState.STARTED
        chatClient.connect(ConnectParameters(user(), userToken.get(), false, false,
                startNewChatComposer = SingleTransformer { it }, initializeComposer = SingleTransformer { it }))
    }

    override fun onMessageReceived(method: ResponseMethod, message: Any?) {
        if (message is AvayaMessage) {
            val agent = message.chatMessage?.userName
            when (message.event) {
                "callConnected" -> if (agent != null) updateAgentStatus(agent, AGENT_JOINED)
                "callClosed" -> state = ChatSession.SessionState.STOPPED
            }
            if (!message.chatMessage?.message.isNullOrEmpty()) {
                unread.onNext((unread.value ?: 0) + 1)
            }
        }
        messages.onNext(method to message)
    }

    /** The Avaya chat's settings: the CMS's section, the signed-in user, the device's language and time zone. */
    private class Settings(private val chat: IAvayaChat, private val user: String?) : IAvayaChatSettings {
        override fun cometDUrl(): String? = chat.cometDUrl()
        override fun channel(): String? = chat.channel()
        override fun chatType(): String = ChatLauncher.ChatType.AVAYA.chatType
        override fun getHttpClientTimeout(): Long = 30_000L
        override fun apiUrl(): String? = chat.apiUrl()
        override fun username(): String? = user
        override fun tenant(): String = "DefaultTenant"
        override fun language(): String = chat.languageCodeMap()?.get(Locale.getDefault().language) ?: Locale.getDefault().language
        override fun userRole(): String? = null
        override fun mediaType(): String = "LiveChat"
        override fun sendTranscript(): Boolean = false
        override fun sendEmailTo(): String? = null
        override fun escalateQuestion(): String? = chat.escalateQuestion()
        override fun timezone(): TimeZone = TimeZone.getDefault()
        override fun maximumFileSizeAllowed(): Long? = chat.maximumFileSizeAllowed()
        override fun allowedFileTypes(): String? = chat.allowedFileTypes()
    }

}
