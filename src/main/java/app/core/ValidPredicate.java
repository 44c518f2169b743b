/*
 * A predicate that passes a value only when the Boolean it holds is true.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class ValidPredicate implements Predicate {
	public static final ValidPredicate INSTANCE = new ValidPredicate();

	@Override
	public final boolean test(Object value) {
		return (Boolean) value;
	}
}
