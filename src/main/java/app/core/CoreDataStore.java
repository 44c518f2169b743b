package app.core;

import com.google.gson.Gson;

/**
 * The core stores one analytics tracker works with, built fresh for it by the app module: the
 * event bus its hits go out on, and the database, preferences, file and in-memory stores.
 */
public class CoreDataStore {

    private final AssetService keyProvider;
    private final Gson gson;
    private final CoreEventBus eventBus;
    private final DatabaseManager databaseManager;
    private final SharedPreferenceManager preferenceManager;
    private final FileManager fileManager;
    private final InMemoryDataManager inMemoryDataManager;

    public CoreDataStore(AssetService keyProvider, Gson gson, CoreEventBus eventBus, DatabaseManager databaseManager,
            SharedPreferenceManager preferenceManager, FileManager fileManager, InMemoryDataManager inMemoryDataManager) {
        this.keyProvider = keyProvider;
        this.gson = gson;
        this.eventBus = eventBus;
        this.databaseManager = databaseManager;
        this.preferenceManager = preferenceManager;
        this.fileManager = fileManager;
        this.inMemoryDataManager = inMemoryDataManager;
    }

    public CoreEventBus getEventBus() {
        return eventBus;
    }
}
