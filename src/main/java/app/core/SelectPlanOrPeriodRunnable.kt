/*
 * Routes like SelectPeriodRunnable but always enables interaction and passes the contact card, not
 * the overview card, to showCard.
 */
package app.core

import android.view.View

internal class SelectPlanOrPeriodRunnable(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        presenter.hostView.setInteractionEnabled(true)
        presenter.hostView.showCard(
            presenter.contactCard as View,
            false
        )
        // A missing bundle, characteristics or plan all read as null through the safe calls, so
        // tariff selection follows unless the deeplink is alternate.
        if (presenter.selectedDeviceBundle?.characteristics?.plan == null &&
            !presenter.isAlternateDeeplink()
        ) {
            presenter.goToStep(BuyContractStep.SELECT_TARIFF_PLAN)
            presenter.tariffCard?.show()
        } else {
            presenter.goToStep(BuyContractStep.SELECT_PAYMENT_PERIOD)
            presenter.paymentPeriodCard?.show()
        }
    }
}
