// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** A download transfer. */
public class DownloadTask extends TransferTask {
    public DownloadTask(TcpTestConfig config) {
        super(config, false);
    }
}
