package app.core;

/**
 * What a one-time PIN is requested for, and by which channel it is sent.
 */
public final class RequestPinTypes {

    private RequestPinTypes() {
    }

    public enum PinChannel {
        SMS,
        EMAIL
    }

    public enum PinFlow {
        LOGIN,
        REGISTRATION,
        AUTO_LOGIN
    }
}
