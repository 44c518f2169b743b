/*
 * Drops the current card and always goes back to payment-method selection. Only the last-payment
 * view's choice is cleared; cardView must be non-null for the cast.
 */
package app.core

import android.view.View

internal class PaymentMethodResetTask(private val presenter: PaymentPresenter) : Runnable {

    override fun run() {
        presenter.view.setLoading(false)
        presenter.state = PaymentState.SELECT_PAYMENT_METHOD
        presenter.view.removeCard(presenter.cardView as View)
        presenter.cardView = null
        presenter.lastPaymentView?.clearSelection()
    }
}
