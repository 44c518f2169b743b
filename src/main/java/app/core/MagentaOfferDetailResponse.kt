/*
 * Serializable wrapper for a list of MagentaOffer entries that can be set only inside the class;
 * equality and hash follow the list, and a null list hashes to 0.
 */
package app.core

import java.io.Serializable

class MagentaOfferDetailResponse : Serializable {

    var offerDetails: List<MagentaOffer>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return other is MagentaOfferDetailResponse && this.offerDetails == other.offerDetails
    }

    override fun hashCode(): Int {
        return offerDetails?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MagentaOfferDetailResponse(offerDetails=$offerDetails)"
    }
}
