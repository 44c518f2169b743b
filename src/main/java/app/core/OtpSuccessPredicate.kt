/*
 * Rx filter that passes only a Boolean true; other types throw on the cast.
 */
package app.core

import io.reactivex.functions.Predicate

object OtpSuccessPredicate : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(option: Any): Boolean {
        return option as Boolean
    }
}
