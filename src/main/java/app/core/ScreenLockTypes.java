package app.core;

/**
 * The modes of the screen lock cards and screens, the outcome of a fingerprint read, and whether a
 * lock is set.
 */
public final class ScreenLockTypes {

    private ScreenLockTypes() {
    }

    /**
     * What a lock card or screen does: set a PIN (CREATE, then CONFIRM), change or remove it, or
     * unlock the app. REPLACE asks to swap the fingerprint card for the PIN card;
     * AUTHENTICATION_SUCCESS reports an unlock. The PROFILE_ modes act on the profile PIN.
     */
    public enum ScreenLockMode {
        CREATE,
        PROFILE_CREATE,
        CONFIRM,
        PROFILE_CONFIRM,
        CHANGE,
        PROFILE_CHANGE,
        REMOVE,
        PROFILE_REMOVE,
        AUTHENTICATE_PIN,
        AUTHENTICATE_FINGERPRINT,
        REPLACE,
        AUTHENTICATION_SUCCESS
    }

    public enum FingerprintStatus {
        SUCCESS,
        ERROR,
        HELP
    }

    public enum Status {
        ACTIVE,
        INACTIVE
    }
}
