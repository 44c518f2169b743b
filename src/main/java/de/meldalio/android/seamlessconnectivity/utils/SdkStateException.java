package de.meldalio.android.seamlessconnectivity.utils;

/** An SDK call was made in a state that does not allow it. */
public class SdkStateException extends IllegalStateException {

    private SdkStateException(String message) {
        super(message);
    }

    public static SdkStateException forExpectedState(SdkState state) {
        return new SdkStateException("The SDK is not " + state.name().toLowerCase(java.util.Locale.ROOT) + ".");
    }
}
