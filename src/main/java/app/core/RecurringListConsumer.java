/*
 * Success callback that hands a received list of expiring products, together with the id it was
 * loaded for, to the repository through its static access$5300 method.
 */
package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

final class RecurringListConsumer implements Consumer<List<ExpiringProduct>> {
    private final String id;
    private final TopUpRepository repository;

    public RecurringListConsumer(TopUpRepository topUpRepository, String id) {
        this.repository = topUpRepository;
        this.id = id;
    }

    @Override
    public final void accept(List<ExpiringProduct> list) {
        TopUpRepository.access$5300(this.repository, this.id, list);
    }
}
