package app.core

/** A piece of a screen's work that a task (BaseChatActivity.ActivityTask) runs for it later. */
fun interface TaskDelegate {
    fun run()

    companion object {
        @JvmStatic
        fun execute(delegate: TaskDelegate) = delegate.run()
    }
}
