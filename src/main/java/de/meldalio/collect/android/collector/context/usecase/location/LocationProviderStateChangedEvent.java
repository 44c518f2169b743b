/*
 * Immutable event telling whether at least one location provider is ENABLED or all are DISABLED.
 * Equality and hash code use only the state, which lets distinctUntilChanged drop broadcasts that
 * leave the state unchanged.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class LocationProviderStateChangedEvent {

    public static final int DISABLED = 0;
    public static final int ENABLED = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    /**
     * Holds ENABLED or DISABLED as read from LocationManager, not from the broadcast intent.
     */
    private final int mState;

    LocationProviderStateChangedEvent(int state) {
        mState = state;
    }

    public int getState() {
        return mState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationProviderStateChangedEvent that = (LocationProviderStateChangedEvent) o;
        return Objects.equals(mState, that.mState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mState);
    }
}
