/*
 * Holds two long volume figures and a count of remaining seconds, or marks that no figures are
 * available. Equality and the hash cover only the three numbers, not the availability flag.
 */
package de.meldalio.collect.models.datavolume;

import java.util.Arrays;

public class DataVolume {

    /**
     * Not final because the flag constructor must set it after this(...) has already assigned it.
     */
    private boolean mNotAvailable;
    private final long mInitialVolume;
    private final long mUsedVolume;
    private final int mRemainingSeconds;

    public DataVolume(final boolean notAvailable) {
        // An unavailable instance carries zeros, so DataVolume(true) equals DataVolume(0, 0, 0)
        // and shares its hash.
        this(0, 0, 0);
        mNotAvailable = notAvailable;
    }

    public DataVolume(final long initialVolume, final long usedVolume, final int remainingSeconds) {
        mInitialVolume = initialVolume;
        mUsedVolume = usedVolume;
        mRemainingSeconds = remainingSeconds;
        mNotAvailable = false;
    }

    public long getInitialVolume() {
        return mInitialVolume;
    }

    public long getUsedVolume() {
        return mUsedVolume;
    }

    public int getRemainingSeconds() {
        return mRemainingSeconds;
    }

    public boolean isNotAvailable() {
        return mNotAvailable;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        final DataVolume that = (DataVolume) object;

        return mInitialVolume == that.mInitialVolume
                && mUsedVolume == that.mUsedVolume
                && mRemainingSeconds == that.mRemainingSeconds
                && Long.valueOf(mInitialVolume).equals(that.mInitialVolume)
                && Long.valueOf(mUsedVolume).equals(that.mUsedVolume)
                && Integer.valueOf(mRemainingSeconds).equals(that.mRemainingSeconds);

    }

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes the three values in the same order that equals compares them, so
        // equal objects get equal hashes.
        return Arrays.hashCode(new Object[] {
                mInitialVolume,
                mUsedVolume,
                mRemainingSeconds
        });
    }
}
