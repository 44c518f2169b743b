// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** The bytes moved from a transfer's start (a wall-clock time) until duration milliseconds later. */
public class TransferSample {
    public final long startTime;
    public final long duration;
    public final long transferredBytes;

    public TransferSample(long startTime, long duration, long transferredBytes) {
        this.startTime = startTime;
        this.duration = duration;
        this.transferredBytes = transferredBytes;
    }
}
