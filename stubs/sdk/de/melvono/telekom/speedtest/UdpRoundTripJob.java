// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.Date;

/** A round-trip run; startTime is set while it runs. */
public abstract class UdpRoundTripJob {
    public Date startTime;

    public abstract UdpRoundTripResult run() throws Exception;
}
