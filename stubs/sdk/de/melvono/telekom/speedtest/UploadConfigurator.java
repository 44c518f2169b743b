// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** The configuration check of a upload test. */
public class UploadConfigurator extends TransferConfigurator {
    public UploadConfigurator(TcpTestConfig config) {
        super(config);
    }
}
