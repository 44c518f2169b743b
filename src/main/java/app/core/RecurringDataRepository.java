/*
 * Offer data source that fetches offers for a key directly from the top-up repository's remote
 * call, and hands out the recurring store as the stream service for offers.
 */
package app.core;

import io.reactivex.Single;

import java.util.List;

public final class RecurringDataRepository implements OfferDataSource {
    protected FrequentRecipientsCache cache;
    protected TopUpRepository remoteSource;
    protected RecurringStore store;

    public RecurringDataRepository(TopUpRepository topUpRepository, FrequentRecipientsCache frequentRecipientsCache, RecurringStore recurringStore) {
        this.remoteSource = topUpRepository;
        this.cache = frequentRecipientsCache;
        this.store = recurringStore;
    }

    @Override
    public final Single<? extends List<? extends TopUpOfferEntry>> loadOffers(String key) {
        return this.remoteSource.remoteLoadOffers(key);
    }

    @Override
    public final OfferStreamService offerStream() {
        // The store itself implements the stream service.
        return this.store;
    }
}
