package de.meldalio.collect.android.collector.speedtest.wrapper;

/**
 * The direction a transfer speed test measures.
 */
public enum TransferDirection {
    DOWNLOAD,
    UPLOAD
}
