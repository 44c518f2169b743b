/*
 * Represents one port filter rule from the gateway: its name, active flag, per-protocol disallow
 * flags and a comma-separated list of hosts it applies to. Flags arrive as text and the is-getters
 * turn them into booleans. The host list text is split into a plain list on demand.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PortFilter implements Serializable {

    /**
     * Kept as text, as Gson reads it, but read and set as an int through getInstance and
     * setInstance. Together with name, it defines equality.
     */
    private String instance;

    @SerializedName("Name")
    private String name;

    @SerializedName("Active")
    private String active;

    @SerializedName("DisallowTCP")
    private String disallowTCP;

    @SerializedName("DisallowUDP")
    private String disallowUDP;

    @SerializedName("DisallowHTTP")
    private String disallowHTTP;

    @SerializedName("DisallowHTTPS")
    private String disallowHTTPS;

    @SerializedName("DisallowFTP")
    private String disallowFTP;

    @SerializedName("DisallowNNTP")
    private String disallowNNTP;

    @SerializedName("DisallowSMTP")
    private String disallowSMTP;

    @SerializedName("DisallowPOP")
    private String disallowPOP;

    @SerializedName("DisallowTelnet")
    private String disallowTelnet;

    @SerializedName("DisallowSNMP")
    private String disallowSNMP;

    @SerializedName("DisallowVPNL2TP")
    private String disallowVPNL2TP;

    @SerializedName("DisallowVPNPPTP")
    private String disallowVPNPPTP;

    @SerializedName("DisallowDNS")
    private String disallowDNS;

    @SerializedName("HostList")
    private String hostList;

    private List<String> hostsArrayList;

    public PortFilter(String instance, String name) {
        this.instance = instance;
        this.name = name;
    }

    public PortFilter() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * True only for the exact text "1", and the same rule holds for each disallow getter below.
     * Each needs its field present, because equals is called on it.
     */
    public boolean isActive() {
        return active.equals("1");
    }

    public boolean isDisallowTCP() {
        return disallowTCP.equals("1");
    }

    public boolean isDisallowUDP() {
        return disallowUDP.equals("1");
    }

    public boolean isDisallowHTTP() {
        return disallowHTTP.equals("1");
    }

    public boolean isDisallowHTTPS() {
        return disallowHTTPS.equals("1");
    }

    public String getHostList() {
        return hostList;
    }

    /**
     * Rebuilds the list from hostList on each call and returns null for a null or empty hostList.
     * For example, "'pc1','tv'" splits into "'pc1'" and "'tv'", and removing every single quote
     * gives pc1 and tv.
     */
    public List<String> getHostsArrayList() {

        if (hostList==null || hostList.isEmpty()) {
            return null;
        }

        List<String> hosts = Arrays.asList(hostList.split(","));

        if (!hosts.isEmpty() && (hosts.get(hosts.size() - 1)==null || hosts.get(hosts.size() - 1).isEmpty())) {
            hosts.remove(hosts.size() - 1);
        }

        List<String> hostListWithoutQuotes = new LinkedList<>();

        for(String host : hosts) {
            hostListWithoutQuotes.add(host.replaceAll("'",""));
        }

        return hostListWithoutQuotes;
    }

    public void setHostsArrayList(List<String> hostsArrayList) {
        this.hostsArrayList = hostsArrayList;
    }

    public void setHostList(String hostList) {
        this.hostList = hostList;
    }

    /**
     * Integer.parseInt throws NumberFormatException if instance is null or not a whole number, for
     * example on a filter made with the no-argument constructor and never given setInstance.
     */
    public int getInstance() {
        return Integer.parseInt(instance);
    }

    public void setInstance(int instance) {
        this.instance = Integer.toString(instance);
    }

    /**
     * Filters are equal when both instance text and name match, so renaming a filter changes its
     * equality and hash.
     */
    @SuppressWarnings("squid:S2227")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PortFilter that = (PortFilter) o;
        return Objects.equals(instance, that.instance) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(instance, name);
    }
}
