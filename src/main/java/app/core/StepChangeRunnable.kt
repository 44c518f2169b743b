/*
 * Blocks interaction, moves to the given step, removes and nulls the tariff card whatever the step
 * is, then shows the given card if it is not null.
 */
package app.core

import android.view.View

internal class StepChangeRunnable(private val presenter: BuyContractPresenter, private val step: BuyContractStep, private val card: CmdCardContract?) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(false)
        presenter.goToStep(step)
        presenter.hostView.removeCard(presenter.tariffCard as View)
        presenter.tariffCard = null
        card?.show()
    }
}
