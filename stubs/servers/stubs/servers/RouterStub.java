// Stand-in for the home router (a device, not served anywhere): SSDP answers by unicast, its UPnP description and its TR-064 SOAP interface, on 127.0.0.1, keeping the parameter tree as state; seeded from seed-router/router.json.
package stubs.servers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The home router on 127.0.0.1:
 * <pre>
 * UDP  ssdpPort()        M-SEARCH for its device type (or ssdp:all) -> 200 with LOCATION
 * GET  /description.xml  URLBase, deviceType, modelName, serialNumber, UDN
 * POST /upnp/control/cwmp  (HTTP Basic: seed username/password, else 401)
 *      GetParameterValues (names; a name ending in "." takes the subtree), SetParameterValues,
 *      AddObject (a table path ending in "."; next instance number), DeleteObject, Reboot;
 *      an unknown name gives a SOAP fault 9005 (HTTP 500)
 * </pre>
 * What SetParameterValues, AddObject and DeleteObject change, a later GetParameterValues returns.
 */
public final class RouterStub {

    private final JsonObject seed;
    private final HttpServer server;
    private final DatagramSocket ssdp;
    private final ExecutorService executor;
    private final TreeMap<String, String> tree = new TreeMap<>();
    private final List<String> objects = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private int reboots;

