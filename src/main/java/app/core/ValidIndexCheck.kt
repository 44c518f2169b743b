/*
 * Rejects only the index -1; a non-Int throws ClassCastException.
 */
package app.core

import io.reactivex.functions.Predicate

object ValidIndexCheck: Predicate<Any> {

    override fun test(i: Any): Boolean = (i as Int) != -1

}
