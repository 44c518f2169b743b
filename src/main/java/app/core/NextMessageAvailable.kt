package app.core

class NextMessageAvailable(private val presenter: BaseLiveChatPresenter) : Function<Any?, Any?> {

    // While routing is active, reaching the last message clears the routing flag.
    override fun apply(it: Any?): Any? = if (presenter.isRoutingActive) {
        // With 5 messages (lastIndex 4), index 3 gives true. With no messages lastIndex is -1, so
        // index 0 ends routing.
        if ((it as Int) < presenter.view.messages.lastIndex) {
            true
        } else {
            presenter.clearRoutingFlag()
            false
        }
    } else {
        false
    }

}
