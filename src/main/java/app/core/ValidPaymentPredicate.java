package app.core;

import io.reactivex.functions.Predicate;

/**
 * The page selection that moves back a page: the first option (0).
 */
public final class ValidPaymentPredicate implements Predicate<Integer> {

    public static final ValidPaymentPredicate INSTANCE = new ValidPaymentPredicate();

    @Override
    public boolean test(Integer selection) {
        return selection == 0;
    }
}
