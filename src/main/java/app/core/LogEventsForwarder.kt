/*
 * Passes each card log event straight to presenter.trackFlowEvent, which takes the arguments in a
 * different order: isScreenEvent comes before properties and offer.
 */
package app.core

import java.util.HashMap

internal class LogEventsForwarder(private val presenter: BuyContractPresenter) :
    CmdCardContract.LogEventsListener {
    override fun onLogEvent(
        action: String?,
        offer: PriceBreakdown?,
        properties: HashMap<String, Any>?,
        isScreenEvent: Boolean,
        isFinalEvent: Boolean
    ) {
        presenter.trackFlowEvent(action, isScreenEvent, properties, offer, isFinalEvent)
    }

}
