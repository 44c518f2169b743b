/*
 * Wraps a Kotlin lambda so it can be passed where a Runnable is needed.
 */
package app.core

class InvokeRunnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function()
    }
}
