// Stand-in for the vendor speed-test engine (not served by any registry): the members the data-collection SDK calls, measuring for real against a server on this machine.
package de.melvono.telekom.speedtest;

import android.net.Network;

import de.melvono.telekom.speedtest.udp.UdpTestConfig;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

/** Sends the configured packets to the UDP echo server one after another and times each answer. */
public class RoundTripTask extends UdpRoundTripJob {
    private final Network network;
    private final UdpTestConfig config;

    public RoundTripTask(Network network, UdpTestConfig config) {
        this.network = network;
        this.config = config;
    }

    @Override
    public UdpRoundTripResult run() throws Exception {
        UdpRoundTripResult result = new UdpRoundTripResult();
        result.packageSize = config.packetSize;
        InetAddress address = InetAddress.getByName(config.host);
        long sum = 0;
        int received = 0;
        try (DatagramSocket socket = new DatagramSocket()) {
            if (network != null) {
                network.bindSocket(socket);
            }
            socket.setSoTimeout((int) Math.max(1, config.timeout));
            byte[] out = new byte[Math.max(12, config.packetSize)];
            byte[] in = new byte[out.length + 8];
            for (int seq = 0; seq < config.recordCount; seq++) {
                UdpPackage p = new UdpPackage();
                p.sequenceNumber = seq;
                p.sendTime = System.currentTimeMillis();
                ByteBuffer.wrap(out).putInt(seq).putLong(p.sendTime);
                socket.send(new DatagramPacket(out, out.length, address, config.port));
                result.sent++;
                try {
                    while (true) {
                        DatagramPacket answer = new DatagramPacket(in, in.length);
                        socket.receive(answer);
                        ByteBuffer buffer = ByteBuffer.wrap(answer.getData(), 0, answer.getLength());
                        if (answer.getLength() < out.length + 8 || buffer.getInt(0) != seq) {
                            if (answer.getLength() != out.length + 8) {
                                result.corrupted++;
                            }
                            continue;
                        }
                        p.receiveTime = System.currentTimeMillis();
                        p.serverTime = buffer.getLong(out.length);
                        p.lost = false;
                        sum += p.receiveTime - p.sendTime;
                        received++;
                        break;
                    }
                } catch (SocketTimeoutException e) {
                    result.lost++;
                }
                result.packages.add(p);
            }
        }
        result.avgPackageTime = received == 0 ? 0 : (double) sum / received;
        return result;
    }
}
