/*
 * Holds no state and casts each item to Boolean for
 * TariffChangeConfirmationPresenter.isTermsAccepted, so the one shared INSTANCE can serve every
 * filter.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class BooleanPredicate implements Predicate {

  public static final BooleanPredicate INSTANCE = new BooleanPredicate();

  public BooleanPredicate() {
  }

  @Override
  public final boolean test(Object arg) {
    return TariffChangeConfirmationPresenter.isTermsAccepted((Boolean) arg);
  }
}
