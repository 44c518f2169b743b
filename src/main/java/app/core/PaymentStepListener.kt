/*
 * Redraws the presenter's current step whenever the payment method selector reports a change.
 */
package app.core

internal class PaymentStepListener(private val presenter: PaymentPresenter) : PaymentMethodSelectorContract.Callbacks.Listener {

    override fun onChanged() {
        presenter.showStep()
    }
}
