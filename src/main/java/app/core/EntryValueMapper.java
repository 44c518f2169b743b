/*
 * Shared stateless mapper that turns a map entry into its value; it pulls the Boolean out of
 * selection entries.
 */
package app.core;

import io.reactivex.functions.Function;

import java.util.Map;

@SuppressWarnings("rawtypes")
final class EntryValueMapper implements Function {
    public static final EntryValueMapper INSTANCE = new EntryValueMapper();

    @Override
    public final Object apply(Object entry) {

        return ((Map.Entry) entry).getValue();

    }

    public EntryValueMapper() {

    }
}
