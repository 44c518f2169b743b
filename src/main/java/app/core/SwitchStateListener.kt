/*
 * Mirrors a selection card's enabled state onto the view's continue button.
 */
package app.core

internal class SwitchStateListener(private val presenter: PaymentPresenter) : SelectionCard.ContinueEnabledListener {

    override fun onEnabledChanged(enabled: Boolean) {
        presenter.view.setContinueEnabled(enabled)
    }
}
