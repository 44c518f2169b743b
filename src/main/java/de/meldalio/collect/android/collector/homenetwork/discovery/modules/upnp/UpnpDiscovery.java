/*
 * Searches the local network for UPnP devices and gathers their description documents. The
 * constructor fills the search-target list, and run then drives everything in order: broadcast
 * picks a local address and sends the searches, receive gathers replies and closes the socket, and
 * processData queues one HTTP GET per distinct LOCATION. The Volley listeners add parsed results
 * or errors and count down mPendingRequests while run waits on the mUpnpResults monitor. That
 * monitor guards the counter and both lists, since the listeners and run are on different threads.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.upnp;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.meldalio.android.connectivitymanagement.common.SdkSettings;
import de.meldalio.collect.models.homenetwork.UpnpScanResult;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import app.core.Logger;

/**
 * Runs one SSDP search on its own thread. It sends an M-SEARCH for each search target and collects
 * replies until the socket stays silent. It then fetches every LOCATION description over HTTP,
 * waits for their answers, at most SCAN_TIMEOUT, and calls the callback once, from this thread.
 */
public final class UpnpDiscovery extends Thread {

    /**
     * run calls this on the discovery thread. On the normal path it gets copies taken under the
     * lock; after an I/O failure it gets the live fields.
     */
    public interface UpnpDiscoveryCallback {
        void onDiscoveryFinished(ArrayList<UpnpScanResult> upnpList, ArrayList<Error> errors);
    }

    /**
     * Longest wait in ms after the HTTP requests are queued, so their responses can land in
     * mUpnpResults before the callback gets the lists. Volley's default retry gives up after 7.5 s.
     */
    private static final int SCAN_TIMEOUT = 10000;

    /**
     * Default SSDP group address and port, used unless the settings read in initMulticastSocket
     * name others.
     */
    private static final String UPNP_IP = "239.255.255.250";
    private static final int UPNP_PORT = 1900;
    /**
     * Formatted with one target and the ending, this gives a full request such as "M-SEARCH *
     * HTTP/1.1 … ST: ssdp:all" followed by a blank line. SSDP devices delay their reply by a
     * random time of up to MX seconds.
     */
    private static final String UPNP_MESSAGE_HEAD = "M-SEARCH * HTTP/1.1\r\n"
            + "HOST: " + UPNP_IP + ":" + UPNP_PORT + "\r\n"
            + "MAN: \"ssdp:discover\"\r\n"
            + "MX: 3\r\n" // HEADER - Maximum wait time
            + "ST: "; // HEADER - Search target parameter
    /**
     * The empty line after the last header ends the request.
     */
    private static final String UPNP_MESSAGE_ENDING = "\r\n\r\n";

    /**
     * A reply longer than 1024 bytes is cut to the buffer size by DatagramPacket.
     */
    private static final int BUFFER_SIZE = 1024;
    /**
     * receive stops once 2000 ms pass with no packet arriving.
     */
    private static final int RECEIVING_TIMEOUT = 2000;

    private SocketAddress mSocketAddress;
    private MulticastSocket mMulticastSocket;
    private ArrayList<String> mUpnpSearchTypes = new ArrayList<>();
    /**
     * Also used as the lock for mPendingRequests, mErrors and this list.
     */
    private ArrayList<UpnpScanResult> mUpnpResults = new ArrayList<>();
    private ArrayList<Error> mErrors = new ArrayList<>();

    private Context mContext;
    private UpnpDiscoveryCallback mUpnpDiscoveryCallback;
    /**
     * Created on the first queued URL, so it stays null when no reply carried a LOCATION.
     */
    private RequestQueue mRequestQueue;
    /**
     * Raised once per queued GET and lowered once in either listener. run waits for it to reach
     * zero.
     */
    private int mPendingRequests;

    /**
     * Only prepares the targets; nothing is sent until start() runs run() on this thread.
     */
    public UpnpDiscovery(Context context, UpnpDiscoveryCallback upnpRunnableCallback) {
        this.mContext = context;
        this.mUpnpDiscoveryCallback = upnpRunnableCallback;
        addAllSearchTypesToSearchList();
    }

