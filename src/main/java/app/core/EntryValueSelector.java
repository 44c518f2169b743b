/*
 * A shared, stateless stream function that maps a map entry to its value.
 */
package app.core;

import io.reactivex.functions.Function;

import java.util.Map;

public final class EntryValueSelector implements Function {

    public static final EntryValueSelector INSTANCE = new EntryValueSelector();

    public final Object apply(Object entry) {
        return ((Map.Entry) entry).getValue();
    }
}
