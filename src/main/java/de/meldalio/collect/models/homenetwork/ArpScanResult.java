/*
 * Splits one ARP result line, or takes four given values, into IP, hna, MAC and hardware type,
 * which Gson writes under short keys.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public final class ArpScanResult {

    /**
     * Column positions after the split; columns 2 and 4 are dropped, so a line needs at least six
     * columns or the constructor throws ArrayIndexOutOfBoundsException.
     */
    private static final int IP_INDEX = 0;
    private static final int HNA_INDEX = 1;
    private static final int MAC_INDEX = 3;
    private static final int HARDWARE_TYPE_INDEX = 5;

    @SerializedName("ip")
    private final String mIp;

    @SerializedName("hty")
    private final String mHardwareType;

    @SerializedName("mac")
    private final String mMac;

    @SerializedName("hna")
    private final String mHna;

    public ArpScanResult(String rawResult) {
        // initialize fields from raw arp result
        String[] rawFields = rawResult.split(" +");

        mIp = rawFields[IP_INDEX];
        mHna = rawFields[HNA_INDEX];
        mMac = rawFields[MAC_INDEX];
        mHardwareType = rawFields[HARDWARE_TYPE_INDEX];
    }

    /**
     * Takes hna first, before ip; all four are Strings, so a swapped call still compiles.
     */
    public ArpScanResult(String mHna, String mIp, String mMac, String mHardwareType) {
        this.mIp = mIp;
        this.mHardwareType = mHardwareType;
        this.mMac = mMac;
        this.mHna = mHna;
    }

    public final String getInetAddress() {
        return mIp;
    }

    public final String getHardwareAddress() {
        return mMac;
    }

}
