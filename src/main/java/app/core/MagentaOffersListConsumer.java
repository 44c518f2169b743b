package app.core;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Success consumer of MagentaOffersInteractorImpl.init. It casts the sorted offers to a List and
 * passes it to onOffersLoaded, which ends loading and shows the offers.
 */
final class MagentaOffersListConsumer implements Consumer {
    private final MagentaOffersInteractorImpl interactor;

    public MagentaOffersListConsumer(MagentaOffersInteractorImpl magentaOffersInteractorImpl) {
        this.interactor = magentaOffersInteractorImpl;
    }

    @Override
    public final void accept(Object obj) {
        MagentaOffersInteractorImpl.onOffersLoaded(this.interactor, (List) obj);
    }
}
