package de.meldalio.collect.models.homenetwork;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public final class ZeroConfigScanResult {

    @o.nw(ˏ = "nam")
    private final String mHostname;
    @o.nw(ˏ = "sty")
    private final String mType;
    @o.nw(ˏ = "ip")
    private final String mIp;
    @o.nw(ˏ = "tre")
    private final String mTxtRecords;


    /**
     * The TXT map is converted to a String once, here. The map itself is not retained, so later
     * changes to it are not reflected.
     */
    public ZeroConfigScanResult(String hostname, String typeName, String ip, Map<String, byte[]> inTxtRecords) {
        mHostname = hostname;
        mType = typeName;
        mIp = ip;
        mTxtRecords = new o.nf().ˋ(inTxtRecords);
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
