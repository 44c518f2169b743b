/*
 * Supplies Room with the SQLite side of AwarenessTriggerDb: an open helper that creates, validates
 * and opens the schema-version-1 poi table, an invalidation tracker on that table, table clearing,
 * and a lazily built PoiDao_Impl. Room calls createOpenHelper while it builds the database, and
 * the delegate's callbacks then run as SQLite creates or opens the file.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.repository;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Room's implementation of AwarenessTriggerDb, in the form its generator writes: schema version 1, one table "poi". */
@SuppressWarnings("unchecked")
public class AwarenessTriggerDb_Impl extends AwarenessTriggerDb {
    private volatile PoiDao _poiDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // After the delegate come two identity hashes, which Room compares with the one stored in
        // room_master_table to detect a schema that changed without a migration.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // geohash is the primary key, so each cell has one row, and the DAO's INSERT OR
                // REPLACE relies on that.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `poi` (`geohash` TEXT NOT NULL, `visits` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`geohash`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records this schema's identity hash so that later opens can compare against it.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5b1a6f0c2d9e4a7b8c3d2e1f0a9b8c7d\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `poi`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored in RoomDatabase's field before the invalidation
                // tracker starts and the registered callbacks run, so all of them can use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Describes the expected poi table and compares it with the one on disk, where any
                // difference throws. All three columns are NOT NULL, geohash is the only
                // primary-key column, and there are no foreign keys or indices.
                final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
                _columns.put("geohash", new TableInfo.Column("geohash", "TEXT", true, 1));
                _columns.put("visits", new TableInfo.Column("visits", "INTEGER", true, 0));
                _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                final TableInfo _info = new TableInfo("poi", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existing = TableInfo.read(_db, "poi");
                if (!_info.equals(_existing)) {
                    throw new IllegalStateException("Migration didn't properly handle poi.\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
            }
        }, "5b1a6f0c2d9e4a7b8c3d2e1f0a9b8c7d", "0f1e2d3c4b5a69788796a5b4c3d2e1f0");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "poi");
    }

    @Override
    public void clearAllTables() {
        // Clearing writes to disk, so it is refused on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `poi`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public PoiDao poiDao() {
        // Unlocked fast path on the volatile field, followed by a second check under the lock, so
        // only one PoiDao_Impl is created per database.
        if (_poiDao != null) {
            return _poiDao;
        }
        synchronized (this) {
            if (_poiDao == null) {
                _poiDao = new PoiDao_Impl(this);
            }
            return _poiDao;
        }
    }
}
