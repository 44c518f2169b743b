package de.meldalio.android.connectivitymanagement.utils;

/**
 * Android reports and stores the SSID of a network in double quotes ("\"MyWifi\""), while scan
 * results and the SDK's own records use the plain name. These convert between the two forms.
 */
public final class SsidUtil {

    private static final String QUOTE = "\"";

    private SsidUtil() {
    }

    /**
     * Removes one pair of surrounding double quotes; other values (null included) are returned
     * unchanged.
     */
    public static String toPlainSsid(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith(QUOTE) && ssid.endsWith(QUOTE)) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Puts the SSID in double quotes, unless it already is; null stays null.
     */
    public static String toQuoteMarkedSsid(String ssid) {
        if (ssid == null) {
            return null;
        }
        return QUOTE + toPlainSsid(ssid) + QUOTE;
    }

    /** Two SSIDs name the same network when their plain forms are equal. */
    public static boolean isSsidEqual(String first, String second) {
        String a = toPlainSsid(first);
        String b = toPlainSsid(second);
        return a == null ? b == null : a.equals(b);
    }
}
