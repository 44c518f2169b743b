/*
 * Logs each emitted count, then passes it to hostView.setTitleRes; a null is logged before the !!
 * assertion throws.
 */
package app.core

import io.reactivex.functions.Consumer

internal class UnreadCountConsumer(private val presenter: BuyContractPresenter) : Consumer<Int> {

    override fun accept(count: Int?) {
        Logger.log("OAChat : - Unread count - ${count.toString()}")
        presenter.hostView.setTitleRes(count!!)
    }

}
