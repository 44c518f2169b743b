/*
 * Returns the presenter to a selection step after the current card is dropped: it stops the
 * loader, then removes and clears cardView. The next state is chosen by which selector exists,
 * checked in this order: credit card, then payment method, then last payment. If none exists, the
 * state is left unchanged.
 */
package app.core

import android.view.View

internal class CardSelectionResetTask(private val presenter: PaymentPresenter) : Runnable {

    override fun run() {
        presenter.view.setLoading(false)
        // cardView must be non-null here, since casting null to View throws.
        presenter.view.removeCard(presenter.cardView as View)
        presenter.cardView = null
        if (presenter.creditCardView != null) {
            presenter.state = PaymentState.SELECT_CREDIT_CARD
            presenter.creditCardView?.clearSelection()
        } else if (presenter.paymentMethodView != null) {
            presenter.state = PaymentState.SELECT_PAYMENT_METHOD
            presenter.paymentMethodView?.clearSelection()
            // Only this branch shows its selector again; the other branches only clear their
            // selection.
            presenter.view.showCardView(true, presenter.paymentMethodView as View)
        } else if (presenter.lastPaymentView != null) {
            presenter.state = PaymentState.SELECT_PAYMENT_METHOD
            presenter.lastPaymentView?.clearSelection()
        }
    }
}
