/*
 * Keeps only values that are the Boolean true; others throw ClassCastException.
 */
package app.core

import io.reactivex.functions.Predicate

object TrueFilter : Predicate<Any> {

    override fun test(it: Any): Boolean = it as Boolean

}
