/*
 * Holds a snapshot of the Wi-Fi connection: the network state, detailed state, supplicant state,
 * SSID and BSSID. It is built through the nested Builder and can be passed between Android
 * components as a Parcelable. Instances come from Builder.build(), which copies the builder's
 * fields, or from CREATOR, which rebuilds them from a Parcel that writeToParcel wrote. There are
 * no setters, so a changed state is made by seeding newBuilder(template) from an existing
 * instance, overriding fields and building again. equals and hashCode use all five fields, so two
 * snapshots match only when every field matches.
 */
package de.meldalio.android.connectivitymanagement.models;

import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * Immutable representation of the Wifi State.
 *
 * @see android.net.NetworkInfo.State
 * @see android.net.NetworkInfo.DetailedState
 * @see android.net.wifi.SupplicantState
 */
public class WifiState implements Parcelable {

    private NetworkInfo.State state;
    private NetworkInfo.DetailedState detailedState;
    private SupplicantState wifiState;
    private String ssid;
    private String bssid;

    private WifiState(final Builder builder) {
        this.state = builder.state;
        this.detailedState = builder.detailedState;
        this.wifiState = builder.wifiState;
        this.ssid = builder.ssid;
        this.bssid = builder.bssid;
    }

    /**
     * Reads the values in the same order writeToParcel writes them: three enum ordinals, then
     * ssid, then bssid. A stored -1 restores null, and any other value indexes that enum's
     * values(); for example, an int 2 written for the state becomes NetworkInfo.State.values()[2].
     */
    protected WifiState(final Parcel in) {
        final int tmpState = in.readInt();
        this.state = tmpState == -1 ? null : NetworkInfo.State.values()[tmpState];
        final int tmpDetailedState = in.readInt();
        this.detailedState = tmpDetailedState == -1 ? null : NetworkInfo.DetailedState.values()[tmpDetailedState];
        final int tmpWifiState = in.readInt();
        this.wifiState = tmpWifiState == -1 ? null : SupplicantState.values()[tmpWifiState];
        this.ssid = in.readString();
        this.bssid = in.readString();
    }

    public static final Creator<WifiState> CREATOR = new Creator<WifiState>() {
        @Override
        public WifiState createFromParcel(final Parcel in) {
            return new WifiState(in);
        }

        @Override
        public WifiState[] newArray(final int size) {
            return new WifiState[size];
        }
    };

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies all five fields from template, so the caller can change one field and build a new
     * instance while the template stays as it was; template must be non-null.
     */
    public static Builder newBuilder(final WifiState template) {
        return new Builder()
                .state(template.getState())
                .detailedState(template.getDetailedState())
                .wifiState(template.getWifiState())
                .ssid(template.getSsid())
                .bssid(template.getBssid());
    }

    public NetworkInfo.State getState() {
        return this.state;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return this.detailedState;
    }

    public SupplicantState getWifiState() {
        return this.wifiState;
    }

    public String getSsid() {
        return this.ssid;
    }

    public String getBssid() {
        return this.bssid;
    }

    /**
     * The enum fields are compared by reference, which is enough for enum constants. ssid and
     * bssid use Objects.equals, so two nulls count as equal. The instanceof check also accepts
     * subclasses.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        if (object instanceof WifiState) {
            final WifiState wifiStateObject = (WifiState) object;
            return this.state == wifiStateObject.state &&
                    this.detailedState == wifiStateObject.detailedState &&
                    this.wifiState == wifiStateObject.wifiState &&
                    Objects.equals(this.ssid, wifiStateObject.ssid) &&
                    Objects.equals(this.bssid, wifiStateObject.bssid);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.state, this.detailedState, this.wifiState, this.ssid, this.bssid);
    }


    /**
     * Prints null for an unset enum instead of calling name() on it, so logging a partly built
     * state does not throw.
     */
    @Override
    public String toString() {
        return "state: [" + (this.state == null ? null : this.state.name()) + "]"
                + " detailedState: [" + (this.detailedState == null ? null : this.detailedState.name()) + "]"
                + " wifiState: [" + (this.wifiState == null ? null : this.wifiState.name()) + "]"
                + " ssid: [" + this.ssid + "]"
                + " bssid: [" + this.bssid + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Encodes each nullable enum as its ordinal, or -1 for null. The Parcel constructor must
        // read the same five values in the same order.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        dest.writeInt(this.detailedState == null ? -1 : this.detailedState.ordinal());
        dest.writeInt(this.wifiState == null ? -1 : this.wifiState.ordinal());
        dest.writeString(this.ssid);
        dest.writeString(this.bssid);
    }

    /**
     * Every setter returns the builder for chaining. Unset fields stay null, and build() accepts
     * any combination of set and unset fields.
     */
    public static final class Builder {

        private NetworkInfo.State state;
        private NetworkInfo.DetailedState detailedState;

        private SupplicantState wifiState;
        private String ssid;
        private String bssid;

        private Builder() {
        }

        public final Builder state(final NetworkInfo.State state) {
            this.state = state;
            return this;
        }

        public final Builder detailedState(final NetworkInfo.DetailedState detailedState) {
            this.detailedState = detailedState;
            return this;
        }

        public final Builder wifiState(final SupplicantState wifiState) {
            this.wifiState = wifiState;
            return this;
        }

        public final Builder ssid(final String ssid) {
            this.ssid = ssid;
            return this;
        }

        public final Builder bssid(final String bssid) {
            this.bssid = bssid;
            return this;
        }

        public final WifiState build() {
            return new WifiState(this);
        }
    }
}
