/*
 * Decides whether a captive-portal login URL is acceptable for a given Wi-Fi SSID. Network names
 * are grouped so that each production SSID and its test SSIDs share one case label. Each group
 * allows one or more URL prefixes. The check is a plain prefix comparison on the URL text. Any
 * SSID not listed, and two listed SSIDs, accept every non-null URL.
 */
package de.meldalio.android.connectivitymanagement.wispr;

/**
 * Holds only constants and one static method, so it is used without creating an instance.
 */
class HotspotHelper {

    // BT wifi SSIDs
    private final static String FON_BT_WIFI = "BTWifi-with-FON";
    /**
     * Differs from the SSID above only in letter case. A string switch compares with equals, which
     * is case-sensitive, so both spellings need their own case label.
     */
    private final static String TEST_FON_BT_WIFI = "BTWiFi-with-FON";
    // SFR wifi SSIDs
    private final static String FON_SFR_WIFI = "SFR WiFi FON";
    // COSMOTE wifi SSIDs
    private final static String FON_COSMOTE = "OTE WiFi Fon";
    private final static String TEST_FON_COSMOTE = "NSOC_COSMOTE_OTE";
    // Vodafone wifi SSIDs
    private final static String FON_VODAFONE_WIFI = "Vodafone-WiFi";
    private final static String TEST_FON_VF_IT_5GHZ = "NSOC_VF_IT_5Ghz";
    // TELEKOM_DT wifi SSIDs
    private final static String FON_DT_TELEKOM = "Telekom_FON";
    private final static String TEST_FON_TELEKOM_DT = "NSOC_Deutsche_DT";
    // Telekom wifi SSIDs
    private final static String FON_TELEKOM = "Telekom Fon";
    private final static String TEST_FON_MAGYAR_MT = "NSOC_Magyar_MT";
    // NETIA wifi SSIDs
    private final static String FON_NETIA = "FON_NETIA_FREE_INTERNET";
    private final static String TEST_FON_NETIA = "NSOC_Netia";
    private final static String TEST_FON_NETIA_773_D70 = "NETIA_NSOC-773D70";
    // JERSEY wifi SSIDs
    private final static String FON_JERSEY = "JT Fon";
    private final static String TEST_FON_JERSEY = "NSOC_Jersey";
    // MWEB wifi SSIDs
    private final static String FON_MWEB = "@MWEB Fon";
    private final static String TEST_FON_MWEB = "NSOC_MWEB";
    // NetPlus wifi SSIDs
    private final static String FON_NETPLUS = "net+ Fon";
    private final static String TEST_FON_NETPLUS = "NSOC_NETPlus";
    // softbank wifi SSIDs
    private final static String FON_SOFTBANK = "Fon WiFi";
    private final static String TEST_FON_SOFTBANK = "NSOC_Softbank";
    // Netia hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_NETIA = "https://netia.portal.fon.com/";
    private final static String LOGIN_HOST_FON_NETIA = "netia.portal.fon.com";

    // SFR hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_SFR = "https://hotspot.wifi.sfr.fr/";
    private final static String LOGIN_HOST_FON_SFR = "hotspot.wifi.sfr.fr";

    // OTE hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_COSMOTE = "https://ote.portal.fon.com/";
    private final static String LOGIN_HOST_FON_COSMOTE = "ote.portal.fon.com";

    // OI hotspot SSIDs and urls
    private final static String FON_OI = "Oi WiFi Fon";
    private final static String TEST_FON_OI = "NSOC_OI";
    private final static String TEST_FON_OIZ_NSOC_HUAOIB01_3 = "NSOC_OIZ_NSOC_HUAOIB01_3";
    private final static String LOGIN_URL_PREFIX_FON_OI = "https://www6.wifioi.com.br/";
    private final static String LOGIN_HOST_FON_OI = "www6.wifioi.com.br";

    // JERSEY hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_JERSEY = "https://jt.portal.fon.com/";
    private final static String LOGIN_HOST_FON_JERSEY = "jt.portal.fon.com";

    // MWEB hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_MWEB = "https://mweb.portal.fon.com/";
    private final static String LOGIN_HOST_FON_MWEB = "mweb.portal.fon.com";

    // Telekom hotspot hosts
    private final static String LOGIN_HOST_FON_TELEKOM = "gamma1.portal.fon.com";
    private final static String LOGIN_HOST_FON_TELEKOM_RO = "telekomromania.portal.fon.com";
    private final static String LOGIN_HOST_FON_TELEKOM_2 = "mt.portal.fon.com";

