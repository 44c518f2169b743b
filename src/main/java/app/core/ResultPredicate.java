/*
 * Adapts an RxJava Predicate to TariffChangeConfirmationPresenter.isSuccessCode, casting each
 * tested value to Integer and passing the owning presenter along.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class ResultPredicate implements Predicate {

    private final TariffChangeConfirmationPresenter owner;

    public ResultPredicate(TariffChangeConfirmationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object obj) {
        return TariffChangeConfirmationPresenter.isSuccessCode(owner, (Integer) obj);
    }
}
