/*
 * Holds identifier strings in a neg created by neg.ॱॱ(). setValue passes each value to that
 * object's ˊ method, and getValue returns the same object as the Observable.
 */
package app.core;
import app.core.neg;
import io.reactivex.Observable;

public final class StringSubject implements BillingIdentifierStore {
    private final neg<String> subject = neg.ॱॱ();

    @Override
    public final Observable<String> getValue() {
        return subject;
    }

    @Override
    public final void setValue(String value) {
        subject.ˊ(value);
    }
}
