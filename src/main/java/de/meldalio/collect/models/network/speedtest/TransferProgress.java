/*
 * Reports an in-progress transfer as a Progress subclass: a rate in bytes per second, a byte total
 * and a duration total, plus the integer progress value handed to the Progress constructor. Unlike
 * the result classes it carries no Gson annotations, and all values come from the nested Builder.
 */
package de.meldalio.collect.models.network.speedtest;

public final class TransferProgress extends Progress {
    private final double mBytesPerSecond;

    private final long mTotalBytes;

    private final long mTotalDuration;

    /**
     * The rate is stored as given; it is not derived from the total bytes and total duration.
     */
    private TransferProgress(final double bytesPerSecond,
                             final long totalBytes,
                             final long totalDuration,
                             final int progress) {
        super(progress);
        this.mBytesPerSecond = bytesPerSecond;
        this.mTotalBytes = totalBytes;
        this.mTotalDuration = totalDuration;
    }

    public final double getBytesPerSecond() {
        return mBytesPerSecond;
    }

    public final long getTotalBytes() {
        return mTotalBytes;
    }

    public final long getTotalDuration() {
        return mTotalDuration;
    }

    public static class Builder {
        private double mBytesPerSecond;
        private long mTotalBytes;
        private long mTotalDuration;
        private int mProgress;

        public Builder setBytesPerSecond(final double bytesPerSecond) {
            this.mBytesPerSecond = bytesPerSecond;
            return this;
        }

        public Builder setTotalBytes(final long totalBytes) {
            this.mTotalBytes = totalBytes;
            return this;
        }

        public Builder setTotalDuration(final long totalDuration) {
            this.mTotalDuration = totalDuration;
            return this;
        }

        public Builder setProgress(final int progress) {
            this.mProgress = progress;
            return this;
        }

        /**
         * Unset values stay 0, so a builder with only setProgress(50) yields a progress of 50 with
         * zero rate, bytes and duration.
         */
        public TransferProgress build() {
            return new TransferProgress(
                    mBytesPerSecond,
                    mTotalBytes,
                    mTotalDuration,
                    mProgress);
        }
    }
}
