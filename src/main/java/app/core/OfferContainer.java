/*
 * Contract for a type that exposes its offers as a list of LoyaltyOffer.
 */
package app.core;

import java.util.List;

public interface OfferContainer {

    List<LoyaltyOffer> getIOffers();
}
