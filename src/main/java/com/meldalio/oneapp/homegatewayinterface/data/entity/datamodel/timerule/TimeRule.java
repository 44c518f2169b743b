/*
 * Models a gateway time rule: its name, active flag, daily or by-weekday mode, the hosts it
 * covers, and a "start-end" window for each weekday and for the DayTime entry. Gson fills the
 * annotated fields, while code sets the instance, the TR69 id and object, the granter profile id,
 * the protocol and the host pair. The protocol field decides how hosts are stored: TR64 keeps them
 * as a quoted comma string, and TR69 keeps them as a Pair tagged with the protocol. For that
 * reason setProtocol must run before setHostList(List) and getUniqueTimeRuleId. The day getters
 * split each stored window into a start and end pair.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule;

import android.text.TextUtils;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.homegatewayinterface.data.entity.Protocol;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.request.TimeRulesApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;
import com.google.gson.annotations.SerializedName;

public class TimeRule implements Serializable {

    @SerializedName("Name")
    private String name;
    @SerializedName("Active")
    private boolean active;
    @SerializedName("Mode")
    private Mode mode;
    @SerializedName("HostList")
    private String hostListString;
    @SerializedName("DayTime")
    private String dayTime;
    @SerializedName("MonTime")
    private String monTime;
    @SerializedName("TueTime")
    private String tueTime;
    @SerializedName("WedTime")
    private String wedTime;
    @SerializedName("ThuTime")
    private String thuTime;
    @SerializedName("FriTime")
    private String friTime;
    /**
     * The satTime field maps the JSON key "StaTime" as written.
     */
    @SerializedName("StaTime")
    private String satTime;
    @SerializedName("SunTime")
    private String sunTime;
    /**
     * Zero means no instance number has been assigned, and getUniqueTimeRuleId then returns null
     * when the protocol is not TR69.
     */
    private int instance;
    private String tr69TimeRuleId;
    private TimeRulesApi tr69TimeRuleObj;
    private String granterProfileId;
    /**
     * Defaults to TR64, so a rule built by Gson or by either constructor uses the string host list
     * until setProtocol changes it.
     */
    private Protocol protocol = Protocol.TR64;
    /**
     * Host ids tagged with the protocol they came from. It is filled by TR64 parsing in
     * getHostsIdsList or by the TR69 branch of setHostList(List).
     */
    private Pair<Protocol, List<String>> hostList;

    /**
     * The protocol argument, not the field, picks the branch.
     */
    public List<String> getHostsIdsList(Protocol protocol) {
        // for tr64 parse the host ids from the host list string
        if (protocol == Protocol.TR64) {
            if (TextUtils.isEmpty(hostListString)) {
                return null;
            }
            String[] hostIds = hostListString.split(",");
            List<String> ids = new LinkedList<>();
            // removeElement drops only the first empty entry, and split has already discarded
            // trailing empties. For "'a',,'b'," the split gives "'a'", "" and "'b'"; this step
            // removes the empty one, and the loop strips the quotes to leave a and b.
            hostIds = ArrayUtils.removeElement(hostIds, "");
            for (String id : hostIds) {
                id = id.replaceAll("'", "");
                ids.add(id);
            }
            // Each TR64 read replaces hostList with a fresh TR64 pair, so any TR69 ids held before
            // are lost.
            setHostListWithProtocol(new Pair<>(Protocol.TR64, ids));
            return hostList.second;
        }
        // for tr69 get hosts from the list of tr69 Hosts
        else if (protocol == Protocol.TR69 && hostList != null && hostList.first == Protocol.TR69) {
            return hostList.second;
        }
        return null;
    }

    public void setHostListWithProtocol(Pair<Protocol, List<String>> hostList) {
        this.hostList = hostList;
    }

    public String getHostListString() {
        return hostListString;
    }

    public TimeRule() {
    }

    public TimeRule(int instance) {
        this.instance = instance;
    }

    /**
     * Under TR69 the string id is returned as is; otherwise the instance number is used, so
     * instance 7 gives "7".
     */
    public String getUniqueTimeRuleId() {
        if (protocol == Protocol.TR69) return tr69TimeRuleId;
        if (instance == 0) return null;
        return Integer.toString(instance);
    }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public Mode getMode() {
        return mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setMonTime(String monTime) {
        this.monTime = monTime;
    }

    public void setTueTime(String tueTime) {
        this.tueTime = tueTime;
    }

    public void setWedTime(String wedTime) {
        this.wedTime = wedTime;
    }

    public void setThuTime(String thuTime) {
        this.thuTime = thuTime;
    }

    public void setFriTime(String friTime) {
        this.friTime = friTime;
    }

    public void setSatTime(String satTime) {
        this.satTime = satTime;
    }

    public void setSunTime(String sunTime) {
        this.sunTime = sunTime;
    }

    /**
     * Stores the raw TR64 string without checking it and leaves the hostList pair untouched.
     */
    public void setHostList(String hostList) {
        hostListString = hostList;
    }

    /**
     * Branches on the protocol field, so set the protocol first. For a protocol other than TR64 or
     * TR69, nothing changes.
     */
    public void setHostList(List<Host> hosts) {
        List<String> ids;

        if (protocol == Protocol.TR64) {
            if (hosts == null) {
                setHostList((String) null);
                return;
            }

            StringBuilder ids2 = new StringBuilder();
            for (Host host : hosts) {
                // Each id is wrapped in single quotes and followed by a comma, so ids h1, h2, h1
                // give "'h1','h2',". The trailing comma is later dropped by split in
                // getHostsIdsList, and the contains check on the quoted form skips repeats.
                String quotedId = String.format(Locale.getDefault(), "'%s'", host.getUniqueHostId());
                if (!ids2.toString().contains(quotedId)) {
                    ids2.append(quotedId);
                    ids2.append(",");
                }
            }
            setHostList(ids2.toString());
        } else if (protocol == Protocol.TR69) {
            // A null host list gives an empty TR69 list rather than null, whereas the TR64 branch
            // clears the string.
            ids = new ArrayList<>();
            if (hosts != null) {
                for (Host host : hosts) {
                    ids.add(host.getTr69DeviceId());
                }
            }
            setHostListWithProtocol(new Pair<Protocol, List<String>>(Protocol.TR69, ids));
        }
    }

    public String getDayTimeString() {
        return dayTime;
    }

    public String getMonTimeString() {
        return monTime;
    }

    public String getTueTimeString() {
        return tueTime;
    }

    public String getWedTimeString() {
        return wedTime;
    }

    public String getThuTimeString() {
        return thuTime;
    }

    public String getFriTimeString() {
        return friTime;
    }

    public String getSatTimeString() {
        return satTime;
    }

    public String getSunTimeString() {
        return sunTime;
    }

    /**
     * Each day getter returns null when its stored window is empty or has no dash.
     */
    public Pair<String, String> getDayTime() {
        return startAndEndTime(dayTime);
    }

    public Pair<String, String> getMonTime() {
        return startAndEndTime(monTime);
    }

    public Pair<String, String> getTueTime() {
        return startAndEndTime(tueTime);
    }

    public Pair<String, String> getWedTime() {
        return startAndEndTime(wedTime);
    }

    public Pair<String, String> getThuTime() {
        return startAndEndTime(thuTime);
    }

    public Pair<String, String> getFriTime() {
        return startAndEndTime(friTime);
    }

    public Pair<String, String> getSatTime() {
        return startAndEndTime(satTime);
    }

    public Pair<String, String> getSunTime() {
        return startAndEndTime(sunTime);
    }

    public void setInstance(int instance) {
        this.instance = instance;
    }

    public String getTr69TimeRuleId() {
        return tr69TimeRuleId;
    }

    public void setTr69TimeRuleId(String tr69TimeRuleId) { this.tr69TimeRuleId = tr69TimeRuleId; }

    public TimeRulesApi getTr69TimeRuleObj() {
        return tr69TimeRuleObj;
    }

    public void setTr69TimeRuleObj(TimeRulesApi tr69TimeRuleObj) {
        this.tr69TimeRuleObj = tr69TimeRuleObj;
    }

    public String getGranterProfileId() {
        return granterProfileId;
    }

    public void setGranterProfileId(String granterProfileId) {
        this.granterProfileId = granterProfileId;
    }

    private Pair<String, String> startAndEndTime(String timeTxt) {
        if (TextUtils.isEmpty(timeTxt)) {
            return null;
        }
        // "08:00-17:30" gives ("08:00", "17:30"). Parts after the second are ignored, and a string
        // with no dash gives null.
        String[] split = timeTxt.split("-");
        return split.length > 1 ? new Pair<>(split[0], split[1]) : null;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    /**
     * Gson maps the JSON values "daily" and "byweekday" to these constants through SerializedName,
     * and getContent returns the same string.
     */
    public enum Mode {
        @SerializedName("daily")
        DAILY("daily"),
        @SerializedName("byweekday")
        WEEKDAY("byweekday");

        private String content;

        Mode(String strMode) {
            this.content = strMode;
        }

        public final String getContent() {
            return content;
        }
    }
}
