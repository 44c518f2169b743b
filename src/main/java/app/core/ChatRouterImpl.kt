/*
 * Opens an agent image URL by starting the image viewer intent created by LiveChatBuilder's static
 * factory.
 */
package app.core

import android.content.Context

class ChatRouterImpl(context: Context, private val urlIntentFactory: LiveChatBuilder) : BaseRouter(context), AgentChatContract.ChatRouter {
    override fun openUrl(imageUrl: String) {
        mContext.startActivity(LiveChatBuilder.createImageViewerIntent(mContext, imageUrl))
    }
}
