package app.core;

import io.reactivex.functions.Predicate;

/**
 * Stateless, so INSTANCE can be shared. Non-Integer input throws ClassCastException.
 */
final class IntegerPredicate2 implements Predicate {

  public static final IntegerPredicate2 INSTANCE = new IntegerPredicate2();

  public IntegerPredicate2() {
  }

  @Override
  public final boolean test(Object arg) {
    return TariffChangeConfirmationPresenter.isProductIdValid((Integer) arg);
  }
}
