/*
 * Error callback that forwards a failure, together with the id it concerns, to the repository
 * through its static access$5400 method.
 */
package app.core;

import io.reactivex.functions.Consumer;

final class RecurringErrorConsumer implements Consumer<Throwable> {
    private final String id;
    private final TopUpRepository repository;

    public RecurringErrorConsumer(TopUpRepository topUpRepository, String id) {
        this.repository = topUpRepository;
        this.id = id;
    }

    @Override
    public final void accept(Throwable throwable) {
        TopUpRepository.access$5400(this.repository, this.id, throwable);
    }
}
