/*
 * Consumer that accepts any value, null included, and does nothing.
 */
package app.core

import io.reactivex.functions.Consumer

object IgnoreResult: Consumer<Any?> {

    override fun accept(result: Any?) { }

}
