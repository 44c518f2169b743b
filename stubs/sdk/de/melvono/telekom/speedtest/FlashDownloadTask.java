// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** A short download transfer, bounded by the config's duration and size limits. */
public class FlashDownloadTask extends TransferTask {
    public FlashDownloadTask(SpeedTestManager manager, TcpTestConfig config) {
        super(config, false);
    }
}