    // NetPlus/Softbank hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_NETPLUS = "https://ch.portal.fon.com/";
    private final static String LOGIN_URL_PREFIX_FON_SOFTBANK = "https://jp1.portal.fon.com/";

    // Telekom hotspot urls
    private final static String LOGIN_URL_PREFIX_FON_DT = "https://telekom.portal.fon.com/";
    private final static String LOGIN_URL_PREFIX_FON_TELEKOM = "https://gamma1.portal.fon.com/";
    private final static String LOGIN_URL_PREFIX_FON_TELEKOM_RO = "https://telekomromania.portal.fon.com/";
    private final static String LOGIN_URL_PREFIX_FON_TELEKOM_2 = "https://mt.portal.fon.com/";

    // Proximus/Telstra/Vodafone SSIDs and urls
    private static final String FON_PROXIMUS = "PROXIMUS_FON";
    private static final String FON_TELSTRA = "Telstra Air";
    private static final String TEST_FON_PROXIMUS_FON = "NSOC_PROXIMUS_FON";
    private static final String TEST_FON_TELSTRA = "NSOC_Telstra";
    private static final String LOGIN_URL_PREFIX_FON_VODAFONE = "https://it.portal.vodafone-wifi.com/";
    private static final String LOGIN_URL_PREFIX_FON_PROXIMUS = "https://proximus.portal.fon.com/";
    private static final String LOGIN_URL_PREFIX_FON_TELSTRA = "https://telstra.portal.fon.com/";
    private static final String LOGIN_HOST_FON_PROXIMUS = "proximus.portal.fon.com";
    private static final String LOGIN_HOST_FON_VODAFONE = "it.portal.vodafone-wifi.com";
    private static final String LOGIN_HOST_FON_TELSTRA = "telstra.portal.fon.com";
    /**
     * Although declared apart from the others, this test SSID belongs to the first case group and
     * accepts any of that group's three prefixes.
     */
    private final static String TEST_FON_ROMANIA_TR = "NSOC_Romania_TR";

    /**
     * Returns false for a null URL. Otherwise it picks the rule by exact SSID match. The ssid must
     * be non-null, because a switch on a null String throws NullPointerException. Example: the
     * second SSID of the first group with a URL starting with its third prefix gives false, false,
     * then true.
     */
    static boolean isValidLoginUrl(String ssid, String loginUrl) {
        // Checked before the switch so that no startsWith runs on null. A null URL is rejected
        // even for SSIDs that would otherwise accept anything.
        if (loginUrl == null) {
            return false;
        }

        switch (ssid) {
            case FON_TELEKOM:
            case TEST_FON_MAGYAR_MT:
            case TEST_FON_ROMANIA_TR:
                // Three alternative hosts are accepted. The OR stops at the first prefix that
                // matches.
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_TELEKOM) ||
                        loginUrl.startsWith(LOGIN_URL_PREFIX_FON_TELEKOM_RO) ||
                        loginUrl.startsWith(LOGIN_URL_PREFIX_FON_TELEKOM_2);
            case FON_DT_TELEKOM:
            case TEST_FON_TELEKOM_DT:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_DT);
            case TEST_FON_OI:
            case TEST_FON_OIZ_NSOC_HUAOIB01_3:
            case FON_OI:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_OI);
            case FON_SFR_WIFI:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_SFR);
            case FON_COSMOTE:
            case TEST_FON_COSMOTE:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_COSMOTE);
            case FON_VODAFONE_WIFI:
            case TEST_FON_VF_IT_5GHZ:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_VODAFONE);
            case FON_JERSEY:
            case TEST_FON_JERSEY:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_JERSEY);
            case FON_MWEB:
            case TEST_FON_MWEB:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_MWEB);
            case FON_NETPLUS:
            case TEST_FON_NETPLUS:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_NETPLUS);
            case FON_SOFTBANK:
            case TEST_FON_SOFTBANK:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_SOFTBANK);
            // These two spellings skip the prefix check and accept any non-null URL, just like an
            // unknown SSID.
            case TEST_FON_BT_WIFI:
            case FON_BT_WIFI:
                return true;
            case FON_NETIA:
            case TEST_FON_NETIA:
            case TEST_FON_NETIA_773_D70:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_NETIA);
            case FON_PROXIMUS:
            case TEST_FON_PROXIMUS_FON:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_PROXIMUS);
            case FON_TELSTRA:
            case TEST_FON_TELSTRA:
                return loginUrl.startsWith(LOGIN_URL_PREFIX_FON_TELSTRA);
            // Reached by every SSID not listed above, including case or whitespace variants of
            // listed names, so such a variant passes without any URL check.
            default:
                // unknown SSIDs are not restricted to a login url
                return true;
        }
    }
}
