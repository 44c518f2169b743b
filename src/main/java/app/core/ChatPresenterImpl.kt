package app.core

import app.core.ChatContract2.ChatNavigator
import app.core.ChatContract2.ChatPresenter
import app.core.ChatContract2.ChatView

internal class ChatPresenterImpl(view: ChatView, router: ChatNavigator)
    : BasePresenter<ChatView, ChatNavigator, BaseInteractor<*>>(view, router), ChatPresenter {

    /**
     * Back is delegated to the navigator's openChat.
     */
    override fun onBack() {
        mRouter.openChat()
    }
}
