/*
 * Immutable value holding one of four location-settings availability states together with the Play
 * Services status that produced it; the controller passes a null status for UPDATE_REQUIRED.
 * Equality and hashing use only the state, so two instances with the same state but different
 * statuses are equal.
 */
package de.meldalio.collect.android.collector.context.usecase.location;

import com.google.android.gms.common.api.Status;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class LocationProviderState {

    public static final int AVAILABLE = 0;
    public static final int RESOLVABLE = 1;
    public static final int UNAVAILABLE = 2;
    public static final int UPDATE_REQUIRED = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    private final @State
    int mState;
    private final Status mGmsStatus;

    /**
     * Package-private, so instances are created only by code in this package, such as the
     * controller's status mapping.
     */
    LocationProviderState(@State int state, Status gmsStatus) {
        mState = state;
        mGmsStatus = gmsStatus;
    }

    public @State
    int get() {
        return mState;
    }

    public Status getGmsStatus() {
        return mGmsStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationProviderState that = (LocationProviderState) o;
        return Objects.equals(mState, that.mState);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mState);
    }
}
