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
