/*
 * Predicate returning its Boolean input unchanged, so filtering with INSTANCE passes only true
 * values.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class FormValidPredicate implements Predicate<Boolean> {

    public static final FormValidPredicate INSTANCE = new FormValidPredicate();

    @Override
    public boolean test(Boolean valid) {
        return valid;
    }
}
