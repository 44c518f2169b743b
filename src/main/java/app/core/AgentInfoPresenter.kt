/*
 * Presents the chat agent's name and image from the chat config preferences, with a localized
 * default name when none is stored. refresh routes to the stored image URL, if any.
 */
package app.core

class AgentInfoPresenter(view: AgentChatContract.ChatScreen, router: AgentChatContract.ChatRouter, private val languageService: LanguageService) : BasePresenter<AgentChatContract.ChatScreen, AgentChatContract.ChatRouter, Any>(view, router), AgentChatContract.ChatView {
    override val imageUrl: String
        get() = prefs.prefs.getString(prefs.agentImageUrlKey, "")

    override val agentName: String
        get() {
            val name = prefs.prefs.getString(prefs.agentNameKey, "")
            return if (name.isEmpty()) {
                languageService.getString(AppResourceIds.ChatStringKeys.agentDefaultName).toString()

            } else name
        }

    /**
     * Taken from the service locator's chat component; the getters above read preferences on every
     * access, so they reflect the current stored values.
     */
    private val prefs = (ServiceLocator.getComponent() as LiveChatComponent).getChatConfig()

    override fun refresh() {
        val imageUrl = prefs.prefs.getString(prefs.agentImageUrlKey, "")

        // An empty or unset image URL means there is nothing to open, so the router is never
        // called.
        if (imageUrl.isEmpty()) {
            return
        }
        mView.arguments
        mRouter.openUrl(imageUrl)
    }
}
