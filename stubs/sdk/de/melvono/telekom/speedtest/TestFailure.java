// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** Why a test failed. */
public class TestFailure {
    public static final int STATUS_CODE_CONFIG_ERROR = 1;
    public static final int STATUS_CODE_CONNECTION_ERROR = 2;
    public static final int STATUS_CODE_TIMEOUT = 3;

    public final int statusCode;

    public TestFailure(int statusCode) {
        this.statusCode = statusCode;
    }
}
