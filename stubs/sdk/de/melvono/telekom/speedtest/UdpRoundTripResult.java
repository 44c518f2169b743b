// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.util.ArrayList;
import java.util.List;

/** The packets of a round-trip test and their summary. */
public class UdpRoundTripResult {
    public final List<UdpPackage> packages = new ArrayList<>();
    public int sent;
    public int lost;
    public int corrupted;
    public int packageSize;
    public double avgPackageTime;
}
