/*
 * Holds one zero-config service found on the network: host name, service type, IP and TXT records,
 * which are turned into a JSON string once, at construction.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class ZeroConfigScanResult {

    @SerializedName("nam")
    private final String mHostname;
    @SerializedName("sty")
    private final String mType;
    @SerializedName("ip")
    private final String mIp;
    @SerializedName("tre")
    private final String mTxtRecords;


    public ZeroConfigScanResult(String hostname, String typeName, String ip, Map<String, byte[]> inTxtRecords) {
        mHostname = hostname;
        mType = typeName;
        mIp = ip;
        // Each byte[] becomes a JSON number array, so a map of k to {1,2} is stored as the text
        // {"k":[1,2]}; a null map gives the text "null".
        mTxtRecords = new Gson().toJson(inTxtRecords);
    }

    public final String getIp() {
        return mIp;
    }

    public final String getHostname() {
        return mHostname;
    }

    public final String getType() {
        return mType;
    }

    public final String getTxtRecords() {
        return mTxtRecords;
    }
}
