/*
 * Contract that loads offer options for an id and exposes an offer stream.
 */
package app.core;

import java.util.List;

import io.reactivex.Single;

public interface OfferDataSource {
   OfferStreamService getOfferStreamService();

   Single<? extends List<? extends OfferOption>> loadOffers(String id);
}
