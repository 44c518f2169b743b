package app.core

/** Where the EvdeDex chat presenter logs the steps of the chat's start (tag and message). */
interface Analytics {
    fun logEvent(tag: String, message: String)
}
