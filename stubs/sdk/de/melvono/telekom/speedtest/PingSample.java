// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

/** One ping: when it left and returned, its round trip in ms, or lost. */
public class PingSample {
    public int sequenceNumber;
    public long sendTime;
    public long receiveTime;
    public int roundTripTime;
    public int rttMs;
    public int packageSize;
    public boolean lost = true;
}
