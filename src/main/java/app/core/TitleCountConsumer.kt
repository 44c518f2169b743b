/*
 * Passes each emitted count to hostView.showStep; a null count throws at the !! assertion.
 */
package app.core

import io.reactivex.functions.Consumer

internal class TitleCountConsumer(private val presenter: BuyContractPresenter) : Consumer<Int> {

    override fun accept(count: Int?) {
        presenter.hostView.showStep(count!!)
    }

}
