/*
 * Gson view of the security block held by AccessPoint: the supported modes, the enabled mode and
 * the key strings. Only the key passphrase can be changed after reading.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel;

import com.google.gson.annotations.SerializedName;
import org.apache.commons.lang3.StringUtils;

import java.util.Arrays;
import java.util.List;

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
        // Splits on bare commas without trimming, so "A, B" keeps the leading space in " B"; an
        // empty or missing value gives null.
        if (!StringUtils.isEmpty(modesSupported)) {
            return Arrays.asList(modesSupported.split(","));
        }
        return null;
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
