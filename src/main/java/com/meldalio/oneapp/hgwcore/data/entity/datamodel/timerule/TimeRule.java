/*
 * Models a timed rule that Gson reads and writes: an active flag, a name, a daily or per-weekday
 * mode, a time window for every day plus one for each weekday, and the hosts it covers. Each
 * window is kept as raw "start-end" text and is split into a Pair only when a Pair getter is
 * called. Hosts are kept as one string of quoted instances, each followed by a comma. The List
 * setter builds that string and getHostList parses it back into plain instance strings. The
 * instance number has no serialized name and is set through the int constructor or setInstance.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.utils.Pair;
import org.apache.commons.lang3.StringUtils;
import com.meldalio.oneapp.hgwcore.data.entity.datamodel.Host;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.ArrayUtils;

@SuppressWarnings("squid:S1700")
public class TimeRule implements Serializable {
    
    @SerializedName(value = "Active")
    private boolean active;
    
    @SerializedName(value = "Name")
    private String name;
    
    @SerializedName(value = "Mode")
    private Mode mode;

    @SerializedName(value = "DayTime")
    private String dayTime;
    
    @SerializedName(value = "MonTime")
    private String monTime;
    
    @SerializedName(value = "TueTime")
    private String tueTime;
    
    @SerializedName(value = "WedTime")
    private String wedTime;
    
    @SerializedName(value = "ThuTime")
    private String thuTime;
    
    @SerializedName(value = "FriTime")
    private String friTime;
    
    @SerializedName(value = "StaTime")
    private String satTime;
    
    @SerializedName(value = "SunTime")
    private String sunTime;
    
    @SerializedName(value = "HostList")
    private String hostList;

    private int instance;

    public TimeRule() {

    }

    public TimeRule(int instance) {
        this.instance = instance;
    }

    /**
     * Returns null when the stored string is null or empty. Otherwise it splits on commas, drops
     * an empty element if one remains, and strips every quote, so "'1','11'," becomes [1, 11].
     * split itself already discards the empty piece after the final comma.
     */
    public List<String> getHostList() {
        if (StringUtils.isEmpty(hostList))
            return null;
        else {
            String[] strings = hostList.split(",");
            List<String> list = new LinkedList<>();
            for (String s : ArrayUtils.removeElement(strings, "")) {
                list.add(s.replaceAll("'", ""));
            }
            return list;
        }
    }

    /**
     * Returns the stored text as is, without the splitting and quote stripping that getHostList
     * does.
     */
    public String getHostListString() { return hostList; }

    public int getInstance() { return instance; }

    public String getName() {
        return name;
    }

    public boolean isActive() {
        return active;
    }

    public Mode getMode() {
        return mode;
    }

    /*************** setter **************/

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setDayTime(String dayTimeString) {
        this.dayTime = dayTimeString;
    }

    public void setMonTime(String monTimeString) {
        this.monTime = monTimeString;
    }

    public void setTueTime(String tueTimeString) {
        this.tueTime = tueTimeString;
    }

    public void setWedTime(String wedTimeString) {
        this.wedTime = wedTimeString;
    }

    public void setThuTime(String thuTimeString) {
        this.thuTime = thuTimeString;
    }

    public void setFriTime(String friTimeString) {
        this.friTime = friTimeString;
    }

    public void setSatTime(String satTimeString) {
        this.satTime = satTimeString;
    }

    public void setSunTime(String sunTimeString) {
        this.sunTime = sunTimeString;
    }

    public void setHostList(String hostList) { this.hostList = hostList; }

    /**
     * A null list clears the field. An empty list stores "", which getHostList then reports as
     * null. Each duplicate instance is written only once, so hosts 1, 11, 1 give "'1','11',".
     */
    public void setHostList (List<Host> hostList) {
        if (hostList == null) {
            this.hostList = null;
            return;
        }

        StringBuilder instances = new StringBuilder();
        for (Host device: hostList) {
            // compare the quoted form so that e.g. "1" is not mistaken for part of "11"
            String quotedInstance = String.format(Locale.getDefault(), "'%s'", device.getInstance());
            if (!instances.toString().contains(quotedInstance)) {
                instances.append(quotedInstance).append(",");
            }
        }
        this.hostList = instances.toString();
    }
    /*************** getter **************/

    public String getDayTimeString() { return dayTime; }

    public String getMonTimeString() { return monTime; }

    public String getTueTimeString() { return tueTime; }

    public String getWedTimeString() { return wedTime; }

    public String getThuTimeString() { return thuTime; }

    public String getFriTimeString() { return friTime; }

    public String getSatTimeString() { return satTime; }

    public String getSunTimeString() { return sunTime; }

    /**
     * The Pair getters return null for an unset or malformed window, so callers must check for
     * null before reading first or second.
     */
    public Pair<String,String> getDayTime() { return startAndEndTime(dayTime); }

    public Pair<String,String> getMonTime() { return startAndEndTime(monTime); }

    public Pair<String,String> getTueTime() { return startAndEndTime(tueTime); }

    public Pair<String,String> getWedTime() { return startAndEndTime(wedTime); }

    public Pair<String,String> getThuTime() { return startAndEndTime(thuTime); }

    public Pair<String,String> getFriTime() { return startAndEndTime(friTime); }

    public Pair<String,String> getSatTime() { return startAndEndTime(satTime); }

    public Pair<String,String> getSunTime() { return startAndEndTime(sunTime); }

    public void setInstance(int instance) { this.instance = instance; }

    /**
     * Splits on "-" and pairs the first two pieces, so "08:00-12:00" gives (08:00, 12:00) and any
     * further piece is ignored. Null, empty or dash-less text gives null. "08:00-" also gives
     * null, because split drops the empty end piece and leaves one element.
     */
    private Pair<String, String> startAndEndTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        String[] dayTimes = time.split("-");
        return (dayTimes.length > 1) ? new Pair<>(dayTimes[0], dayTimes[1]) : null;
    }

    /**
     * Gson maps the JSON strings daily and byweekday to these constants, and getContent returns
     * that same string.
     */
    public enum Mode {
        @SerializedName(value = "daily")DAILY("daily"),
        @SerializedName(value = "byweekday")WEEKDAY("byweekday");

        private String content;

        Mode(String text) { content = text; }

        public String getContent() { return content; }
    }

}
