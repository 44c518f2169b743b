/*
 * Logs the lock flag, the second value of each home-lock pair, and applies it to the presenter's
 * view.
 */
package app.core

import io.reactivex.functions.Consumer
import kotlin.Pair

class HomeLockConsumer(val presenter: DeviceListPresenter) : Consumer<Any> {
    override fun accept(t: Any) {
        val statusData = t as Pair<String, Boolean>
        Logger.log("##### Home lock  status is ${statusData.second}")
        presenter.getView().setHomeLocked(statusData.second)
    }
}
