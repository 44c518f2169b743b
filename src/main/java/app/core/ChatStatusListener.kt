/*
 * Declares a listener with an on/off flag and one handler that takes nullable view callbacks.
 */
package app.core

interface ChatStatusListener {
    val isEnabled: Boolean
    fun handleEvent(viewCallbacks: ChatViewCallbacks?)
}
