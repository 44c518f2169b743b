package app.core;

import android.content.Context;

/**
 * The core's database store, handed to the core data store by the app module.
 */
public class DatabaseManager {

    private final Context context;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
