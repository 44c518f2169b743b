/*
 * Holds one wireless radio's settings as Gson reads them from the gateway's JSON, with almost
 * every value kept as the raw string the gateway sent. Callers read the raw strings through
 * getters. Two boolean accessors and getPossibleChannelList turn the flag and channel strings into
 * usable values. Identity rests on the alias alone, so lists and sets treat radios with the same
 * alias as one.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import android.text.TextUtils;

import com.meldalio.oneapp.homegatewayinterface.data.entity.FrequencyBand;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class Radio implements Serializable {

    @SerializedName("Name")
    private String name;
    @SerializedName("Status")
    private String status;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("Enable")
    private String enable;
    @SerializedName("OperatingFrequencyBand")
    private FrequencyBand frequencyBand;
    @SerializedName("MaxBitRate")
    private String maxBitRate;
    @SerializedName("Channel")
    private String channel;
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
    // Not mapped from the gateway response
    private String reference;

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
     * True only when the stored flag is exactly "1"; "0", "true" or any other text gives false.
     * The field must already be set, because equals is called on it.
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
     * Parses PossibleChannels String and returns a list of Strings based on the format of the input String.
     * There are two different formats:
     * <br/>- PossibleChannels": "1,2,3,4,5,6,7,8,9,10,11,12,13"
     * <br/>- PossibleChannels": "1-11"
     *
     * @return Returns null if PossibleChannels is empty, otherwise the parsed list of Strings
     */
    public List<String> getPossibleChannelList() {
        // Null or empty input gives null rather than an empty list, so callers must check for
        // null.
        if (TextUtils.isEmpty(possibleChannels)) {
            return null;
        }

        List<String> retVal = new ArrayList<>();

        // The range form is tested first, so a string holding both '-' and ',' is read as a range.
        // For "1-11" the bounds parse to 1 and 11, and the loop adds "1" through "11", which is
        // eleven entries. Bounds that are not plain integers throw NumberFormatException.
        if (possibleChannels.contains("-")) {
            String[] channels = possibleChannels.split("-");

            // Any result other than exactly two parts, such as "1-5-9", leaves the list empty. A
            // lower bound above the upper bound also adds nothing.
            if (channels.length == 2) {
                int lowerRange = Integer.parseInt(channels[0]);
                int upperRange = Integer.parseInt(channels[1]);

                for (int i = lowerRange; i <= upperRange; i++) {
                    retVal.add(Integer.toString(i));
                }
            }

        } else if (possibleChannels.contains(",")) {
            // Arrays.asList gives a fixed-size list, so unlike the range branch this result cannot
            // grow or shrink. Its items are not trimmed.
            retVal = Arrays.asList(possibleChannels.split(","));
        }

        // A single channel with neither separator, such as "6", arrives here with an empty list.
        return retVal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Radio radio = (Radio) o;
        // Only the alias is compared, so radios that differ in every other field are still equal;
        // hashCode hashes the same field to stay consistent.
        return Objects.equals(alias, radio.alias);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alias);
    }
}
