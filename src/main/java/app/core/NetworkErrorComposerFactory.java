package app.core;

import android.content.Intent;

/**
 * Holds how error screens lead back to the overview: the stack of screens (the overview at its
 * root) that the app registers once it knows them.
 */
public final class NetworkErrorComposerFactory {

    private static final NetworkErrorComposerFactory INSTANCE = new NetworkErrorComposerFactory();

    public final Composer composer = new Composer();

    private NetworkErrorComposerFactory() {
    }

    public static NetworkErrorComposerFactory getInstance() {
        return INSTANCE;
    }

    // service: the composers that the presenters apply to their backend calls
    private static volatile Throwable lastError;

    /** Forgets the error of an earlier call, before a new one is composed. */
    public static void init() {
        lastError = null;
    }

    /** The same as init(). */
    public static void initialize() {
        init();
    }

    public static <T> NetworkErrorComposer<T> create(android.content.Context context, Runnable retry,
            io.reactivex.Scheduler scheduler, ErrorAction action) {
        return new NetworkErrorComposer<>(context, retry, scheduler, action, false);
    }

    public static <T> NetworkErrorComposer<T> create(android.content.Context context, Runnable retry,
            io.reactivex.Scheduler scheduler, ErrorAction action, boolean closeOnError) {
        return new NetworkErrorComposer<>(context, retry, scheduler, action, closeOnError);
    }

    static void recordError(Throwable error) {
        lastError = error;
    }

    /** The error of the last composed call since init(), or null. */
    public static Throwable getLastError() {
        return lastError;
    }

    /**
     * The intents started together as one back stack, the overview first.
     */
    public static final class Composer {
        private Intent[] intents = new Intent[0];

        public Intent[] getIntents() {
            return intents;
        }

        public void setIntents(Intent... intents) {
            this.intents = intents;
        }
    }
}
