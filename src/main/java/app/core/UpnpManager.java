/*
 * Runs SSDP discovery as an RxJava stream. One M-SEARCH datagram goes out, replies are read until
 * a deadline, and each new matching LOCATION is emitted. A map step then fetches that location's
 * XML description and turns it into a UpnpDevice, one location at a time. The socket and HTTP work
 * both run on the io scheduler. The TR-64 methods reuse the generic search and wrap each device as
 * a LocalGateway.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.homegatewayinterface.data.entity.LocalGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.UpnpDevice;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.DeviceInfo;
import com.meldalio.oneapp.homegatewayinterface.utils.IUpnpManager;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds UPnP devices by SSDP: an M-SEARCH for the search target sent to the host and port of the
 * setting (GatewayConfig; by unicast, not to the multicast group), the answers' LOCATION read as
 * device descriptions (URLBase, serialNumber, UDN, deviceType, modelName).
 */
public final class UpnpManager implements IUpnpManager {

    private final GatewayConfig config;
    private final OkHttpClient client;
    private final Gson gson = new Gson();

    public UpnpManager(GatewayConfig config, OkHttpClient client) {
        this.config = config;
        this.client = client;
    }

    @Override
    public Observable<UpnpDevice> discoverUpnp(String searchTarget) {
        // Uses the interface's quick-discovery timeout constant, in seconds, as the deadline.
        return discoverUpnp(searchTarget, TIMEOUT_UPNP_QUICK_DISCOVERY);
    }

    @Override
    public Observable<UpnpDevice> discoverUpnp(String searchTarget, long timeoutInSeconds) {
        // An exception thrown inside create, such as from the send or the host lookup, reaches
        // subscribers as onError. A failing describe in the map below also ends the stream with an
        // error, and later devices are dropped.
        return Observable.<String>create(emitter -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                String search = "M-SEARCH * HTTP/1.1\r\n"
                        + "HOST: " + config.getSsdpHost() + ":" + config.getSsdpPort() + "\r\n"
                        + "MAN: \"ssdp:discover\"\r\nMX: 1\r\nST: " + searchTarget + "\r\n\r\n";
                byte[] out = search.getBytes(StandardCharsets.US_ASCII);
                socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(config.getSsdpHost()), config.getSsdpPort()));
                // The deadline is measured from after the send: with timeoutInSeconds 3, replies
                // are read for up to 3000 ms.
                long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(timeoutInSeconds);
                Set<String> seen = new LinkedHashSet<>();
                // The buffer is reused for each reply. Each answer is copied into a String before
                // the next receive, and a reply longer than 2048 bytes is cut off.
                byte[] in = new byte[2048];
                while (!emitter.isDisposed() && System.currentTimeMillis() < end) {
                    // Waits only for the time left, with a floor of 1 ms because a timeout of 0
                    // would block forever. With 250 ms left, receive gives up after 250 ms.
                    socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                    DatagramPacket packet = new DatagramPacket(in, in.length);
                    try {
                        socket.receive(packet);
                    } catch (SocketTimeoutException e) {
                        // No reply in the remaining time means the deadline has passed, so the
                        // search ends with onComplete rather than an error.
                        break;
                    }
                    String answer = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                    String location = header(answer, "LOCATION");
                    String st = header(answer, "ST");
                    // Keeps only replies whose ST equals the search target exactly. Each LOCATION
                    // is emitted once, even when a device answers several times.
                    if (location != null && searchTarget.equals(st) && seen.add(location)) {
                        emitter.onNext(location);
                    }
                }
            }
            emitter.onComplete();
        }).map(this::describe).subscribeOn(Schedulers.io());
    }

    /**
     * Header names are matched case-insensitively against name, which must be passed in upper
     * case. Splitting at the first colon keeps the colons inside a URL value. Returns the first
     * match, or null when there is none.
     */
    private static String header(String message, String name) {
        for (String line : message.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().toUpperCase(Locale.ROOT).equals(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private UpnpDevice describe(String location) throws Exception {
        // This is a blocking OkHttp call on the io thread, and closing the response releases the
        // connection.
        try (Response response = client.newCall(new Request.Builder().url(location).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("description " + response.code());
            }
            try (InputStream in = response.body().byteStream()) {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
                String base = text(doc, "URLBase");
                if (base == null) {
                    base = location.substring(0, location.indexOf('/', location.indexOf("//") + 2) + 1);
                }
                return new UpnpDevice(base, text(doc, "UDN"), text(doc, "modelName"), text(doc, "serialNumber"));
            }
        }
    }

    private static String text(Document doc, String tag) {
        NodeList nodes = doc.getElementsByTagName(tag);
        // Takes the first element with that tag anywhere in the document, trimmed, or null when
        // there is none.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    @Override
    public Observable<LocalGateway> discoverTR64Gateway(long timeout) {
        // Each device becomes one gateway. DeviceInfo is filled through Gson, so only its fields
        // whose JSON names are ModelName or SerialNumber get values.
        return discoverUpnp(URN_TR64v2_IGD, timeout).map(device -> {
            LocalGateway gateway = new LocalGateway();
            gateway.setDevice(device);
            JsonObject info = new JsonObject();
            info.addProperty("ModelName", device.getModelName());
            info.addProperty("SerialNumber", device.deviceSerial());
            gateway.setDeviceInfo(gson.fromJson(info, DeviceInfo.class));
            return gateway;
        });
    }

    @Override
    public Observable<LocalGateway> discoverTR64Gateway(long timeout, List<IService> offlineServices) {
        // The offline services do not change the search, so this returns the same stream as the
        // timeout-only overload.
        return discoverTR64Gateway(timeout);
    }
}
