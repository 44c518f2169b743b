/*
 * Shared stateless Rx predicate whose verdict on each item, cast to Integer, comes from a static
 * application check.
 */
package app.core;

import io.reactivex.functions.Predicate;

import com.meldalio.oneapp.TelekomApplication;

public final class IntegerPredicate implements Predicate {

  public static final IntegerPredicate INSTANCE = new IntegerPredicate();

  @Override
  public boolean test(Object result) {
    return TelekomApplication.isValidInteger((Integer) result);
  }
}
