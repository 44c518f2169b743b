/*
 * Logs each block-status item and asks the presenter to reload its device list, deferred while
 * paused.
 */
package app.core

import io.reactivex.functions.Consumer

class DeviceBlockedConsumer(val presenter: DeviceListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        Logger.log("##### Device got blocked or unblocked")
        presenter.onDevicesChanged()
    }
}
