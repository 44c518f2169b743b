/*
 * Predicate that returns its Boolean unchanged, so a stream filter keeps only true (granted)
 * values; one shared INSTANCE.
 */
package app.core;

import io.reactivex.functions.Predicate;

final class ContactsPermissionPredicate implements Predicate<Boolean> {

    public static final ContactsPermissionPredicate INSTANCE = new ContactsPermissionPredicate();

    @Override
    public boolean test(Boolean granted) {
        return granted;
    }
}
