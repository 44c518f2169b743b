/*
 * Continues the payment only when auto-selection reports success; a failed auto-select leaves the
 * flow where it is.
 */
package app.core

internal class ConditionalProceedListener(private val presenter: PaymentPresenter) : SelectionCard.AutoSelectCompleteListener {

    override fun onAutoSelectComplete(success: Boolean) {
        if (success) {
            presenter.proceed()
        }
    }
}
