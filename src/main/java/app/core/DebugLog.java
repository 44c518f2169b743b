package app.core;

/**
 * The dashboard's debug trace, written to the app's log.
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void log(String message) {
        Logger.d("Dashboard", message);
    }
}
