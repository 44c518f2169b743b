// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** A upload transfer. */
public class UploadTask extends TransferTask {
    public UploadTask(TcpTestConfig config) {
        super(config, true);
    }
}
