/*
 * Wraps a Kotlin function as a Runnable; run calls it and discards the result.
 */
package app.core

class FunctionRunnable(private val action: () -> Any?) : Runnable {

    override fun run() {
        action.invoke()
    }

}
