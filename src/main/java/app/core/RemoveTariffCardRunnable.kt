/*
 * Goes back to SELECT_BUNDLE with interaction blocked, removing and nulling the customize-device
 * card.
 */
package app.core

import android.view.View

internal class RemoveTariffCardRunnable(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(false)
        presenter.goToStep(BuyContractStep.SELECT_BUNDLE)
        presenter.hostView.removeCard(presenter.customizeDeviceCard as View)
        presenter.customizeDeviceCard = null
        // Falls back to showBundleStep whenever the safe call yields null, for example when no
        // bundle card exists yet.
        presenter.bundleCard?.show() ?: presenter.showBundleStep()
    }
}
