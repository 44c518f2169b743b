/*
 * Reads and changes the home router's hosts, Wi-Fi, internet pause and time rules by getting and
 * setting TR-064 parameters through GatewayService. Each read names path prefixes, and read()
 * turns the returned flat name-to-value map into a DeviceDM tree through the service's JSON
 * mapper; helpers then derive hosts, blocked ids and rules from that tree. Writes build a map of
 * full parameter names and pass it to setParameterValues, and most host-changing calls read the
 * router again so the emitted Host reflects its new state. Entry points reach the service inside
 * defer or flatMap, so a missing service surfaces as a stream error on subscription.
 */
package app.core;

import com.meldalio.oneapp.hgwcore.data.IHomeGatewayPreferences;
import com.meldalio.oneapp.hgwcore.speedport.GatewayException;
import com.meldalio.oneapp.homegatewayinterface.IGatewayDataManager;
import com.meldalio.oneapp.homegatewayinterface.data.entity.IGateway;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.AccessPoint;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.DeviceDM;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.DeviceRoot;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.PortFilter;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Radio;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.SSID;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.WifiConfig;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;
import com.meldalio.oneapp.homegatewayinterface.data.value.Constant;
import com.meldalio.oneapp.homegatewayinterface.utils.IUpnpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The local path to the home router: reads and writes its TR-064 parameter tree through the SOAP
 * service. Hosts are Device.Hosts.Host.{i}; time rules Device.NAT.X_SC_TimeRule.{i}; a blocked
 * host is listed (as 'instance') in the HostList of the port filter named
 * {@link Constant#ONE_APP_INTERNET_PAUSE_RULE}.
 */
public final class GatewayDataManager implements IGatewayDataManager {

    /**
     * Table paths end in a dot, so a row's parameter is the path, the instance number, a dot and
     * the name, e.g. TIME_RULE + "3" + ".Name" gives Device.NAT.X_SC_TimeRule.3.Name.
     */
    static final String HOSTS = "Device.Hosts.";
    static final String WIFI = "Device.WiFi.";
    static final String NAT = "Device.NAT.";
    static final String TIME_RULE = NAT + "X_SC_TimeRule.";
    /**
     * Both the time rule and the port filter tables sit under NAT, so a read of NAT fetches both
     * at once.
     */
    static final String PORT_FILTER = NAT + "X_SC_PortFilter.";

    private final CoreComponent coreProvider;
    private final IUpnpManager upnpManager;
    private final GatewayService service;
    private final GatewayStorage storage;
    private final IGateway gateway;
    private final IHomeGatewayPreferences preferences;

    public GatewayDataManager(CoreComponent coreProvider, IUpnpManager upnpManager, GatewayService service,
            GatewayStorage storage, IGateway gateway, IHomeGatewayPreferences preferences) {
        this.coreProvider = coreProvider;
        this.upnpManager = upnpManager;
        this.service = service;
        this.storage = storage;
        this.gateway = gateway;
        this.preferences = preferences;
    }

    /**
     * A manager built without a service throws GatewayException(6) here; because callers run
     * inside defer or flatMap, the throw ends the returned stream with that error instead of
     * escaping the call.
     */
    private GatewayService service() {
        if (service == null) {
            throw new GatewayException(6);
        }
        return service;
    }

    /**
     * The request is sent anew on each subscription. A missing root or device maps to an empty
     * DeviceDM, so the helpers below only need to check the device's inner parts for null.
     */
    private Observable<DeviceDM> read(String... paths) {
        return Observable.defer(() -> service().getParameterValues(paths))
                .map(values -> {
                    DeviceRoot root = service.getJsonMapper().fromParameters(values, DeviceRoot.class);
                    return root == null || root.getDevice() == null ? new DeviceDM() : root.getDevice();
                });
    }

    /**
     * Lets loops run over absent lists; the empty list cannot be changed, so callers copy it
     * before adding.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Finds the pause filter by name, first match wins; null when the router has no vendor model
     * or no such filter, which makes writeBlocked create one.
     */
    private static PortFilter pauseFilter(DeviceDM device) {
        if (device.getVendorModel() != null) {
            for (PortFilter filter : orEmpty(device.getVendorModel().getPortFilters())) {
                if (Constant.ONE_APP_INTERNET_PAUSE_RULE.equals(filter.getName())) {
                    return filter;
                }
            }
        }
        return null;
    }

    /**
     * Each id is trimmed so stray spaces do not stop it matching a host id. The LinkedHashSet
     * keeps the router's order, drops duplicates and is changeable, so callers add or remove an id
     * and write the set back.
     */
    private static Set<String> blockedIds(DeviceDM device) {
        PortFilter filter = pauseFilter(device);
        Set<String> ids = new LinkedHashSet<>();
        if (filter != null && filter.getHostsArrayList() != null) {
            for (String id : filter.getHostsArrayList()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static List<TimeRule> rules(DeviceDM device) {
        return device.getVendorModel() == null ? Collections.emptyList() : orEmpty(device.getVendorModel().getTimeRules());
    }

    /** The hosts, each with its blocked state and internet access, and the time rules naming it. */
    private static List<Host> hosts(DeviceDM device) {
        // Copies into a fresh ArrayList so the list handed out can be changed by callers.
        List<Host> hosts = new ArrayList<>(device.getHosts() == null ? Collections.emptyList() : orEmpty(device.getHosts().getHostList()));
        Set<String> blocked = blockedIds(device);
        for (Host host : hosts) {
            // A host counts as blocked when its id is in the pause filter's list, and its internet
            // access is always the opposite of that.
            host.setBlocked(blocked.contains(host.getUniqueHostId()));
            host.setInternetEnabled(!host.isBlocked());
            List<TimeRule> hostRules = new ArrayList<>();
            // Each rule names its hosts through getHostsIdsList for the rule's own protocol. A
            // host gets every rule listing its id, or an empty list when none does, for instance
            // when the read did not include the time rule table.
            for (TimeRule rule : rules(device)) {
                List<String> ids = rule.getHostsIdsList(rule.getProtocol());
                if (ids != null && ids.contains(host.getUniqueHostId())) {
                    hostRules.add(rule);
                }
            }
            host.setTimeRules(hostRules);
        }
        return hosts;
    }

    /**
     * The key matches a MAC address ignoring case or a unique id exactly; the first matching host
     * wins and a null key never matches. No match throws GatewayException, which inside map or
     * flatMap ends the stream with that error.
     */
    private static Host find(List<? extends Host> hosts, String macOrId) {
        for (Host host : hosts) {
            if (macOrId != null && (macOrId.equalsIgnoreCase(host.getPhysAddress()) || macOrId.equals(host.getUniqueHostId()))) {
                return host;
            }
        }
        throw new GatewayException("no host " + macOrId);
    }

    /**
     * Example: ids {"3","7"} give "'3','7'," with a trailing comma; an empty set gives "", a
     * filter that blocks no host.
     */
    private static String hostList(Set<String> ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            list.append('\'').append(id).append("',");
        }
        return list.toString();
    }

    /** Writes the pause filter's host list, creating the filter when the router has none. */
    private Completable writeBlocked(DeviceDM device, Set<String> ids) {
        // An existing filter keeps its instance number; otherwise addObject creates a new port
        // filter row and emits the number the router gave it.
        PortFilter filter = pauseFilter(device);
        Observable<String> instance = filter != null
                ? Observable.just(String.valueOf(filter.getInstance()))
                : service().addObject(PORT_FILTER);
        return instance.flatMapCompletable(number -> {
            String prefix = PORT_FILTER + number + ".";
            Map<String, String> values = new HashMap<>();
            values.put(prefix + "HostList", hostList(ids));
            // A new filter also gets the pause rule's name, so pauseFilter finds it on the next
            // read; it is made active and disallows every listed kind of traffic. An existing
            // filter only has its HostList replaced.
            if (filter == null) {
                values.put(prefix + "Name", Constant.ONE_APP_INTERNET_PAUSE_RULE);
                values.put(prefix + "Active", "1");
                for (String kind : new String[] {"TCP", "UDP", "HTTP", "HTTPS", "FTP", "NNTP", "SMTP", "POP", "Telnet", "SNMP", "VPNL2TP", "VPNPPTP", "DNS"}) {
                    values.put(prefix + "Disallow" + kind, "1");
                }
            }
            return service.setParameterValues(values);
        });
    }

    @Override
    public Observable<List<Host>> getAllHostConnectedToGateway() {
        // Reads only the host and port filter tables, so the hosts carry their blocked state but
        // an empty rule list.
        return read(HOSTS, PORT_FILTER).map(GatewayDataManager::hosts);
    }

    @Override
    public Observable<WifiConfig> getWifiConfig() {
        return read(WIFI).map(device -> {
            // Only the first SSID, access point and radio are read; any part that is absent turns
            // its WifiConfig field into null.
            SSID ssid = device.getWifi() == null || orEmpty(device.getWifi().getSsids()).isEmpty() ? null : device.getWifi().getSsids().get(0);
            AccessPoint ap = device.getWifi() == null || orEmpty(device.getWifi().getAccessPoints()).isEmpty() ? null : device.getWifi().getAccessPoints().get(0);
            Radio radio = device.getWifi() == null || orEmpty(device.getWifi().getRadios()).isEmpty() ? null : device.getWifi().getRadios().get(0);
            return new WifiConfig(ssid == null ? null : ssid.getSsid(),
                    ap == null || ap.getSecurity() == null ? null : ap.getSecurity().getModeEnabled(),
                    ap == null || ap.getSecurity() == null ? null : ap.getSecurity().getKeyPassphrase(),
                    radio == null ? null : radio.getChannel());
        });
    }

    @Override
    public Observable<Boolean> checkPasswordValidation() {
        // Reads one parameter only to test the credentials: any answer gives true, a
        // GatewayException with the unauthorized code gives false, and every other error passes
        // through.
        return Observable.defer(() -> service().getParameterValues("Device.DeviceInfo.SerialNumber"))
                .map(values -> true)
                .onErrorResumeNext(error -> error instanceof GatewayException
                        && ((GatewayException) error).errorCode == GatewayService.ERROR_UNAUTHORIZED
                        ? Observable.just(false) : Observable.error(error));
    }

    @Override
    public Completable changeWifiConfig(String ssid, String encryptionType, String encryptionPassword, String channel) {
        // The whole Wi-Fi tree is read first only to learn which instance numbers exist for each
        // table.
        return Observable.defer(() -> service().getParameterValues(WIFI)).flatMapCompletable(tree -> {
            Map<String, String> values = new HashMap<>();
            // The same SSID goes to every SSID instance, and the same mode and passphrase to every
            // access point.
            for (String number : instances(tree, WIFI + "SSID.")) {
                values.put(WIFI + "SSID." + number + ".SSID", ssid);
            }
            for (String number : instances(tree, WIFI + "AccessPoint.")) {
                values.put(WIFI + "AccessPoint." + number + ".Security.ModeEnabled", encryptionType);
                values.put(WIFI + "AccessPoint." + number + ".Security.KeyPassphrase", encryptionPassword);
            }
            // The channel is written only when it is all digits, and only to the lowest-numbered
            // radio because the loop breaks after one; a null or empty channel leaves all radios
            // untouched.
            if (channel != null && channel.matches("\\d+")) {
                for (String number : instances(tree, WIFI + "Radio.")) {
                    values.put(WIFI + "Radio." + number + ".Channel", channel);
                    break;
                }
            }
            return service.setParameterValues(values);
        });
    }

    /** The instance numbers under a table path ("Device.WiFi.SSID."), ascending. */
    private static Set<String> instances(Map<String, String> tree, String table) {
        // A TreeSet of Integer sorts numerically, so 10 follows 2. Example: keys
        // Device.WiFi.SSID.1.SSID and Device.WiFi.SSID.2.Enable under table Device.WiFi.SSID. give
        // {"1","2"}; a key without a dot after the number, or with a non-numeric segment, is
        // skipped.
        java.util.TreeSet<Integer> numbers = new java.util.TreeSet<>();
        for (String name : tree.keySet()) {
            if (name.startsWith(table)) {
                String rest = name.substring(table.length());
                int dot = rest.indexOf('.');
                if (dot > 0 && rest.substring(0, dot).matches("\\d+")) {
                    numbers.add(Integer.parseInt(rest.substring(0, dot)));
                }
            }
        }
        Set<String> result = new LinkedHashSet<>();
        for (Integer n : numbers) {
            result.add(String.valueOf(n));
        }
        return result;
    }

    @Override
    public Observable<List<Radio>> getBandDetails() {
        // Returns a copy of the radio list, or an empty list when the Wi-Fi part is absent.
        return read(WIFI + "Radio.").map(device -> device.getWifi() == null
                ? Collections.<Radio>emptyList() : new ArrayList<>(orEmpty(device.getWifi().getRadios())));
    }

    @Override
    public Observable<String> setChannelForRadioBand(String bandName, int channelNo) {
        return Observable.defer(() -> service().getParameterValues(WIFI + "Radio.")).flatMap(tree -> {
            for (String number : instances(tree, WIFI + "Radio.")) {
                String prefix = WIFI + "Radio." + number + ".";
                // A radio matches when its Name or Alias equals bandName; instances are tried in
                // ascending order and the first match is written.
                if (bandName.equals(tree.get(prefix + "Name")) || bandName.equals(tree.get(prefix + "Alias"))) {
                    Map<String, String> values = new HashMap<>();
                    // Example: channel 6 gives AutoChannelEnable "0" and Channel "6"; channel 0 or
                    // below gives AutoChannelEnable "1" and leaves the channel as it is.
                    values.put(prefix + "AutoChannelEnable", channelNo > 0 ? "0" : "1");
                    if (channelNo > 0) {
                        values.put(prefix + "Channel", String.valueOf(channelNo));
                    }
                    return service.setParameterValues(values).andThen(Observable.just(bandName));
                }
            }
            // Reached only when no radio matches, so nothing is written.
            return Observable.error(new GatewayException("no band " + bandName));
        });
    }

    @Override
    public Completable rebootDevice() {
        return Completable.defer(() -> service().reboot());
    }

    @Override
    public Observable<List<Host>> allHostsConnectedWithInternetAccessState() {
        // Same stream as getAllHostConnectedToGateway.
        return getAllHostConnectedToGateway();
    }

    @Override
    public Observable<Host> getHost(String hostName) {
        // The name is passed to find, so it matches a MAC address or a unique host id.
        return getAllHostConnectedToGateway().map(hosts -> find(hosts, hostName));
    }

    @Override
    public Observable<Host> removeHostFromBlockList(String hostName) {
        // Reads hosts and the filter, resolves the host, removes its id and writes the list back.
        // A host that was not blocked leaves the list unchanged but it is still written, and a
        // router without the filter gets one with an empty list; the host is then read again.
        return read(HOSTS, PORT_FILTER).flatMap(device -> {
            Host host = find(hosts(device), hostName);
            Set<String> ids = blockedIds(device);
            ids.remove(host.getUniqueHostId());
            return writeBlocked(device, ids).andThen(getHost(hostName));
        });
    }

    @Override
    public Observable<Host> renameHostName(Host host, String newName) {
        // The host's unique id serves as its instance number in the Host table; after the write
        // the host is read again by that id.
        return Observable.defer(() -> service().setParameterValues(
                Collections.singletonMap(HOSTS + "Host." + host.getUniqueHostId() + ".HostName", newName))
                .andThen(getHost(host.getUniqueHostId())));
    }

    @Override
    public Observable<List<Host>> allHostsWithStateAndTimeRule() {
        // Reading all of NAT includes both time rules and the port filter, so these hosts come
        // with their blocked state and their rules.
        return read(HOSTS, NAT).map(GatewayDataManager::hosts);
    }

    @Override
    public Observable<Host> getHostWithTimeRule(String macaddress) {
        return allHostsWithStateAndTimeRule().map(hosts -> find(hosts, macaddress));
    }

    @Override
    public Observable<Constant.BR.InternetAccessState> internetAccessState() {
        // Example: no blocked host gives ENABLED, and so does an empty host list; 3 of 3 blocked
        // gives DISABLED; 1 of 3 gives LIMITED.
        return getAllHostConnectedToGateway().map(hosts -> {
            int blocked = 0;
            for (Host host : hosts) {
                blocked += host.isBlocked() ? 1 : 0;
            }
            return blocked == 0 ? Constant.BR.InternetAccessState.ENABLED
                    : blocked == hosts.size() ? Constant.BR.InternetAccessState.DISABLED
                    : Constant.BR.InternetAccessState.LIMITED;
        });
    }

    @Override
    public Observable<Integer> getTotalTimeRulesCount() {
        // The count needs a full read of the rule table.
        return getAvailableTimeRules().map(List::size);
    }

    @Override
    public Observable<List<TimeRule>> getAvailableTimeRules() {
        return read(TIME_RULE).map(device -> new ArrayList<>(rules(device)));
    }

    @Override
    public Completable deleteTimeRuleObject(String timeRuleID) {
        // The id is used as the rule's instance number, and the trailing dot marks the whole
        // object for deletion.
        return Completable.defer(() -> service().deleteObject(TIME_RULE + timeRuleID + "."));
    }

    @Override
    public Observable<TimeRule> createOrUpdateTimeRule(TimeRule timeRule) {
        // A rule with an id updates that row; otherwise a new row is added and its number used.
        // addObject is deferred, so it is only sent on subscription.
        Observable<String> instance = timeRule.getUniqueTimeRuleId() != null
                ? Observable.just(timeRule.getUniqueTimeRuleId())
                : Observable.defer(() -> service().addObject(TIME_RULE));
        return instance.flatMap(number -> {
            String prefix = TIME_RULE + number + ".";
            Map<String, String> values = new HashMap<>();
            values.put(prefix + "Name", timeRule.getName());
            values.put(prefix + "Active", timeRule.isActive() ? "1" : "0");
            // A null mode falls back to DAILY and null strings become "", so every parameter is
            // always written.
            values.put(prefix + "Mode", timeRule.getMode() == null ? TimeRule.Mode.DAILY.getContent() : timeRule.getMode().getContent());
            values.put(prefix + "HostList", timeRule.getHostListString() == null ? "" : timeRule.getHostListString());
            values.put(prefix + "DayTime", nonNull(timeRule.getDayTimeString()));
            values.put(prefix + "MonTime", nonNull(timeRule.getMonTimeString()));
            values.put(prefix + "TueTime", nonNull(timeRule.getTueTimeString()));
            values.put(prefix + "WedTime", nonNull(timeRule.getWedTimeString()));
            values.put(prefix + "ThuTime", nonNull(timeRule.getThuTimeString()));
            values.put(prefix + "FriTime", nonNull(timeRule.getFriTimeString()));
            values.put(prefix + "StaTime", nonNull(timeRule.getSatTimeString()));
            values.put(prefix + "SunTime", nonNull(timeRule.getSunTimeString()));
            // The instance number is set on the given rule before the write, so the emitted rule
            // carries it; a non-numeric id makes parseInt throw, ending the stream with that
            // error.
            timeRule.setInstance(Integer.parseInt(number));
            return service.setParameterValues(values).andThen(Observable.just(timeRule));
        });
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    @Override
    public Observable<Host> deleteTimeRulesForHosts(Host host) {
        return read(NAT).flatMap(device -> {
            Map<String, String> values = new HashMap<>();
            for (TimeRule rule : rules(device)) {
                List<String> ids = rule.getHostsIdsList(rule.getProtocol());
                // For each rule that lists the host, its HostList is rewritten from the remaining
                // ids in hostList's quoted format; rules that do not name the host are left out of
                // the write.
                if (ids != null && ids.remove(host.getUniqueHostId())) {
                    values.put(TIME_RULE + rule.getUniqueTimeRuleId() + ".HostList", hostList(new LinkedHashSet<>(ids)));
                }
            }
            // With no rule to change, nothing is sent and the host is read again directly.
            return (values.isEmpty() ? Completable.complete() : service.setParameterValues(values))
                    .andThen(getHostWithTimeRule(host.getUniqueHostId()));
        });
    }

    @Override
    public Completable blockInternetAccessForHosts(List<String> macAddresses, List<? extends Host> hosts) {
        // Replaces the pause list with exactly these hosts rather than adding to it. MACs are
        // resolved against the hosts passed in, so an unknown MAC fails before any write, and an
        // empty list writes "" and unblocks every host.
        return read(PORT_FILTER).flatMapCompletable(device -> {
            Set<String> ids = new LinkedHashSet<>();
            for (String mac : macAddresses) {
                ids.add(find(hosts, mac).getUniqueHostId());
            }
            return writeBlocked(device, ids);
        });
    }

    @Override
    public Observable<Host> blockHost(String macAddress) {
        return read(HOSTS, PORT_FILTER).flatMap(device -> {
            Host host = find(hosts(device), macAddress);
            Set<String> ids = blockedIds(device);
            // An already blocked host leaves the set unchanged, yet the list is written again
            // before the host is read back.
            ids.add(host.getUniqueHostId());
            return writeBlocked(device, ids).andThen(getHost(macAddress));
        });
    }
}
