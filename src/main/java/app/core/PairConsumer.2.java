package app.core;

import com.meldalio.oneapp.core.utils.Pair;

import app.core.mvg;

/**
 * Expects the core utils Pair, not kotlin.Pair as PairFilter does; other types fail the cast.
 */
final class PairConsumer implements mvg {

    private final ServiceDetailPresenter presenter;

    public PairConsumer(ServiceDetailPresenter serviceDetailPresenter) {
        presenter = serviceDetailPresenter;
    }

    @Override
    public void accept(Object pair) {
        ServiceDetailPresenter.access$7500(presenter, (Pair) pair);
    }

}
