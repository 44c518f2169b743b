package app.core;

/**
 * The result of a settings screen started from the service screen for a result: its request code
 * and the extra under which the screen hands back the message to show ("message").
 */
public final class MessageResult {

    private static final int REQUEST_CODE = 4711;

    private MessageResult() {
    }

    public static int getRequestCode() {
        return REQUEST_CODE;
    }

    public static String getMessageExtraKey() {
        return "message";
    }
}