    @Override
    public void run() {
        // If sending or receiving throws, the callback gets whatever was collected so far and the
        // wait is skipped.
        try {
            broadcast();
            receive();
        } catch (IOException e) {
            mErrors.add(new Error(e.getCause()));
            Logger.error(e.getLocalizedMessage());
            // The socket is null if setup failed before it was created, and already closed if
            // receive finished.
            if (mMulticastSocket != null && !mMulticastSocket.isClosed()) {
                mMulticastSocket.close();
            }
            mUpnpDiscoveryCallback.onDiscoveryFinished(mUpnpResults, mErrors);
            return;
        }
        ArrayList<UpnpScanResult> results;
        ArrayList<Error> errors;
        synchronized (mUpnpResults) {
            // Waits until every fetch has answered or failed. An interrupt only shortens the wait;
            // the callback still fires.
            long end = System.currentTimeMillis() + SCAN_TIMEOUT;
            try {
                // Rechecks the counter and the remaining time after each wake. For example, with
                // three GETs pending, each answer notifies, and the loop ends at zero pending or
                // after 10000 ms.
                for (long left = SCAN_TIMEOUT; mPendingRequests > 0 && left > 0; left = end - System.currentTimeMillis()) {
                    mUpnpResults.wait(left);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Copies are taken under the lock, so answers arriving after the wait do not change
            // what the callback receives.
            results = new ArrayList<>(mUpnpResults);
            errors = new ArrayList<>(mErrors);
        }
        // Stops the queue's worker threads; there is no queue when no URL was fetched.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        mUpnpDiscoveryCallback.onDiscoveryFinished(results, errors);
    }

    /**
     * Each target goes out as its own M-SEARCH, so a device matching several may answer several
     * times. extractURLs then drops the repeated LOCATIONs.
     */
    private void addAllSearchTypesToSearchList() {
        mUpnpSearchTypes.add("urn:dslforum-org:device:InternetGatewayDevice:1");
        mUpnpSearchTypes.add("urn:telekom-de:device:TO_InternetGatewayDevice:2");
        mUpnpSearchTypes.add("ssdp:all");
        mUpnpSearchTypes.add("upnp:rootdevice");
        mUpnpSearchTypes.add("urn:schemas-upnp-org:device:WLANAccesspointDevice:1");
        mUpnpSearchTypes.add("urn:schemas-upnp-org:device:InternetGatewayDevice:1");
        mUpnpSearchTypes.add("urn:schemas-upnp-org:device:basic:1");
    }

    private void broadcast() throws IOException {
        // With a null local address, the socket binds to the wildcard address and joins no group.
        initMulticastSocket(getLocalIp());
        for (String type : mUpnpSearchTypes) {
            String message = String.format("%s%s%s", UPNP_MESSAGE_HEAD, type, UPNP_MESSAGE_ENDING);
            DatagramPacket packet = new DatagramPacket(message.getBytes(), message.length(), mSocketAddress);
            mMulticastSocket.send(packet);
        }

    }

    private void initMulticastSocket(InetAddress localIp) throws IOException {
        // The settings homeNetworkSsdpHost and homeNetworkSsdpPort may point the search at one
        // device by unicast instead of the SSDP group.
        mSocketAddress = new InetSocketAddress(SdkSettings.get(mContext, "homeNetworkSsdpHost", UPNP_IP),
                Integer.parseInt(SdkSettings.get(mContext, "homeNetworkSsdpPort", String.valueOf(UPNP_PORT))));
        // Port 0 lets the system pick a free port; replies come back to it.
        mMulticastSocket = new MulticastSocket(new InetSocketAddress(localIp, 0));
        // Joins the group only when the destination is a multicast address. A unicast target set
        // in the settings needs no join.
        if (localIp != null && ((InetSocketAddress) mSocketAddress).getAddress().isMulticastAddress()) {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(localIp);
            mMulticastSocket.joinGroup(mSocketAddress, networkInterface);
        }
    }

    /**
     * Returns the configured address, or else the first non-loopback IPv4 address found across the
     * interfaces in enumeration order. It returns null when there is none or when any step throws,
     * which is logged.
     */
    private InetAddress getLocalIp() {
        try {
            // The setting homeNetworkLocalAddress names the address to search from.
            String local = SdkSettings.get(mContext, "homeNetworkLocalAddress", null);
            if (local != null) {
                return InetAddress.getByName(local);
            }
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface next = (NetworkInterface) interfaces.nextElement();
                InetAddress ip = getLocalIpAddressFromInterface(next);
                if (ip != null) {
                    return ip;
                }
            }
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
        }
        return null;
    }

    private InetAddress getLocalIpAddressFromInterface(NetworkInterface networkInterface) {
        Enumeration enumeration = networkInterface.getInetAddresses();
        while (enumeration.hasMoreElements()) {
            InetAddress inetAddress = (InetAddress) enumeration.nextElement();
            // A dot in the text form picks IPv4, since IPv6 addresses are written with colons.
            if (inetAddress.getHostAddress().contains(".") && !inetAddress.isLoopbackAddress()) {
                return inetAddress;
            }

        }
        return null;
    }

    private void receive() throws IOException {
        ArrayList<String> responseMessages = new ArrayList<>();
        byte[] buffer = new byte[BUFFER_SIZE];
        DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
        mMulticastSocket.setSoTimeout(RECEIVING_TIMEOUT);
        // Collect responses until no further packet arrives within the timeout
        while (true) {
            try {
                // The same buffer and packet are reused for every reply.
                mMulticastSocket.receive(datagramPacket);
                responseMessages.add(new String(datagramPacket.getData()));
            } catch (SocketTimeoutException e) {
                break;
            }
        }
        // The socket is closed before the HTTP stage, because no more SSDP replies are read after
        // this.
        if (!mMulticastSocket.isClosed()) {
            mMulticastSocket.close();
        }
        processData(responseMessages);
    }

    private void processData(ArrayList<String> responseMessages) {
        String[] urls = extractURLs(responseMessages);
        for (String url : urls) {
            getDeviceInformation(url);
        }
    }

    /**
     * Takes only the first line per message that starts with "LOCATION: " (case and single space
     * exact) and removes that prefix. Identical strings are kept once, so two replies naming the
     * same description give one URL.
     */
    static String[] extractURLs(ArrayList<String> from) {
        AbstractCollection urls = new ArrayList();
        for (String message : from) {
            String trimmedMessage = message.trim();
            String[] lines = trimmedMessage.split("\n");
            for (String line : lines) {
                if (line.startsWith("LOCATION: ")) {
                    String url = line.replace("LOCATION: ", "");
                    if (!urls.contains(url)) {
                        urls.add(url);
                    }
                    break;
                }
            }
        }
        return (String[]) urls.toArray(new String[0]);
    }

    /**
     * Volley delivers listener calls on the main thread, so both listeners touch the shared state
     * only under the mUpnpResults lock.
     */
    private void getDeviceInformation(String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> onDeviceInfoResponse(url, response),
                error -> onDeviceInfoError(error));
        // All URLs share one request queue, stopped after the wait.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(this.mContext);
        }
        synchronized (mUpnpResults) {
            // The count is raised before queueing, so no listener can lower it before the request
            // is counted.
            mPendingRequests++;
        }
        mRequestQueue.add(request);
    }

    private void onDeviceInfoResponse(String url, String response) {
        Logger.logInfo("RESPONSE %s", response);
        synchronized (mUpnpResults) {
            mPendingRequests--;
            // Notifying before adding is harmless: the waiter cannot resume until this block
            // releases the lock, and by then the result is in the list.
            mUpnpResults.notifyAll();
            // Each result's getIp() is compared with the LOCATION url string, and parsing is
            // skipped when they match.
            if (!isDeviceAlreadyInList(url, mUpnpResults)) {
                UpnpScanResult result = UpnpParser.parseScanResult(url, response);
                if (result != null) {
                    mUpnpResults.add(result);
                }
            }
        }
    }

    private void onDeviceInfoError(VolleyError error) {
        synchronized (mUpnpResults) {
            // The counter is lowered for failures too, so a dead device does not hold run for the
            // whole timeout.
            mErrors.add(new Error(error.getCause()));
            mPendingRequests--;
            mUpnpResults.notifyAll();
        }
        Logger.error(error.getLocalizedMessage());
    }

    /**
     * Linear scan with an exact string match; the caller must hold the lock while the list is
     * shared.
     */
    static boolean isDeviceAlreadyInList(String url, List<UpnpScanResult> deviceList) {
        for (UpnpScanResult device : deviceList) {
            if (device.getIp().equals(url)) {
                return true;
            }
        }
        return false;
    }
}
