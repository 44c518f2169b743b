/*
 * Each band constant overrides three abstract methods to supply a numeric code, an alias and a
 * display name. Through @SerializedName, Gson maps the JSON strings "2.4GHz" and "5GHz" to
 * BAND_2_4 and BAND_5. NONE and BOTH have no annotation, so they are matched only by their
 * constant names.
 */
package com.meldalio.oneapp.hgwcore.data.entity;

import com.google.gson.annotations.SerializedName;

public enum FrequencyBand {

    NONE {
        @Override
        public int code() {
            return 0;
        }

        @Override
        public String alias() {
            return "";
        }

        @Override
        public String bandName() {
            return "undefined";
        }
    },

    @SerializedName("2.4GHz")
    BAND_2_4 {
        @Override
        public int code() {
            return 1;
        }

        @Override
        public String alias() {
            return "WLAN_2_4";
        }

        @Override
        public String bandName() {
            return "2.4 GHz";
        }
    },

    @SerializedName("5GHz")
    BAND_5 {
        @Override
        public int code() {
            return 2;
        }

        @Override
        public String alias() {
            return "WLAN_5";
        }

        @Override
        public String bandName() {
            return "5 GHz";
        }
    },

    /**
     * BOTH's code 3 is the sum of BAND_2_4's 1 and BAND_5's 2, and it uses the text "both" for
     * both its alias and its display name.
     */
    BOTH {
        @Override
        public int code() {
            return 3;
        }

        @Override
        public String alias() {
            return "both";
        }

        @Override
        public String bandName() {
            return "both";
        }
    };

    /**
     * Every constant has its own body, so a new constant must implement all three methods or the
     * enum will not compile.
     */
    public abstract int code();

    public abstract String alias();

    public abstract String bandName();
}
