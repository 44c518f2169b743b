/*
 * Groups the view, presenter and navigator interfaces of the chat entry screen.
 */
package app.core

class ChatEntryContract {

    interface ChatView: MvpView<ChatPresenter>

    interface ChatPresenter: MvpPresenter {
        fun onBack()
    }

    interface ChatNavigator: MvpRouter {
        fun openChat()
    }
}
