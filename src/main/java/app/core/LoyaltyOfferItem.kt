/*
 * Wraps an offer as a clickable row with the offer layout and header.
 */
package app.core

class LoyaltyOfferItem(offer: LoyaltyOffer) : BaseItemViewModel<LoyaltyOffer>(offer) {

    init {
        layout = LoyaltyResourceIds.Layouts.OFFER
        clickable = true
        setHeader(LoyaltyResourceIds.Headers.OFFER_TITLE)
    }

}
