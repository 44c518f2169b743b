// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** The configuration check of a download test. */
public class DownloadConfigurator extends TransferConfigurator {
    public DownloadConfigurator(TcpTestConfig config) {
        super(config);
    }
}
