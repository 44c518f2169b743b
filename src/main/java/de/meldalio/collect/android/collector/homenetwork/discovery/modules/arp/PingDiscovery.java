/*
 * Sweeps the /24 network of a given or detected local IPv4 address by testing hosts 1 to 254 for
 * reachability, each on its own thread, and collects the reachable addresses. start runs the work
 * on a background thread, where discover picks the base address. startDiscovery then launches the
 * runners and waits until none is left, and the callback receives the list on that same thread.
 * Runners add results through the synchronized addToList, since they write the shared list at
 * once.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.Logger;

/**
 * Does a reachability test using IP end findings them back in a list.
 */
@SuppressWarnings("unused")
public final class PingDiscovery {
    /**
     * Per-host timeout in milliseconds; runners wait in parallel, so the sweep ends roughly this
     * long after the last one starts.
     */
    private static final int TIMEOUT_REACHABLE = 3000;
    /**
     * The loop runs i from 1 to 254, leaving out .0 and .255.
     */
    private static final int THREAD_COUNT = 255;

    private ArrayList<InetAddress> mDiscoveryResults;
    private PingDiscoveryCallback mPingDiscoveryCallback;

    /** The address whose /24 is swept, when a setting names it; else the device's own. */
    private String mLocalAddress;

    public PingDiscovery(PingDiscoveryCallback callback) {
        mPingDiscoveryCallback = callback;
    }

    public PingDiscovery(PingDiscoveryCallback callback, String localAddress) {
        this(callback);
        mLocalAddress = localAddress;
    }

    public final void start() {
        Runnable task = this::discover;
        new Thread(task).start();
    }

    private void discover() {
        // A new list per run; it is passed to the callback even when no base address was found,
        // and is then empty.
        mDiscoveryResults = new ArrayList<>();
        InetAddress localIpV4 = null;

        try {
            localIpV4 = mLocalAddress != null ? InetAddress.getByName(mLocalAddress) : getLocalIpV4();
        } catch (SocketException | UnknownHostException e) {
            Logger.log(e.getLocalizedMessage(), new Object[0]);
        }

        if(localIpV4 != null) {
            startDiscovery(localIpV4);
        } else {
            Logger.log("Execute PingDiscovery failed. InetAddress is null.", new Object[0]);
        }

        mPingDiscoveryCallback.onDiscoveryFinished(mDiscoveryResults);
    }

    /**
     * Returns the first address, in interface enumeration order, whose text contains a dot and
     * does not start with "127.", or null if none exists.
     */
    private static InetAddress getLocalIpV4() throws SocketException, UnknownHostException {
        InetAddress localInetV4 = null;
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

        while(networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

            while(addresses.hasMoreElements()) {
                InetAddress address = addresses.nextElement();

                if(address.getHostAddress().contains(".") && (!address.getHostAddress().startsWith("127."))) {
                    localInetV4 = InetAddress.getByName(address.getHostAddress());
                    return localInetV4;
                }
            }
        }

        return localInetV4;
    }

    private void startDiscovery(InetAddress hostAddress) throws NullPointerException {
        String netAddress = getNetworkSpace(hostAddress);
        ThreadGroup networkRunnerGroup = new ThreadGroup("PingDiscovery");

        for(int i = 1; i < THREAD_COUNT; i++) {
            Thread test = new Thread(networkRunnerGroup, new NetworkRunner(i, netAddress));
            test.start();
        }

        // Spins until every runner in the group has ended, so the list is complete before discover
        // calls back.
        while(networkRunnerGroup.activeCount() != 0) {
            //don't touch this
        }
    }

    static String getNetworkSpace(InetAddress inetAddress) {
        String pat = "(\\d+)$";
        Pattern p = Pattern.compile(pat);
        String adr = inetAddress.getHostAddress();
        Matcher m = p.matcher(adr);
        return m.replaceAll("").trim();
    }

    /**
     * Adds new InetAddress to the List safely from different Threads.
     * @param inetAddress to add.
     * @return true if successful.
     */
    final synchronized boolean addToList(InetAddress inetAddress) {
        // Synchronized because up to 254 runner threads add at the same time and ArrayList is not
        // thread-safe.
        return mDiscoveryResults.add(inetAddress);
    }

    //Builds the InetAddress and executes reachable test.
    class NetworkRunner extends Thread {
        private InetAddress mInetAddress;

        /**
         * Builds the address from prefix and host number; getByName on literal IPv4 text needs no
         * name lookup.
         */
        NetworkRunner(int runIp, String netAddr) {
            try {
                mInetAddress = InetAddress.getByName(netAddr + runIp);
            } catch (UnknownHostException e) {
                Logger.log(e.getLocalizedMessage(), new Object[0]);
                mInetAddress = null;
            }
        }

        @Override
        public void run() {
            try {
                // Only addresses that answer within the timeout are added; I/O failures are just
                // logged.
                if(mInetAddress.isReachable(TIMEOUT_REACHABLE)) {
                    addToList(mInetAddress);
                }
            } catch (IOException e) {
                Logger.log(e.getLocalizedMessage(), new Object[0]);
            }
        }
    }

    public interface PingDiscoveryCallback {
        void onDiscoveryFinished(ArrayList<InetAddress> results);
    }
}
