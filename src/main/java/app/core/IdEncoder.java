package app.core;

/**
 * Ids (service ids, home ids, MSISDNs) as the backend and analytics take them: encrypted with the
 * app's cipher tool, and back. A missing cipher tool or id gives null.
 */
public final class IdEncoder {

    private IdEncoder() {
    }

    public static String encode(AnalyticsConfig cipherTool, String id, Boolean urlSafe) {
        return cipherTool == null ? null : cipherTool.encrypt(id, urlSafe);
    }

    public static String encrypt(AnalyticsConfig cipherTool, String id, Boolean urlSafe) {
        return encode(cipherTool, id, urlSafe);
    }

    public static String decode(AnalyticsConfig cipherTool, String encoded, Boolean urlSafe) {
        return cipherTool == null ? null : cipherTool.decrypt(encoded, urlSafe);
    }

    public static String decrypt(AnalyticsConfig cipherTool, String encoded, Boolean urlSafe) {
        return decode(cipherTool, encoded, urlSafe);
    }

    public static String urlSafeDecrypt(AnalyticsConfig cipherTool, String encoded, Boolean urlSafe) {
        return decode(cipherTool, encoded, urlSafe);
    }
}
