/*
 * Gson-mapped data for one radio. Each field is filled from the JSON key named in its
 * @SerializedName, and OperatingFrequencyBand becomes a FrequencyBand constant. Most values are
 * kept and returned as raw strings. The two auto-channel flags are read as true only when they
 * equal "1". getPossibleChannelList expands the channel string into a list. equals and hashCode
 * use only the alias.
 */
package com.meldalio.oneapp.hgwcore.data.entity;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Radio implements Serializable {

    @SerializedName("Alias")
    private String alias;

    @SerializedName("Status")
    private String status;

    @SerializedName("Enable")
    private String enable;

    @SerializedName("Name")
    private String name;

    @SerializedName("OperatingFrequencyBand")
    private FrequencyBand frequencyBand;

    @SerializedName("MaxBitRate")
    private String maxBitRate;

    private String reference;

    @SerializedName("SupportedFrequencyBands")
    private String supportedFrequencyBands;

    @SerializedName("PossibleChannels")
    private String possibleChannels;

    @SerializedName("ChannelsInUse")
    private String channelInUse;

    @SerializedName("AutoChannelSupported")
    private String autoChannelSupported;

    @SerializedName("AutoChannelEnable")
    private String autoChannelEnable;

    @SerializedName("Channel")
    private String channel;

    public String getReference() {
        return reference;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FrequencyBand getFrequencyBand() {
        return frequencyBand;
    }

    public String getMaxBitRate() {
        return maxBitRate;
    }

    public String getSupportedFrequencyBands() {
        return supportedFrequencyBands;
    }

    public String getPossibleChannels() {
        return possibleChannels;
    }

    public String getChannelInUse() {
        return channelInUse;
    }

    /**
     * Returns true only for the exact string "1"; any other value, such as "true", gives false. A
     * null field throws NullPointerException.
     */
    public boolean isAutoChannelSupported() {
        return autoChannelSupported.equals("1");
    }

    public boolean isAutoChannelEnable() {
        return autoChannelEnable.equals("1");
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Returns null for a null or empty string. A range such as "1-13" becomes the strings "1"
     * through "13", 13 entries in all. A comma list such as "36,40,44" is split as it stands into
     * three entries, spaces kept. A dash takes priority over a comma. A single value with neither
     * separator gives an empty list, and so does a range without exactly two parts or with its
     * start above its end. Range ends that are not ints throw NumberFormatException.
     */
    public List<String> getPossibleChannelList() {
        if (StringUtils.isEmpty(possibleChannels)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        if (possibleChannels.contains("-")) {
            String[] channels = possibleChannels.split("-");
            if (channels.length == 2) {
                int from = Integer.parseInt(channels[0]);
                int to = Integer.parseInt(channels[1]);
                for (int i = from; i <= to; i++) {
                    list.add(Integer.toString(i));
                }
            }
        } else if (possibleChannels.contains(",")) {
            // Arrays.asList returns a fixed-size list backed by the split array, so callers cannot
            // add or remove entries here, unlike the ArrayList built for a range.
            list = Arrays.asList(possibleChannels.split(","));
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Radio radio = (Radio) o;
        return Objects.equals(alias, radio.alias);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alias);
    }
}
