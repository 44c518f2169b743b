package app.core

import android.os.Bundle

/**
 * The chat screens' base (BaseChatActivity): the agent's picture and name in the toolbar, the
 * loading state and the resolved ticket's analytics.
 */
class BaseChatContract {

    interface View : MvpView<Presenter> {
        fun getTransitionBundle(): Bundle
        fun showLoading(loading: Boolean)
        fun logTicketResolved()
        fun updateAgent(imageUrl: String, userName: String)
    }

    interface Presenter : MvpPresenter {
        fun onAgentImageClicked()
        fun onNewIntent()
        fun getAgentImageUrl(): String
        fun getAgentName(): String
    }
}
