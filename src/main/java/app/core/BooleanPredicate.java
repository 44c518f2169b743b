package app.core;

/**
 * Stateless, so INSTANCE can be shared. Non-Boolean input throws ClassCastException.
 */
final class BooleanPredicate implements Predicate {

  public static final BooleanPredicate INSTANCE = new BooleanPredicate();

  public BooleanPredicate() {
  }

  @Override
  public final boolean test(Object arg) {
    return TariffChangeConfirmationPresenter.isTermsAccepted((Boolean) arg);
  }
}
