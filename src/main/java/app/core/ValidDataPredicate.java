/*
 * Exposes the owner's static data-validity check as an RxJava predicate. It keeps no state, so the
 * shared INSTANCE can be reused.
 */
package app.core;

import io.reactivex.functions.Predicate;

/**
 * Predicate that delegates to {@link ObjectOwner#isValidData(Object)}.
 */

final class ValidDataPredicate implements Predicate<Object> {

    public static final ValidDataPredicate INSTANCE = new ValidDataPredicate();

    public ValidDataPredicate() {}

    @Override
    public boolean test(Object streamData) {
        return ObjectOwner.isValidData(streamData);
    }
}
