/*
 * Singleton Function that maps a MagentaOfferDetailResponse to its getOfferDetails result, which
 * flatMapIterable then splits into single offers.
 */
package app.core;

import io.reactivex.functions.Function;

final class OfferDetailsMapper implements Function {
    public static final OfferDetailsMapper INSTANCE = new OfferDetailsMapper();

    public OfferDetailsMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ((MagentaOfferDetailResponse) obj).getOfferDetails();
    }
}
