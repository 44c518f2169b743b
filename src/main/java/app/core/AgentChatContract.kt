/*
 * Declares the screen, presenter and router contracts for the agent info chat screen, implemented
 * by AgentInfoPresenter and ChatRouterImpl.
 */
package app.core

import android.os.Bundle

class AgentChatContract {

    interface ChatScreen : MvpView<ChatView> {
        val arguments: Bundle?
    }

    interface ChatView : MvpPresenter {
        val imageUrl: String

        val agentName: String

        fun refresh()
    }

    interface ChatRouter : MvpRouter {
        override fun openUrl(imageUrl: String)
    }
}
