/*
 * Passes a stream item only when its key matches a device in the presenter's last loaded lists.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import io.reactivex.functions.Predicate

class DeviceKeyPredicate(val presenter: DeviceListPresenter) : Predicate<Any> {
    override fun test(t: Any): Boolean {
        val statusData = t as StreamData
        return presenter.containsDevice(statusData.key)
    }
}
