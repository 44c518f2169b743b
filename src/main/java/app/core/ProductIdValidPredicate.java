/*
 * Holds no state and casts each item to Integer for
 * TariffChangeConfirmationPresenter.isProductIdValid, so the one shared INSTANCE serves any
 * filter.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class ProductIdValidPredicate implements Predicate {

  public static final ProductIdValidPredicate INSTANCE = new ProductIdValidPredicate();

  public ProductIdValidPredicate() {
  }

  @Override
  public final boolean test(Object arg) {
    return TariffChangeConfirmationPresenter.isProductIdValid((Integer) arg);
  }
}
