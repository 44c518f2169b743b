package app.core;

import android.content.Context;

/**
 * The app's key store, handed to the cipher tool and the key provider by the app module.
 */
public class KeyStoreManager {

    private final Context context;

    public KeyStoreManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
