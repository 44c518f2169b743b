/*
 * Calls continueAfterUpfront only when a continue action reports success; a false result does
 * nothing.
 */
package app.core

internal class ContinueSuccessListener(private val presenter: BuyContractPresenter) :
    CmdCardContract.ContinueActionListener {
    override fun onContinueActionSuccess(success: Boolean) {
        if (success) presenter.continueAfterUpfront()
    }
}
