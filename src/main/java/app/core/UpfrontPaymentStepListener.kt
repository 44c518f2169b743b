/*
 * Decides what follows the delivery address step once that step reports success and holds a Pair
 * value. If automated ordering and order payment are enabled and the offer has a positive device
 * upfront or deposit amount, it builds a fresh upfront payment card, wires its listeners and adds
 * it. Otherwise it goes straight to consents.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.core.utils.Pair

internal class UpfrontPaymentStepListener(private val presenter: BuyContractPresenter) :
    CmdCardContract.ContinueActionListener {

    override fun onContinueActionSuccess(success: Boolean) {
        if (success && presenter.deliveryAddressCard?.getValue<Pair<*, *>>() != null) {
            presenter.mView.clearErrors()
            presenter.deliveryAddressCard?.clearSelection()

            // Missing amounts count as 0.0: a device upfront of 0 with a deposit of 25 qualifies,
            // while both absent does not.
            if (presenter.offerData.automatedOrderEnabled &&
                presenter.paymentSettings.cmdUpfrontPaymentMethods.isOrderPaymentEnabled &&

                (((presenter.selectedOffer?.priceBreakDown?.oneTime?.deviceUpfront?.price?.amount?.toDouble()
                    ?: 0.0) > 0.0) ||

                        ((presenter.selectedOffer?.priceBreakDown?.oneTime?.deposit?.price?.amount?.toDouble()
                            ?: 0.0) > 0.0))
            ) {
                presenter.run {
                    trackScreenAction(BuyContractStep.UPFRONT_PAYMENT_METHOD.screenAction, true)
                    setStep(BuyContractStep.UPFRONT_PAYMENT_METHOD, false)
                    mView.setButtonEnabled(false)
                    upfrontPaymentCard =
                        mRouter.buildPreviewRequest(tariffId, !(selectedOffer?.priceBreakDown?.oneTime?.deposit?.price?.isFree ?: true))
                    upfrontPaymentCard?.run {
                        setOnContinueBtnEnabledStateChangeListener(ContinueEnabledForwarder(presenter))
                        setOnCmdCardListener(presenter)
                        // Success on this card leads to continueAfterUpfront through
                        // ContinueSuccessListener.
                        setOnContinueActionSuccessListener(ContinueSuccessListener(presenter))
                        setOnContinueBtnLoadingStateChangeListener(ContinueLoadingForwarder(presenter))
                    }
                    upfrontPaymentCard?.setOnLogEventsListener(LogEventsForwarder(presenter))
                    mView.addCard(upfrontPaymentCard as View)
                }
            } else {
                presenter.showConsentsStep()
            }
        }
    }
}
