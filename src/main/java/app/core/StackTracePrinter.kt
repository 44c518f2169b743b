/*
 * Casts each emitted value to Throwable and prints its stack trace.
 */
package app.core

import io.reactivex.functions.Consumer

object StackTracePrinter: Consumer<Any?> {

    override fun accept(throwable: Any?) = (throwable as Throwable).printStackTrace()

}
