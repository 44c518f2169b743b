// Stand-in for the speed-test servers: HTTP download and upload, and a UDP echo, on 127.0.0.1.
package stubs.servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * <pre>
 * GET  /get/...   streams bytes until the client stops reading (at most 64 MB)
 * POST /put/...   reads and counts the body, answers 200 with the byte count
 * UDP  udpPort()  echoes each packet with the server's time in microseconds appended (8 bytes)
 * </pre>
 * The ping of the engine opens a TCP connection to the HTTP port. What was served, received and
 * echoed is counted.
 */
public final class SpeedTestStub {

    private static final long MAX_DOWNLOAD = 64L << 20;

    private final HttpServer http;
    private final DatagramSocket udp;
    private final ExecutorService executor;
    private final AtomicLong bytesServed = new AtomicLong();
    private final AtomicLong bytesReceived = new AtomicLong();
    private final AtomicLong packetsEchoed = new AtomicLong();

    private SpeedTestStub() throws IOException {
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "speedtest-stub");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        udp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        executor.execute(this::echo);
    }

    public static SpeedTestStub start() throws IOException {
        return new SpeedTestStub();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    public long bytesServed() {
        return bytesServed.get();
    }

    public long bytesReceived() {
        return bytesReceived.get();
    }

    public long packetsEchoed() {
        return packetsEchoed.get();
    }

    public void stop() {
        http.stop(0);
        udp.close();
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("/get/")) {
                ex.sendResponseHeaders(200, 0);
                byte[] chunk = new byte[16384];
                try (OutputStream out = ex.getResponseBody()) {
                    for (long sent = 0; sent < MAX_DOWNLOAD; sent += chunk.length) {
                        out.write(chunk);
                        bytesServed.addAndGet(chunk.length);
                    }
                } catch (IOException clientStopped) {
                    // the client read what it wanted
                }
            } else if (path.startsWith("/put/")) {
                long n = 0;
                byte[] buffer = new byte[65536];
                try (InputStream in = ex.getRequestBody()) {
                    int r;
                    while ((r = in.read(buffer)) > 0) {
                        n += r;
                        bytesReceived.addAndGet(r);
                    }
                }
                byte[] body = Long.toString(n).getBytes();
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
            } else {
                ex.sendResponseHeaders(404, -1);
            }
        } finally {
            ex.close();
        }
    }

    private void echo() {
        byte[] buffer = new byte[65536];
        while (!udp.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                udp.receive(packet);
                byte[] answer = new byte[packet.getLength() + 8];
                System.arraycopy(packet.getData(), 0, answer, 0, packet.getLength());
                ByteBuffer.wrap(answer).putLong(packet.getLength(), System.nanoTime() / 1000);
                udp.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                packetsEchoed.incrementAndGet();
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                // next packet
            }
        }
    }
}
