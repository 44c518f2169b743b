/*
 * Steps back from consents to UPFRONT_PAYMENT_METHOD by removing and nulling the consents card,
 * then re-shows any upfront payment card.
 */
package app.core

import android.view.View

internal class RemoveCardToUpfront(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(true)
        presenter.hostView.removeCard(presenter.consentsCard as View)
        presenter.consentsCard = null
        presenter.goToStep(BuyContractStep.UPFRONT_PAYMENT_METHOD)
        presenter.upfrontPaymentCard?.show()
    }
}
