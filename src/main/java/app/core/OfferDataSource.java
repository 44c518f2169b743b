package app.core;

import java.util.List;

import app.core.mun;

/**
 * Loads offers per id and exposes the offer stream service.
 */
public interface OfferDataSource {
   OfferStreamService getOfferStreamService();

   mun<? extends List<? extends OfferOption>> loadOffers(String id);
}
