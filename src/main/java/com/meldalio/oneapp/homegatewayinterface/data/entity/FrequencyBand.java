/*
 * Frequency bands, each supplying a numeric code, a short alias and a display name through
 * abstract methods that every constant overrides. The codes run 0 to 3 in declaration order. Gson
 * reads and writes the two single bands by their SerializedName strings and the others by constant
 * name.
 */
package com.meldalio.oneapp.homegatewayinterface.data.entity;

import com.google.gson.annotations.SerializedName;

public enum FrequencyBand {
    NONE {
        @Override
        public final int code() {
            return 0;
        }

        @Override
        public final String alias() {
            return "";
        }

        @Override
        public final String bandName() {
            return "undefined";
        }
    },
    /**
     * In Gson JSON this band appears as "2.4GHz", not as BAND_2_4.
     */
    @SerializedName("2.4GHz")
    BAND_2_4 {
        @Override
        public final int code() {
            return 1;
        }

        @Override
        public final String alias() {
            return "WLAN_2_4";
        }

        @Override
        public final String bandName() {
            return "2.4 GHz";
        }
    },
    @SerializedName("5GHz")
    BAND_5 {
        @Override
        public final int code() {
            return 2;
        }

        @Override
        public final String alias() {
            return "WLAN_5";
        }

        @Override
        public final String bandName() {
            return "5 GHz";
        }
    },
    /**
     * With no SerializedName, Gson uses the constant name "BOTH", while its alias and bandName are
     * "both".
     */
    BOTH {
        @Override
        public final int code() {
            return 3;
        }

        @Override
        public final String alias() {
            return "both";
        }

        @Override
        public final String bandName() {
            return "both";
        }
    };

    public abstract String alias();

    public abstract String bandName();

    public abstract int code();
}
