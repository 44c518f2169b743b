/*
 * Shows the overview card and picks the next step from one condition: a plan already on the
 * selected bundle, or an alternate deeplink, leads to payment period, and anything else leads to
 * tariff plan.
 */
package app.core

import android.view.View

internal class SelectPeriodRunnable(private val presenter: BuyContractPresenter) : Runnable {
    override fun run() {
        // Interaction is enabled only on the payment period path; for example, a null plan with no
        // deeplink gives false and the tariff step.
        presenter.hostView.setInteractionEnabled(
            presenter.selectedDeviceBundle?.characteristics?.plan != null ||
                presenter.isAlternateDeeplink()
        )
        presenter.hostView.showCard(
            presenter.overviewCard as View,
            false
        )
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
