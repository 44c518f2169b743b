/*
 * Holds one string value, read as an Observable and written with setValue.
 */
package app.core;

import io.reactivex.Observable;

public interface BillingIdentifierStore {
    Observable<String> getValue();

    void setValue(String str);
}
