/*
 * On each item, reloads the device list, or defers the reload while the presenter is paused.
 */
package app.core

import io.reactivex.functions.Consumer

class ConnectionRefreshConsumer(val presenter: DeviceListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        presenter.onDevicesChanged()
    }
}
