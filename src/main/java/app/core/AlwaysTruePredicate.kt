/*
 * Accepts every value, so filtering with it drops nothing.
 */
package app.core

import io.reactivex.functions.Predicate

internal object AlwaysTruePredicate : Predicate<Any>  {
    override fun test(t: Any): Boolean = true
}
