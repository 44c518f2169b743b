/*
 * Builds a list of neighbour devices by reading the kernel ARP table at /proc/net/arp line by
 * line, then adds an entry for this device itself. The header line and lines with an all-zero MAC
 * are skipped; every other line goes whole to ArpScanResult. The own entry takes a non-loopback
 * IPv4 address from an interface whose display name lacks "rmnet". Its MAC is rebuilt from a
 * link-local IPv6 address through filterIPv6 and then getLocalMac.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.arp;

import de.meldalio.collect.models.homenetwork.ArpScanResult;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.regex.Pattern;

import app.core.Logger;

/**
 * Reads the ARP table from /proc/net/arp and parses the found entries into a list of ArpScanResults.
 */
public final class ArpTableReader {

    /**
     * Length of a MAC written as six two-digit pairs joined by colons, e.g. "a0:b1:c2:d3:e4:f5".
     */
    private static final int MAC_LENGTH = 17;

    private static final String CELLULAR_INTERFACE = "rmnet";

    private ArpTableReader() {}

    /**
     * parse arp table into ArpScanResult objects.
     * @return List of ArpScanResult devices.
     * @throws IOException if file can not be read.
     */
    public static ArrayList<ArpScanResult> readArpTable() throws IOException {
        ArrayList<ArpScanResult> devices = new ArrayList<>();

        try (BufferedReader bufferedReader =
                     new BufferedReader(new FileReader("/proc/net/arp"))) {
            String arpEntry;

            while ((arpEntry = bufferedReader.readLine()) != null) {
                // The header line contains "IP address"; entries with an all-zero MAC have no
                // resolved hardware address.
                if (arpEntry.contains("00:00:00:00:00:00") || arpEntry.contains("IP address")) {
                    continue;
                }

                devices.add(new ArpScanResult(arpEntry));
            }

            ArpScanResult thisDevice = getThisDevice();
            if (thisDevice != null) {
                devices.add(thisDevice);
            }
        } catch (IOException e) {
            Logger.log(e.getLocalizedMessage(), new Object[0]);
            // Logged and rethrown so the caller can report the failure; devices parsed so far are
            // discarded.
            throw e;
        }

        return devices;
    }

    /**
     * Returns null when no qualifying IPv4 address exists; hostname stays "UNKNOWN" only in that
     * case, which is never returned.
     */
    @SuppressWarnings("WeakerAccess")
    private static ArpScanResult getThisDevice() {
        String ip = null;
        String hostname = "UNKNOWN";
        String deviceName = null;
        String macAddress = null;

        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();

            // Later matching addresses overwrite earlier ones, so the last qualifying IPv4 address
            // and MAC found win.
            while(networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();

                while(addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    networkInterface.getHardwareAddress();
                    String inetAddr = inetAddress.getHostAddress();

                    //filter IPv4 and cellular information
                    if(inetAddr.contains(".") && !inetAddress.isLoopbackAddress()
                            && !networkInterface.getDisplayName().contains(CELLULAR_INTERFACE)) {
                        ip = inetAddr;
                        hostname = inetAddress.getCanonicalHostName();
                        deviceName = networkInterface.getDisplayName();
                    } else if(inetAddr.contains("fe80") && inetAddr.contains("p2p0")) {
                        // Example: "fe80::a0b1:c2ff:fed3:e4f5%p2p0" is filtered to "a0b1c2d3e4f5"
                        // and rebuilt as "a0:b1:c2:d3:e4:f5"; a result of any other length is
                        // dropped.
                        macAddress = getLocalMac(filterIPv6(inetAddr));
                        if(macAddress.length() != MAC_LENGTH) {
                            macAddress = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is only logged, and whatever was found before it is still used.
            Logger.log(e.getLocalizedMessage(), new Object[0]);
        }

        if(ip != null) {
            return new ArpScanResult(hostname, ip, macAddress, deviceName);
        }

        return null;
    }

    /**
     * Filters provided IPv6 and completes it in MAC.
     * @param rowIPv6 IPv6 as given in interface.
     * @return filtered IPv6 as MAC String.
     */
    @SuppressWarnings("WeakerAccess")
    static String getLocalMac(String rowIPv6) {
        // Inserts a colon after the first two characters and then after every further two, e.g.
        // "a0b1c2" becomes "a0:b1:c2"; characters are not checked.
        StringBuilder macString = new StringBuilder();
        char[] char1 = rowIPv6.toCharArray();

        int mac = 0;

        for (char aChar1 : char1) {
            if (mac < 2) {
                macString.append(aChar1);
                mac++;
            } else {
                macString.append(":").append(aChar1);
                mac = 1;
            }
        }

        return macString.toString();
    }

    /**
     * remove IPv6 specific information for getting final MAC String.
     * @param ipv6 string to filter.
     * @return filtered string.
     */
    @SuppressWarnings("WeakerAccess")
    static String filterIPv6(String ipv6) {
        // Strips every colon, every "fe80" and "fffe", and the trailing %scope suffix, leaving
        // only the remaining hex digits.
        String pat = "%(.+)$";

        String filtered = ipv6;
        filtered = filtered.replace(":", "");
        filtered = filtered.replace("fe80", "");
        filtered = filtered.replace("fffe", "");
        filtered = Pattern.compile(pat).matcher(filtered).replaceAll("");

        return filtered;
    }
}
