/*
 * Goes back to contact entry, passing the delivery address card to showCard with false instead of
 * removing it, so the card stays available for reuse.
 */
package app.core

import android.view.View

internal class RemoveDeliveryCardRunnable(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(true)
        presenter.goToStep(BuyContractStep.ENTER_CONTACT)
        presenter.hostView.showCard(
            presenter.deliveryAddressCard as View,
            false
        )
        presenter.contactCard?.show()
    }
}
