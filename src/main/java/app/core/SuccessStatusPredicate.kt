/*
 * Lets an item through only when its status is SUCCESS; an item that is not StreamData throws at
 * the cast.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.functions.Predicate

object SuccessStatusPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        val data = t as StreamData<*>
        return data.hasStatus(StreamData.Status.SUCCESS)
    }
}
