/*
 * Singleton Comparator that orders MagentaOffer values by isNewMagentaOffer, false before true.
 * MagentaOffersInteractorImpl sorts the loaded offer list with it.
 */
package app.core;

import java.util.Comparator;

final class MagentaOfferComparator implements Comparator {
    public static final MagentaOfferComparator INSTANCE = new MagentaOfferComparator();

    public MagentaOfferComparator() {}

    @Override
    public final int compare(Object first, Object second) {
        return MagentaOffersInteractorImpl.compareNewOffer((MagentaOffer) first, (MagentaOffer) second);
    }
}
