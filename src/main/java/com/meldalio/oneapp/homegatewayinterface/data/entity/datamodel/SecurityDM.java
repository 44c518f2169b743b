/*
 * Holds a Wi-Fi security block deserialized by Gson, keeping the supported modes, the enabled mode
 * and the key strings as the gateway sent them. Only the passphrase can be changed after parsing.
 * The supported modes are split into a list each time they are requested.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SecurityDM {
    @SerializedName("ModesSupported")
    private String modesSupported;
    @SerializedName("ModeEnabled")
    private String modeEnabled;
    @SerializedName("PreSharedKey")
    private String preSharedKey;
    @SerializedName("KeyPassphrase")
    private String keyPassphrase;

    public List<String> getModesSupported() {
        // Null or empty input gives null, not an empty list; otherwise the list is fixed-size and
        // its items are not trimmed.
        if (TextUtils.isEmpty(modesSupported)) {
            return null;
        }
        return Arrays.asList(modesSupported.split(","));
    }

    public String getModeEnabled() {
        return modeEnabled;
    }

    public String getPreSharedKey() {
        return preSharedKey;
    }

    public String getKeyPassphrase() {
        return keyPassphrase;
    }

    public void setKeyPassphrase(String keyPassphrase) {
        this.keyPassphrase = keyPassphrase;
    }
}
