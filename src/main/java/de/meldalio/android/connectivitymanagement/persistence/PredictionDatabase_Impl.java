/*
 * Implements the Room database behind a single `predictions` table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks that table and Room's master table, then
 * passes it to the configured SQLite open-helper factory as the callback. On open, the delegate
 * stores the database and starts invalidation tracking before user callbacks run.
 * createInvalidationTracker watches only `predictions`, clearAllTables empties it, and
 * predictionDao lazily creates one DAO bound to this instance.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PredictionDatabase_Impl extends PredictionDatabase {
    /**
     * Volatile so that the unsynchronized first read in predictionDao sees a fully constructed DAO
     * published by another thread.
     */
    private volatile PredictionDao _predictionDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        final RoomOpenHelper openHelper;
        // The delegate reports schema version 1, and the first hex string passed after it is the
        // same value that createAllTables writes into room_master_table, so a schema change has to
        // update both places together.
        openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // The composite primary key allows one row per ssid, bssid, weekday and dayhour,
                // so each network has at most one prediction per hour of the week; insertTime is
                // the only column that may be NULL.
                supportSQLiteDatabase.execSQL("C" + "R" + "E" + "A" + "T" + "E" + " " + "TABLE" + " " + "I" + "F" + " " + "N" + "O" + "T" + " " + "E" + "X" + "I" + "S" + "T" + "S" + " " + "`predictions` (`ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, `weekday` INTEGER NOT NULL, `dayhour` INTEGER NOT NULL, `geohash` TEXT NOT NULL, `score` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `modelId` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `insertTime` INTEGER, PRIMARY KEY(`ssid`, `bssid`, `weekday`, `dayhour`))");
                supportSQLiteDatabase.execSQL("C" + "R" + "E" + "A" + "T" + "E" + " " + "TABLE" + " " + "I" + "F" + " " + "N" + "O" + "T" + " " + "E" + "X" + "I" + "S" + "T" + "S" + " " + "r" + "o" + "o" + "m" + "_" + "m" + "a" + "s" + "t" + "e" + "r" + "_" + "t" + "a" + "b" + "l" + "e" + " " + "(" + "i" + "d" + " " + "I" + "N" + "T" + "E" + "G" + "E" + "R" + " " + "P" + "R" + "I" + "M" + "A" + "R" + "Y" + " " + "K" + "E" + "Y" + "," + "i" + "d" + "e" + "n" + "t" + "i" + "t" + "y" + "_" + "h" + "a" + "s" + "h" + " " + "T" + "E" + "X" + "T" + ")");
                // OR REPLACE lets a repeated run overwrite the stored row instead of failing on
                // the existing key.
                supportSQLiteDatabase.execSQL("I" + "N" + "S" + "E" + "R" + "T" + " " + "O" + "R" + " " + "R" + "E" + "P" + "L" + "A" + "C" + "E" + " " + "I" + "N" + "T" + "O" + " " + "r" + "o" + "o" + "m" + "_" + "m" + "a" + "s" + "t" + "e" + "r" + "_" + "t" + "a" + "b" + "l" + "e" + " " + "(" + "i" + "d" + "," + "i" + "d" + "e" + "n" + "t" + "i" + "t" + "y" + "_" + "h" + "a" + "s" + "h" + ")" + " " + "V" + "A" + "L" + "U" + "E" + "S" + "(" + "4" + "2" + "," + " " + "\"" + "7" + "d" + "7" + "5" + "8" + "a" + "9" + "b" + "4" + "d" + "3" + "5" + "4" + "a" + "5" + "0" + "7" + "5" + "2" + "4" + "3" + "0" + "e" + "f" + "c" + "1" + "8" + "0" + "4" + "1" + "8" + "3" + "\"" + ")");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only `predictions` is dropped; room_master_table stays in place.
                supportSQLiteDatabase.execSQL("D" + "R" + "O" + "P" + " " + "TABLE" + " " + "I" + "F" + " " + "E" + "X" + "I" + "S" + "T" + "S" + " " + "`predictions`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // mCallbacks is null when no callbacks were registered; otherwise each callback is
                // called in list order.
                if (PredictionDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = PredictionDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((RoomDatabase.Callback) PredictionDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // mDatabase and the invalidation tracker are set up before the callbacks run, so a
                // callback that queries the database already works against a tracked connection.
                PredictionDatabase_Impl.this.mDatabase = db;
                PredictionDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PredictionDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = PredictionDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        ((RoomDatabase.Callback) PredictionDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void validateMigration(final SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected layout mirrors createAllTables: the boolean is NOT NULL, so only
                // insertTime is false, and the integer is the column's position in the primary key
                // (1 to 4 for ssid, bssid, weekday, dayhour, and 0 for the rest).
                final HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(10);
                hashMap.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 1));
                hashMap.put("bssid", new TableInfo.Column("bssid", "TEXT", true, 2));
                hashMap.put("weekday", new TableInfo.Column("weekday", "INTEGER", true, 3));
                hashMap.put("dayhour", new TableInfo.Column("dayhour", "INTEGER", true, 4));
                hashMap.put("geohash", new TableInfo.Column("geohash", "TEXT", true, 0));
                hashMap.put("score", new TableInfo.Column("score", "INTEGER", true, 0));
                hashMap.put("confidence", new TableInfo.Column("confidence", "INTEGER", true, 0));
                hashMap.put("modelId", new TableInfo.Column("modelId", "TEXT", true, 0));
                hashMap.put("creationDate", new TableInfo.Column("creationDate", "INTEGER", true, 0));
                hashMap.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", false, 0));
                // No foreign keys or indices are expected, so an index present on the real table
                // would make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> set = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> set2 = new HashSet<TableInfo.Index>(0);
                final TableInfo expected = new TableInfo("predictions", hashMap, set, set2);
                // Read the table layout actually present in the database
                final TableInfo found = TableInfo.read(supportSQLiteDatabase, "predictions");
                // If the layout read from disk differs in any column, key position, foreign key or
                // index, the method throws, and the message contains both layouts.
                if (expected.equals(found)) {
                    return;
                }
                throw new IllegalStateException("M" + "i" + "g" + "r" + "a" + "t" + "i" + "o" + "n" + " " + "d" + "i" + "d" + "n" + "'" + "t" + " " + "p" + "r" + "o" + "p" + "e" + "r" + "l" + "y" + " " + "h" + "a" + "n" + "d" + "l" + "e" + " " + "p" + "r" + "e" + "d" + "i" + "c" + "t" + "i" + "o" + "n" + "s" + "(" + "d" + "e" + ".telekom.android.connectivitymanagement.persistence.entities.PredictionEntry)" + "." + "\n" + " " + "E" + "x" + "p" + "e" + "c" + "t" + "e" + "d" + ":" + "\n" + expected + "\n" + " " + "F" + "o" + "u" + "n" + "d" + ":" + "\n" + found);
            }
        }, "7d758a9b4d354a50752430efc1804183", "454b75a155cefba8a3582e73ba6bdbe0");
        // The open helper is created under config.name with the RoomOpenHelper as its callback, so
        // the delegate above runs whenever the file is created or opened.
        Context context = config.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(config.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only `predictions` is tracked, which matches the one table this database creates besides
        // Room's master table.
        return new InvalidationTracker(this, "predictions");
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the delete and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // setTransactionSuccessful is reached only if the DELETE did not throw; otherwise
            // endTransaction rolls the delete back.
            writableDatabase.execSQL("DELETE FROM `predictions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs in finally, after both a committed and a rolled-back delete, and
            // its cursor is closed at once because no result is read.
            writableDatabase.query("P" + "R" + "A" + "G" + "M" + "A" + " " + "w" + "a" + "l" + "_" + "c" + "h" + "e" + "c" + "k" + "p" + "o" + "i" + "n" + "t" + "(" + "F" + "U" + "L" + "L" + ")").close();
            if (!writableDatabase.inTransaction()) {
                // SQLite rejects VACUUM inside an open transaction, so it runs only when inTransaction()
                // returns false.
                writableDatabase.execSQL("V" + "A" + "C" + "U" + "U" + "M");
            }
        }
    }

    @Override
    public final PredictionDao predictionDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating one.
        if (_predictionDao != null) {
            return _predictionDao;
        }
        synchronized (this) {
            if (_predictionDao == null) {
                _predictionDao = new PredictionDao_Impl(this);
            }
            return _predictionDao;
        }
    }
}
