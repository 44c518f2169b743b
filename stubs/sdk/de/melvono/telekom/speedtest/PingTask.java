// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Pings the host: the time a TCP connection takes to open ("host:port", port 80 when none is
 * given; a plain ICMP echo needs privileges the app does not have). The first pings up to
 * pingCount - countedPings only warm up and are not returned.
 */
public class PingTask implements Callable<List<PingSample>> {
    private final int packetSize;
    private final int pingCount;
    private final int interval;
    private final String host;
    private final int timeout;
    private final int countedPings;

    public PingTask(int packetSize, int pingCount, int interval, String host, int timeout, int countedPings) {
        this.packetSize = packetSize;
        this.pingCount = pingCount;
        this.interval = interval;
        this.host = host;
        this.timeout = timeout;
        this.countedPings = countedPings;
    }

    @Override
    public List<PingSample> call() throws Exception {
        String name = host;
        int port = 80;
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            name = host.substring(0, colon);
            port = Integer.parseInt(host.substring(colon + 1));
        }
        List<PingSample> samples = new ArrayList<>();
        for (int i = 0; i < pingCount; i++) {
            PingSample sample = new PingSample();
            sample.sequenceNumber = i;
            sample.packageSize = packetSize;
            sample.sendTime = System.currentTimeMillis();
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(name, port), timeout);
                sample.receiveTime = System.currentTimeMillis();
                sample.rttMs = sample.roundTripTime = (int) Math.max(1, (System.nanoTime() - start) / 1000000);
                sample.lost = false;
            } catch (IOException e) {
                sample.lost = true;
            }
            if (i >= pingCount - countedPings) {
                samples.add(sample);
            }
            if (interval > 0 && i < pingCount - 1) {
                Thread.sleep(interval);
            }
        }
        return samples;
    }
}
