/*
 * Reacts to a continue result by storing the contact value as profile details. On success it
 * either jumps to consents for SIM-only offers or opens the delivery address step. That step's
 * card routes enabled and loading state to the host, success to UpfrontPaymentStepListener and log
 * events to the presenter.
 */
package app.core

import android.view.View

internal class DeliveryAddressSetupListener(
    private val presenter: BuyContractPresenter,
    private val card: CmdCardContract
) : CmdCardContract.ContinueActionListener {
    override fun onContinueActionSuccess(success: Boolean) {
        // This runs before the success check, so profile details are updated even when the action
        // failed.
        presenter.setProfileDetails(presenter.contactCard?.getValue())
        when {
            success -> {
                presenter.mView.clearErrors()
                presenter.contactCard?.clearSelection()
                if (presenter.journeyType == JourneyType.SIM_ONLY_OFFERS) {
                    presenter.showConsentsStep()
                } else {
                    presenter.setStep(BuyContractStep.DELIVERY_ADDRESS, false)
                    // The card is built by the router only on the first visit; later visits
                    // re-show the existing card, which keeps its listeners.
                    if (presenter.deliveryAddressCard == null) {
                        val contractDetails = presenter.buildContractDetails()
                        presenter.getTariffName()
                        presenter.deliveryAddressCard = presenter.mRouter.submitRequest(
                            contractDetails,
                            presenter.tariffId
                        )

                        presenter.deliveryAddressCard?.run {
                            setOnContinueBtnEnabledStateChangeListener(ContinueEnabledForwarder(presenter))
                            setOnCmdCardListener(presenter)
                            setOnContinueActionSuccessListener(UpfrontPaymentStepListener(presenter))
                            setOnContinueBtnLoadingStateChangeListener(ContinueLoadingForwarder(presenter))
                        }

                        presenter.deliveryAddressCard?.setOnLogEventsListener(LogEventsForwarder(presenter))
                    } else {
                        presenter.deliveryAddressCard?.show()
                    }
                    // The flag is set right after, so only an insertion made while autoSelectFlag
                    // is false passes true, and every later one passes false.
                    presenter.mView.insertCard(presenter.deliveryAddressCard as View, !presenter.autoSelectFlag)
                    presenter.autoSelectFlag = true
                }
            }
        }
    }
}
