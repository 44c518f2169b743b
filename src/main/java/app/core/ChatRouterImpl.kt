package app.core

import android.content.Context

class ChatRouterImpl(context: Context, private val urlIntentFactory: ChatNavigator2) : BaseRouter(context), AgentChatContract.ChatRouter {
    /**
     * Starts the image viewer activity for the agent image URL from the router's context.
     */
    override fun openUrl(imageUrl: String) {
        mContext.startActivity(ChatNavigator2.createImageViewerIntent(mContext, imageUrl))
    }
}
