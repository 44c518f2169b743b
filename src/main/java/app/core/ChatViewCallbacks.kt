/*
 * Lets chat logic drive the UI: loading, errors, messages and thread hops.
 */
package app.core

interface ChatViewCallbacks {
    fun setLoading(loading: Boolean)
    fun runOnUiThread(action: Runnable)
    fun showError(message: String)
    fun showMessage(message: CharSequence)
}
