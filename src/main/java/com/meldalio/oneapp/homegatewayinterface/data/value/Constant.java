/*
 * Groups shared constants: JSON and credential key strings, Wi-Fi band and security mode labels,
 * retry and wait values, and the name of an internet pause filter rule. The nested BR and TR
 * classes hold sentinel objects whose id is "-1" for an empty port filter, host or time rule, plus
 * integer codes for added, deleted and updated items.
 */
package com.meldalio.oneapp.homegatewayinterface.data.value;

import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.Host;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.PortFilter;
import com.meldalio.oneapp.homegatewayinterface.data.entity.datamodel.timerule.TimeRule;

public class Constant {
    public static final String JSON_KEY_INSTANCE = "instance";
    public static final int MAX_RETRY_COUNT = 3;
    public static final long SOAP_BLOCKING_DELAY = 2;
    public static final String WLAN_2_4 = "WLAN_2_4";
    public static final String WLAN_5 = "WLAN_5";
    public static final String WPA2_PERSONAL = "WPA2-Personal";
    public static final String WPA_PERSONAL = "WPA-Personal";
    public static final String CPE_PASSWORD = "CpePassword";
    public static final String CPE_SERIAL = "CpeSerial";
    public static final String CPE_BASE_URL = "CpeBaseUrl";
    public static final long WIFI_STATE_CHANGE_WAIT_TIME = 10;
    public static final String ONE_APP_INTERNET_PAUSE_RULE = "OAFilter";

    public static final class BR {
        public static final PortFilter EMPTY_PORT_FILTER = new PortFilter("-1", "Blank");
        public enum InternetAccessState {ENABLED, DISABLED, LIMITED}
    }

    public static class TR {
        public static final String EMPTY_STRING_STREAM = "Empty";
        public static final Host EMPTY_HOST = new Host("-1");
        public static final TimeRule EMPTY_TIME_RULE = new TimeRule(-1);
        /**
         * The change codes are ADDED 1, DELETED -1 and UPDATED 2, so checking only whether a code
         * is positive cannot tell an added item from an updated one.
         */
        public static final int ADDED = 1;
        public static final int DELETED = -1;
        public static final int UPDATED = 2;
    }
}