    private RouterStub(JsonObject seed) throws IOException {
        this.seed = seed;
        reset();
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "router-stub");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        ssdp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        executor.execute(this::answerSearches);
    }

    public static RouterStub start() throws IOException {
        return start(Paths.get("stubs/servers/seed-router/router.json"));
    }

    public static RouterStub start(Path seedFile) throws IOException {
        return new RouterStub(JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public int ssdpPort() {
        return ssdp.getLocalPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        ssdp.close();
        server.stop(0);
        executor.shutdownNow();
    }

    /** Back to the seed's parameter tree. */
    public synchronized void reset() {
        tree.clear();
        objects.clear();
        calls.clear();
        reboots = 0;
        for (Map.Entry<String, com.google.gson.JsonElement> e : seed.getAsJsonObject("parameters").entrySet()) {
            tree.put(e.getKey(), e.getValue().getAsString());
        }
    }

    public synchronized String get(String name) {
        return tree.get(name);
    }

    public synchronized void set(String name, String value) {
        tree.put(name, value);
    }

    /** The SOAP actions received, in order. */
    public synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }

    public synchronized int reboots() {
        return reboots;
    }

    private String seed(String key) {
        return seed.get(key).getAsString();
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                ssdp.receive(packet);
                String message = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                String st = null;
                for (String line : message.split("\r\n")) {
                    if (line.toUpperCase().startsWith("ST:")) {
                        st = line.substring(3).trim();
                    }
                }
                // Only a search target equal to the seed device type or ssdp:all gets an answer
                // here; the UPnP device architecture also has a device answer upnp:rootdevice and
                // its own uuid search target, which this stub ignores.
                if (!message.startsWith("M-SEARCH") || st == null || !(st.equals(seed("deviceType")) || st.equals("ssdp:all"))) {
                    continue;
                }
                String answer = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n"
                        + "LOCATION: " + baseUrl() + "description.xml\r\nSERVER: RouterStub UPnP/1.0\r\n"
                        + "ST: " + seed("deviceType") + "\r\nUSN: " + seed("udn") + "::" + seed("deviceType") + "\r\n\r\n";
                byte[] out = answer.getBytes(StandardCharsets.US_ASCII);
                // The answer goes out at once: the MX header of the search is ignored, while UPnP
                // has a device wait a random time up to MX seconds before replying.
                ssdp.send(new DatagramPacket(out, out.length, packet.getSocketAddress()));
            } catch (SocketException e) {
                return;
            } catch (IOException e) {
                // the next search is answered
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/description.xml")) {
                send(ex, 200, "<?xml version=\"1.0\"?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                        + "<specVersion><major>1</major><minor>0</minor></specVersion><URLBase>" + baseUrl() + "</URLBase>"
                        + "<device><deviceType>" + seed("deviceType") + "</deviceType><friendlyName>" + seed("modelName")
                        + "</friendlyName><modelName>" + seed("modelName") + "</modelName><serialNumber>" + seed("serialNumber")
                        + "</serialNumber><UDN>" + seed("udn") + "</UDN></device></root>");
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !path.equals("/upnp/control/cwmp")) {
                send(ex, 404, "");
                return;
            }
            String expected = "Basic " + Base64.getEncoder().encodeToString(
                    (seed("username") + ":" + seed("password")).getBytes(StandardCharsets.UTF_8));
            if (!expected.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"router\"");
                send(ex, 401, "");
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            Element action = firstChild(firstByName(doc.getDocumentElement(), "Body"));
            send(ex, 200, envelope(answer(action.getLocalName(), action)));
        } catch (SoapFault fault) {
            send(ex, 500, envelope("<SOAP-ENV:Fault><faultcode>SOAP-ENV:Client</faultcode><faultstring>CWMP fault</faultstring>"
                    + "<detail><Fault><FaultCode>" + fault.code + "</FaultCode><FaultString>" + fault.getMessage()
                    + "</FaultString></Fault></detail></SOAP-ENV:Fault>"));
        } catch (Exception e) {
            send(ex, 400, "");
        }
    }

    private synchronized String answer(String action, Element request) throws SoapFault {
        calls.add(action);
        switch (action) {
            case "GetParameterValues": {
                StringBuilder list = new StringBuilder();
                for (Element name : children(firstByName(request, "ParameterNames"))) {
                    String wanted = name.getTextContent().trim();
                    Map<String, String> found = wanted.endsWith(".") ? tree.subMap(wanted, wanted + Character.MAX_VALUE) : null;
                    if (found == null && tree.containsKey(wanted)) {
                        found = new TreeMap<>();
                        found.put(wanted, tree.get(wanted));
                    }
                    if (found == null || (found.isEmpty() && !objects.contains(wanted) && !wanted.matches(".*\\.\\D[^.]*\\.$"))) {
                        throw new SoapFault(9005, "Invalid parameter name " + wanted);
                    }
                    for (Map.Entry<String, String> e : found.entrySet()) {
                        list.append("<ParameterValueStruct><Name>").append(xml(e.getKey())).append("</Name><Value>")
                                .append(xml(e.getValue())).append("</Value></ParameterValueStruct>");
                    }
                }
                return "<u:GetParameterValuesResponse><ParameterList>" + list + "</ParameterList></u:GetParameterValuesResponse>";
            }
            case "SetParameterValues": {
                Map<String, String> values = new TreeMap<>();
                for (Element struct : children(firstByName(request, "ParameterList"))) {
                    String name = firstByName(struct, "Name").getTextContent().trim();
                    Element value = firstByName(struct, "Value");
                    if (!tree.containsKey(name) && !objects.contains(name.substring(0, name.lastIndexOf('.') + 1))) {
                        throw new SoapFault(9005, "Invalid parameter name " + name);
                    }
                    values.put(name, value == null ? "" : value.getTextContent());
                }
                tree.putAll(values);
                return "<u:SetParameterValuesResponse><Status>0</Status></u:SetParameterValuesResponse>";
            }
            case "AddObject": {
                String table = firstByName(request, "ObjectName").getTextContent().trim();
                int next = 1;
                for (String name : tree.keySet()) {
                    if (name.startsWith(table)) {
                        String number = name.substring(table.length()).split("\\.")[0];
                        if (number.matches("\\d+")) {
                            next = Math.max(next, Integer.parseInt(number) + 1);
                        }
                    }
                }
                for (String object : objects) {
                    if (object.startsWith(table)) {
                        next = Math.max(next, Integer.parseInt(object.substring(table.length()).split("\\.")[0]) + 1);
                    }
                }
                // Only the new instance path is recorded: the instance gets no parameters of its
                // own, unlike a CWMP device, whose AddObject creates the instance's parameters.
                // Until SetParameterValues writes under it, GetParameterValues on the path returns
                // an empty list.
                objects.add(table + next + ".");
                return "<u:AddObjectResponse><InstanceNumber>" + next + "</InstanceNumber><Status>0</Status></u:AddObjectResponse>";
            }
            case "DeleteObject": {
                String object = firstByName(request, "ObjectName").getTextContent().trim();
                boolean known = objects.remove(object);
                Map<String, String> below = tree.subMap(object, object + Character.MAX_VALUE);
                if (below.isEmpty() && !known) {
                    throw new SoapFault(9005, "Invalid parameter name " + object);
                }
                below.clear();
                return "<u:DeleteObjectResponse><Status>0</Status></u:DeleteObjectResponse>";
            }
            case "Reboot":
                // A reboot is only counted: the parameter tree, the servers and the SSDP socket go
                // on unchanged, while a device would restart and stop answering for a time.
                reboots++;
                return "<u:RebootResponse/>";
            default:
                throw new SoapFault(9000, "Method not supported " + action);
        }
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:u=\"urn:dslforum-org:cwmp-1-0\"><SOAP-ENV:Body>" + body + "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element firstByName(Element parent, String localName) {
        NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    private static Element firstChild(Element parent) {
        List<Element> children = children(parent);
        return children.isEmpty() ? null : children.get(0);
    }

    private static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        if (parent != null) {
            for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    list.add((Element) n);
                }
            }
        }
        return list;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static final class SoapFault extends Exception {
        final int code;

        SoapFault(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
