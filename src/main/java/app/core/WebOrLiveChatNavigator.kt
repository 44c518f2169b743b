package app.core

import android.content.Context
import app.core.ChatEntryContract.ChatNavigator
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import dagger.Lazy

internal class WebOrLiveChatNavigator(
        context: Context,
        private val intentFactory: ChatLauncher,
        private val availability: Lazy<ChatSessionTracker>,
        private val settingsProvider: IHelpAndSupportSettingsProvider) : BaseRouter(context), ChatNavigator {

    /**
     * Opens the web chat URL when web chat is available, otherwise starts the chat screen for the current chat type
     */
    override fun openChat() {
        if (availability.get().isConnected()) {
            // The !! throws when any link of the settings chain or the URL is null, so this branch
            // relies on isConnected implying a configured URL.
            openUrl(settingsProvider.helpAndSupportSettings?.liveChat?.webChat?.webViewChatUrl!!)
        } else {
            // The session starts before its screen opens: the EvdeDex chat stores its CMS settings and
            // initialises the SDK, which registers the push token.
            availability.get().start(mContext)
            mContext.startActivity(intentFactory.createIntent(mContext, availability.get().getChatType()))
        }
    }
}
