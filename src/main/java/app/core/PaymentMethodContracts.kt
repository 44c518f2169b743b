/*
 * Groups marker interfaces that tie each payment presenter to its base contract.
 */
package app.core

class PaymentMethodContracts {
    companion object {
    }

    interface UpfrontPaymentContract: PaymentPageView
    interface RemainingInstallmentsContract: PaymentPresenter
    interface DeviceInstallmentContract: PaymentActions
}
