package com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel;

import java.io.Serializable;

/**
 * The router's Wi-Fi settings as the settings screen shows them: network name, encryption mode,
 * password, and the channel of the first radio.
 */
public class WifiConfig implements Serializable {

    private final String ssid;
    private final String encryptionType;
    private final String password;
    private final String channel;

    public WifiConfig(String ssid, String encryptionType, String password, String channel) {
        this.ssid = ssid;
        this.encryptionType = encryptionType;
        this.password = password;
        this.channel = channel;
    }

    public String getSsid() {
        return ssid;
    }

    public String getEncryptionType() {
        return encryptionType;
    }

    public String getPassword() {
        return password;
    }

    public String getChannel() {
        return channel;
    }
}
