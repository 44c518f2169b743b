/*
 * Defines the MVP interfaces for the payment-plan screen: the view renders installment rows and
 * supplies the identifiers and product used to build requests, the presenter owns the selected
 * installment and receives product updates, and the interactor loads a plan for a given
 * installment and request.
 */
package app.core

import java.util.ArrayList

class PaymentPlanContract {


    interface Presenter : MvpPresenter {


        fun getSelectedInstallment(): Installment?

        fun setSelectedInstallment(installment: Installment)

        fun detach()

        fun selectPaymentPeriod()

        fun refreshPaymentPlan()

        fun updateProduct(product: PriceBreakdown?)
    }

    interface View2 : MvpView<PaymentPlanContract.Presenter> {
        /**
         * Each Triple holds an installment, its device breakup and whether that option is
         * selected.
         */
        fun setInstallmentOptions(installmentList: ArrayList<Triple<Installment, DeviceBreakup, Boolean>>)
        fun addInstallmentOption(installmentPair: Triple<Installment, DeviceBreakup, Boolean>?, addDivider: Boolean)
        /**
         * The presenter calls this with the first index to drop and, as the second argument, the
         * number of rows to drop, which is the old option count minus the new one.
         */
        fun removeViews(from: Int, last: Int)
        fun clearOptions()
        /**
         * The presenter calls this from onCreate when the card map's stored period and occurrence
         * match one of the shown options.
         */
        fun setAutoSelect(installment: Installment)
        val variantId: String
        val contractId: String
        val assetId: String
        val customerId: String
        val isProlongationOnly: Boolean
        val isSubsidyEnabled: Boolean
        val product: PriceBreakdown?
    }

    interface Interactor : BaseInteractor<Presenter> {

        fun loadPaymentPlan(installment: Installment?, request: ProductOfferingRequest)
    }
}
