/*
 * Logs each internet-status item and asks the presenter to reload its device list, deferred while
 * paused.
 */
package app.core

import io.reactivex.functions.Consumer

class DeviceConnectedConsumer(val presenter: DeviceListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        Logger.log("##### Device got connected or paused")
        presenter.onDevicesChanged()
    }
}
