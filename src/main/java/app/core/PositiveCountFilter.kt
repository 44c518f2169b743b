/*
 * Stateless predicate that passes only strictly positive counts; zero and negatives are dropped.
 */
package app.core

import io.reactivex.functions.Predicate

internal object PositiveCountFilter : Predicate<Int> {
    override fun test(count: Int): Boolean {
        return count > 0
    }
}
