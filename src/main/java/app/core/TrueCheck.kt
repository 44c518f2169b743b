/*
 * Passes only the Boolean true; a non-Boolean throws ClassCastException.
 */
package app.core

import io.reactivex.functions.Predicate

object TrueCheck: Predicate<Any> {

    override fun test(b: Any): Boolean = b as Boolean

}
