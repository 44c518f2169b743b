/*
 * Passes only StreamData items whose hasDefaultKey is true; a null or non-StreamData input throws
 * instead of returning false.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.functions.Predicate

object DefaultKeyFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(streamData: Any): Boolean {
        return (streamData as StreamData<*>?)!!.hasDefaultKey()
    }
}
