package de.meldalio.android.connectivitymanagement.wispr.model;

import android.os.Parcel;
import android.os.Parcelable;

import de.meldalio.android.connectivitymanagement.wifi.WifiController;

/**
 * The Class Hotspot.
 */
public class Hotspot implements Parcelable {
    /**
     * The Constant CREATOR.
     */
    public static final Creator<Hotspot> CREATOR = new Creator<Hotspot>() {
        // Rebuilds the hotspot through the private Parcel constructor.
        public Hotspot createFromParcel(final Parcel source) {
            return new Hotspot(source);
        }

        public Hotspot[] newArray(final int size) {
            return new Hotspot[size];
        }
    };

    /**
     * The type.
     */
    private final int type;

    /**
     * The ssid.
     */
    private final String ssid;

    /**
     * May be null; Parcel strings keep null across the write and read round trip.
     */
    private final String bssid;

    /**
     * The security.
     */
    @WifiController.Security
    private final int security;

    /**
     * Instantiates a new hotspot.
     *
     * @param type     the type
     * @param ssid     the ssid
     * @param bssid    the bssid
     * @param security the security
     */
    public Hotspot(final int type, final String ssid, final String bssid, @WifiController.Security final int security) {
        this.type = type;
        this.ssid = ssid;
        this.bssid = bssid;
        this.security = security;

    }

    /**
     * Gets the type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Gets the ssid.
     *
     * @return the ssid
     */
    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    /**
     * Gets the security.
     *
     * @return the security
     */
    public
    @WifiController.Security
    int getSecurity() {
        return security;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, ssid, bssid, security.
     * Reordering either side, or adding a field to only one of them, shifts every later value.
     */
    private Hotspot(Parcel p) {
        this.type = p.readInt();
        this.ssid = p.readString();
        this.bssid = p.readString();
        this.security = p.readInt();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
        dest.writeInt(this.security);
    }

    /**
     * Zero, because a hotspot holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ssid and bssid appear verbatim, so any logged output carries the network identifiers.
     */
    @Override
    public String toString() {
        return "Hotspot{" +
                "type=" + type +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", security=" + security +
                '}';
    }
}
