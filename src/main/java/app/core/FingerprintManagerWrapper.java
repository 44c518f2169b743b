package app.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * The device's fingerprint reader, through the platform's FingerprintManager.
 */
public class FingerprintManagerWrapper {

    /** Reads a fingerprint; one for the app. */
    public static final Impl impl = new Impl();

    public final Context context;

    protected FingerprintManagerWrapper(Context context) {
        this.context = context;
    }

    public static FingerprintManagerWrapper from(Context context) {
        return new FingerprintManagerWrapper(context);
    }

    /** Whether the device has a reader and a fingerprint enrolled in it. */
    @SuppressWarnings("deprecation")
    public boolean isAvailable() {
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /** What a reading gives: an error (such as too many tries), a hint, a match or a mismatch. */
    public abstract static class FingerprintAuthenticationCallback {

        public void onAuthenticationError(CharSequence message) {
        }

        public void onAuthenticationHelp(CharSequence message) {
        }

        public void onAuthenticationSucceeded() {
        }

        public void onAuthenticationFailed() {
        }
    }

    public static class Impl {

        /** Listens for a finger until one matches, an error ends it, or the signal cancels it. */
        @SuppressWarnings("deprecation")
        public void authenticate(Context context, CancellationSignal cancellationSignal,
                final FingerprintAuthenticationCallback callback) {
            FingerprintManager manager = context.getSystemService(FingerprintManager.class);
            if (manager == null) {
                return;
            }
            manager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    callback.onAuthenticationError(errString);
                }

                @Override
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    callback.onAuthenticationHelp(helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    callback.onAuthenticationSucceeded();
                }

                @Override
                public void onAuthenticationFailed() {
                    callback.onAuthenticationFailed();
                }
            }, null);
        }
    }
}
