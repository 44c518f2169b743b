/*
 * Maps every input to false, marking the timeout tick as failure.
 */
package app.core

import io.reactivex.functions.Function

object ConstantFalseMapper : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        return false
    }
}
