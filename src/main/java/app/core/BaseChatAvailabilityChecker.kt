package app.core

import android.content.Context
import com.meldalio.oneapp.cmsinterface.chat.ILiveChat
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import dagger.Lazy
import java.util.Stack

/**
 * Base class for live/web-chat availability checker. Provides way to check if it is possible to open LiveChatAgent screen.
 */
abstract class BaseChatAvailabilityChecker (
        private val mContext: Context, private val settingsLazy: Lazy<IHelpAndSupportSettingsProvider>,
        private val mChatType: ChatLauncher.ChatType) : ChatSessionTracker {

    @JvmField
    var sessionStack: Stack<ChatSession> = Stack()

    /**
     * @return the context this checker was created with
     */
    protected val context: Context
        get() = mContext

    protected val chatType2: ChatLauncher.ChatType?
        get() = mChatType


    override fun getChatType(): ChatLauncher.ChatType {
        // A connected web chat overrides the configured type, so WEBCHAT is returned regardless of
        // mChatType.
        return if (isConnected()) ChatLauncher.ChatType.WEBCHAT else mChatType
    }

    /**
     * @return true if live chat or WebChat is available
     */
    override fun isEnabled(): Boolean = isConnected() || isActive()

    override fun isSurveyEnabled(): Boolean = settingsLazy.get().helpAndSupportSettings.liveChat.isDisableChatForNoResidentialService


    /**
     * @return true if live chat is enabled in configuration and available
     */
    override fun isActive(): Boolean {
            val liveChat = settingsLazy.get().helpAndSupportSettings.liveChat
            // Configuration is checked before the subclass hook, so isLiveChatAvailable runs only
            // for a non-null, enabled live chat.
            return liveChat != null && liveChat.isEnableLiveChat && isLiveChatAvailable(liveChat)

        }

    abstract fun isLiveChatAvailable(settings: ILiveChat): Boolean

    /**
     * @return true if web chat is supported and has a URL configured
     */
    override fun isConnected(): Boolean {
            val liveChat = settingsLazy.get().helpAndSupportSettings.liveChat
            val webChat = liveChat?.webChat
            // Needs web chat support and a non-empty URL; a missing liveChat or webChat gives
            // false.
            return if (webChat != null
                    && webChat.webViewChatSupport()
                    && !webChat.webViewChatUrl.isNullOrEmpty()) {
                true
            } else false
        }

    override fun isClosed(): Boolean {
            return settingsLazy.get().helpAndSupportSettings.liveChat.evdeDexDetails.isAuthFlowEnabled
        }

}
