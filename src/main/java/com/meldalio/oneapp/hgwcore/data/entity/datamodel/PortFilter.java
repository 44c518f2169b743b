/*
 * Gson entity for one vendor port-filter rule: a name, an Active flag, per-protocol "1"/"0"
 * Disallow switches and a comma-separated host list. getHostsArrayList rebuilds a cleaned list
 * from the host string on each call. The instance identifier is stored as a string but read and
 * written as an int. Identity rests on instance and name together.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class PortFilter implements Serializable {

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

    @SerializedName("DisallowDNS")
    private String disallowDNS;

    @SerializedName("DisallowSMTP")
    private String disallowSMTP;

    @SerializedName("DisallowNNTP")
    private String disallowNNTP;

    @SerializedName("DisallowTelnet")
    private String disallowTelnet;

    @SerializedName("DisallowPOP")
    private String disallowPOP;

    @SerializedName("DisallowSNMP")
    private String disallowSNMP;

    @SerializedName("DisallowVPNPPTP")
    private String disallowVPNPPTP;

    @SerializedName("DisallowVPNL2TP")
    private String disallowVPNL2TP;

    @SerializedName("HostList")
    private String hostList;

    private String instance;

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

    public boolean isActive() {
        // Only "1" means true, here and in the Disallow getters below; each one needs its JSON key
        // to be present, because the string is dereferenced.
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

    public List<String> getHostsArrayList() {
        // A null or empty host list gives null rather than an empty list, so callers must check
        // for null.
        if (StringUtils.isEmpty(hostList)) {
            return null;
        }
        // Single quotes are then stripped from each entry, so "'h1','h2'," becomes [h1, h2]; the
        // trailing comma adds no entry, because String.split drops trailing empty strings.
        List<String> newList = Arrays.asList(hostList.split(","));
        if (!newList.isEmpty() && StringUtils.isEmpty(newList.get(newList.size() - 1))) {
            newList.remove(newList.size() - 1);
        }
        // A new LinkedList is built on each call, so callers may change it without affecting
        // hostList.
        List<String> finalNewList = new LinkedList<>();
        for (String host: newList) {
            finalNewList.add(host.replaceAll("'", ""));
        }
        return finalNewList;
    }

    public void setHostsArrayList(List<String> hostsArrayList) {
        // Only stores the field; getHostsArrayList always rebuilds its result from hostList
        // instead.
        this.hostsArrayList = hostsArrayList;
    }

    public void setHostList(String hostList) {
        this.hostList = hostList;
    }

    public int getInstance() {
        // setInstance(3) stores "3", which this returns as 3; a missing or non-numeric instance
        // throws NumberFormatException.
        return Integer.parseInt(this.instance);
    }

    public void setInstance(int instance) {
        this.instance = Integer.toString(instance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PortFilter that = (PortFilter) o;
        // Both instance and name must match, so renaming a filter changes its equality and its
        // hash.
        return Objects.equals(instance, that.instance) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {

        return Objects.hash(instance, name);
    }
}
