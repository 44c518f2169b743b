// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest.udp.exception;

/** A round-trip job was started twice. */
public class AlreadyRunningException extends RuntimeException {
    public AlreadyRunningException() {
        super("round trip already running");
    }
}
