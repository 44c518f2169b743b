/*
 * Clears the plan summary, removes and nulls the payment period card, and re-shows any
 * customize-device card, leaving interaction and step unchanged.
 */
package app.core

import android.view.View

internal class RemovePaymentPeriodCardRunnable(private val presenter: BuyContractPresenter) :
    Runnable {
    override fun run() {
        presenter.hostView.clearPlanSummary()
        presenter.hostView.removeCard(presenter.paymentPeriodCard as View)
        presenter.paymentPeriodCard = null
        presenter.customizeDeviceCard?.show()
    }
}
