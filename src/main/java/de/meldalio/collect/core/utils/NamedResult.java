/*
 * Immutable pairing of a name with a result of any type; both are set once in the constructor and
 * may be null.
 */
package de.meldalio.collect.core.utils;

public final class NamedResult<T> {

    private final String mName;
    private final T mResult;

    public NamedResult(final String name, final T result) {
        mName = name;
        mResult = result;
    }

    public final String getName() {
        return mName;
    }

    public final T getResult() {
        return mResult;
    }
}
