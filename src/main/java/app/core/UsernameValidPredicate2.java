package app.core;

import io.reactivex.functions.Predicate;

final class UsernameValidPredicate2 implements Predicate {
    public static final UsernameValidPredicate2 instance = new UsernameValidPredicate2();

    public UsernameValidPredicate2() {
    }

    @Override
    public final boolean test(Object obj) {
        // Only true passes. A null emission fails when it is unboxed.
        return ((Boolean) obj).booleanValue();
    }
}
