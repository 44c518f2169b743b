/*
 * RxJava predicate for permission results, where each Boolean is its own verdict.
 */
package app.core

import io.reactivex.functions.Predicate

object NonNullPredicate : Predicate<Boolean> {
    override fun test(isGranted: Boolean): Boolean {
        // Passes only granted results.
        return isGranted
    }
}
