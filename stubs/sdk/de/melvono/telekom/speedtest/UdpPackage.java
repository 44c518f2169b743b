// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** One UDP packet of a round-trip test: when it left and came back (ms), the server's time (µs), or lost. */
public class UdpPackage {
    public int sequenceNumber;
    public long sendTime;
    public long receiveTime;
    public long serverTime = Long.MAX_VALUE;
    public boolean lost = true;
}
