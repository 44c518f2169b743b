/*
 * Presenter of the chat entry screen. Its only action sends the back event to the navigator's
 * openChat, so back leads into chat instead of leaving.
 */
package app.core

import app.core.ChatEntryContract.ChatNavigator
import app.core.ChatEntryContract.ChatPresenter
import app.core.ChatEntryContract.ChatView

internal class ChatPresenterImpl(view: ChatView, router: ChatNavigator)
    : BasePresenter<ChatView, ChatNavigator, BaseInteractor<*>>(view, router), ChatPresenter {

    override fun onBack() {
        mRouter.openChat()
    }
}
