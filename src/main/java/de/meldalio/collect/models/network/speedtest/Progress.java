package de.meldalio.collect.models.network.speedtest;

/**
 * Progress snapshot of a running speed test: the part done, from 0 to 100. PingProgress and
 * TransferProgress add the values of their test.
 */
public abstract class Progress {
    private final int mProgress;

    protected Progress(final int progress) {
        mProgress = progress;
    }

    public final int getProgress() {
        return mProgress;
    }
}
