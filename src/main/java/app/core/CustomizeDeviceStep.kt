/*
 * Re-enables interaction, passes the contact card to showCard, shows any customize-device card and
 * moves to CUSTOMIZE_DEVICE; the cast throws if contactCard is null.
 */
package app.core

import android.view.View

internal class CustomizeDeviceStep(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(true)
        presenter.hostView.showCard(
            presenter.contactCard as View,
            false
        )
        presenter.customizeDeviceCard?.show()
        presenter.goToStep(BuyContractStep.CUSTOMIZE_DEVICE)
    }
}
