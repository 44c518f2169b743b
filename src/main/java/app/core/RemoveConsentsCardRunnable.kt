/*
 * Removes the consents card and returns to the previous step: contact entry for SIM-only offers,
 * which skip delivery, and delivery address otherwise.
 */
package app.core

import android.view.View

internal class RemoveConsentsCardRunnable(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(true)
        // consentsCard must still be set at this point, because the cast throws on null.
        presenter.hostView.removeCard(presenter.consentsCard as View)
        presenter.consentsCard = null
        if (presenter.journeyType == JourneyType.SIM_ONLY_OFFERS) {
            presenter.goToStep(BuyContractStep.ENTER_CONTACT)
            presenter.contactCard?.show()
        } else {
            presenter.goToStep(BuyContractStep.DELIVERY_ADDRESS)
            presenter.deliveryAddressCard?.show()
        }
    }
}
