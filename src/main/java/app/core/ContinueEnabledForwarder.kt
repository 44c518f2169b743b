/*
 * Relays a card's continue-button enabled state unchanged to the host view's button.
 */
package app.core

internal class ContinueEnabledForwarder(private val presenter: BuyContractPresenter) :
    ContinueButtonContract.ContinueEnabledListener {
    override fun onEnabledChanged(enabled: Boolean) {
        presenter.hostView.setButtonEnabled(enabled)
    }

}
