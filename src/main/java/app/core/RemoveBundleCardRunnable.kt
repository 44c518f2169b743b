/*
 * Steps back from the bundle card: blocks interaction, moves to SELECT_TARIFF_PLAN, removes and
 * clears bundleCard, then re-shows any tariff card.
 */
package app.core

import android.view.View

internal class RemoveBundleCardRunnable(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(false)
        presenter.goToStep(BuyContractStep.SELECT_TARIFF_PLAN)
        presenter.hostView.removeCard(presenter.bundleCard as View)
        presenter.bundleCard = null
        presenter.tariffCard?.show()
    }
}
