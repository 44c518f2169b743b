package app.core;

import io.reactivex.functions.Predicate;

/**
 * The page selection that moves on a page: the second option (1).
 */
public final class FailedPaymentPredicate implements Predicate<Integer> {

    public static final FailedPaymentPredicate INSTANCE = new FailedPaymentPredicate();

    @Override
    public boolean test(Integer selection) {
        return selection == 1;
    }
}
