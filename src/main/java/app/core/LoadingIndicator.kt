/*
 * Contract for a loading indicator: show, hide, reset, visibility and deferred actions.
 */
package app.core

interface LoadingIndicator {
    fun show()
    fun hide()
    fun reset()
    fun runWhenReady(action: Runnable)
    fun setVisible(statusVisible: Boolean)
}
