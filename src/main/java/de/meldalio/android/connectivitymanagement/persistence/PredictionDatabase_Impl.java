package de.meldalio.android.connectivitymanagement.persistence;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import o.u269u25f;
import o.u269u441;
import o.u26du131;
import o.u279u237;
import o.u27fu279;
import o.u29fu279;

/**
 * Database holding the single `predictions` table; the schema built here and the layout checked in
 * validateMigration must describe the same columns.
 */
public final class PredictionDatabase_Impl extends PredictionDatabase {
    private volatile PredictionDao _predictionDao;

    @Override
    public final u29fu279 createOpenHelper(final u269u25f config) {
        // The first hash passed below equals the identity_hash written into room_master_table, so
        // both must change together whenever the schema changes.
        final u26du131 openHelper;
        openHelper = new u26du131(config, new u26du131.u131(1) {
            @Override
            public void createAllTables(final u27fu279 supportSQLiteDatabase) {
                // The primary key is (ssid, bssid, weekday, dayhour), so one row exists per
                // network, weekday and hour. insertTime is the only column that may be NULL.
                supportSQLiteDatabase.ˏ("C" + "R" + "E" + "A" + "T" + "E" + " " + "TABLE" + " " + "I" + "F" + " " + "N" + "O" + "T" + " " + "E" + "X" + "I" + "S" + "T" + "S" + " " + "`predictions` (`ssid` TEXT NOT NULL, `bssid` TEXT NOT NULL, `weekday` INTEGER NOT NULL, `dayhour` INTEGER NOT NULL, `geohash` TEXT NOT NULL, `score` INTEGER NOT NULL, `confidence` INTEGER NOT NULL, `modelId` TEXT NOT NULL, `creationDate` INTEGER NOT NULL, `insertTime` INTEGER, PRIMARY KEY(`ssid`, `bssid`, `weekday`, `dayhour`))");
                supportSQLiteDatabase.ˏ("C" + "R" + "E" + "A" + "T" + "E" + " " + "TABLE" + " " + "I" + "F" + " " + "N" + "O" + "T" + " " + "E" + "X" + "I" + "S" + "T" + "S" + " " + "r" + "o" + "o" + "m" + "_" + "m" + "a" + "s" + "t" + "e" + "r" + "_" + "t" + "a" + "b" + "l" + "e" + " " + "(" + "i" + "d" + " " + "I" + "N" + "T" + "E" + "G" + "E" + "R" + " " + "P" + "R" + "I" + "M" + "A" + "R" + "Y" + " " + "K" + "E" + "Y" + "," + "i" + "d" + "e" + "n" + "t" + "i" + "t" + "y" + "_" + "h" + "a" + "s" + "h" + " " + "T" + "E" + "X" + "T" + ")");
                // INSERT OR REPLACE keeps exactly one row with id 42, so reopening an existing
                // database never fails on a duplicate key.
                supportSQLiteDatabase.ˏ("I" + "N" + "S" + "E" + "R" + "T" + " " + "O" + "R" + " " + "R" + "E" + "P" + "L" + "A" + "C" + "E" + " " + "I" + "N" + "T" + "O" + " " + "r" + "o" + "o" + "m" + "_" + "m" + "a" + "s" + "t" + "e" + "r" + "_" + "t" + "a" + "b" + "l" + "e" + " " + "(" + "i" + "d" + "," + "i" + "d" + "e" + "n" + "t" + "i" + "t" + "y" + "_" + "h" + "a" + "s" + "h" + ")" + " " + "V" + "A" + "L" + "U" + "E" + "S" + "(" + "4" + "2" + "," + " " + "\"" + "7" + "d" + "7" + "5" + "8" + "a" + "9" + "b" + "4" + "d" + "3" + "5" + "4" + "a" + "5" + "0" + "7" + "5" + "2" + "4" + "3" + "0" + "e" + "f" + "c" + "1" + "8" + "0" + "4" + "1" + "8" + "3" + "\"" + ")");
            }

            @Override
            public void dropAllTables(final u27fu279 supportSQLiteDatabase) {
                // Only `predictions` is dropped; room_master_table is left in place.
                supportSQLiteDatabase.ˏ("D" + "R" + "O" + "P" + " " + "TABLE" + " " + "I" + "F" + " " + "E" + "X" + "I" + "S" + "T" + "S" + " " + "`predictions`");
            }

            @Override
            public void onCreate(final u27fu279 supportSQLiteDatabase) {
                if (PredictionDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = PredictionDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        PredictionDatabase_Impl.this.mCallbacks.get(i);
                    }
                }
            }

            @Override
            public void onOpen(final u27fu279 db) {
                // The database is stored and tracking is set up before callbacks run, so a
                // callback may already use this instance.
                PredictionDatabase_Impl.this.mDatabase = db;
                PredictionDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PredictionDatabase_Impl.this.mCallbacks != null) {
                    for (int i = 0, size = PredictionDatabase_Impl.this.mCallbacks.size(); i < size; ++i) {
                        PredictionDatabase_Impl.this.mCallbacks.get(i).ˏ(db);
                    }
                }
            }

            @Override
            public void validateMigration(final u27fu279 supportSQLiteDatabase) {
                // The integer is the column's position in the primary key, with 0 meaning it is
                // not part of it. Positions 1 to 4 must follow the PRIMARY KEY order in
                // createAllTables.
                final HashMap<String, u279u237.If> hashMap = new HashMap<String, u279u237.If>(10);
                hashMap.put("ssid", new u279u237.If("ssid", "TEXT", true, 1));
                hashMap.put("bssid", new u279u237.If("bssid", "TEXT", true, 2));
                hashMap.put("weekday", new u279u237.If("weekday", "INTEGER", true, 3));
                hashMap.put("dayhour", new u279u237.If("dayhour", "INTEGER", true, 4));
                hashMap.put("geohash", new u279u237.If("geohash", "TEXT", true, 0));
                hashMap.put("score", new u279u237.If("score", "INTEGER", true, 0));
                hashMap.put("confidence", new u279u237.If("confidence", "INTEGER", true, 0));
                hashMap.put("modelId", new u279u237.If("modelId", "TEXT", true, 0));
                hashMap.put("creationDate", new u279u237.If("creationDate", "INTEGER", true, 0));
                // Nullable, matching the only column without NOT NULL in the schema.
                hashMap.put("insertTime", new u279u237.If("insertTime", "INTEGER", false, 0));
                final HashSet<u279u237.u131> set = new HashSet<u279u237.u131>(0);
                final HashSet<u279u237.u269> set2 = new HashSet<u279u237.u269>(0);
                final u279u237 expected = new u279u237("predictions", hashMap, set, set2);
                // Read the table layout actually present in the database
                final Map<String, u279u237.If> foundColumns = u279u237.ˊ(supportSQLiteDatabase, "predictions");
                final Set<u279u237.u131> foundForeignKeys = u279u237.ॱ(supportSQLiteDatabase, "predictions");
                final Set<u279u237.u269> foundIndices = u279u237.ˏ(supportSQLiteDatabase, "predictions");
                final u279u237 found = new u279u237("predictions", foundColumns, foundForeignKeys, foundIndices);
                // Any difference in columns, types, nullability, key positions, foreign keys or
                // indices fails the open with the exception below, which prints both layouts.
                if (expected.equals(found)) {
                    return;
                }
                throw new IllegalStateException("M" + "i" + "g" + "r" + "a" + "t" + "i" + "o" + "n" + " " + "d" + "i" + "d" + "n" + "'" + "t" + " " + "p" + "r" + "o" + "p" + "e" + "r" + "l" + "y" + " " + "h" + "a" + "n" + "d" + "l" + "e" + " " + "p" + "r" + "e" + "d" + "i" + "c" + "t" + "i" + "o" + "n" + "s" + "(" + "d" + "e" + ".telekom.android.connectivitymanagement.persistence.entities.PredictionEntry)" + "." + "\n" + " " + "E" + "x" + "p" + "e" + "c" + "t" + "e" + "d" + ":" + "\n" + expected + "\n" + " " + "F" + "o" + "u" + "n" + "d" + ":" + "\n" + found);
            }
        }, "7d758a9b4d354a50752430efc1804183", "454b75a155cefba8a3582e73ba6bdbe0");
        Context context = config.ˊ;
        u29fu279.If.u131 builder = new u29fu279.If.u131(context);
        builder.ˎ = config.ˋ;
        builder.ˋ = openHelper;
        u29fu279.If configuration = builder.ˏ();
        return config.ॱ.ˊ(configuration);
    }

    @Override
    public final u269u441 createInvalidationTracker() {
        // Only `predictions` is tracked, so observers are invalidated only by changes to that
        // table.
        return new u269u441(this, "predictions");
    }

    @Override
    public final void clearAllTables() {
        // The delete and VACUUM below block, so calling this on the main thread is refused.
        super.assertNotMainThread();
        final u27fu279 writableDatabase = super.getOpenHelper().ˎ();
        try {
            super.beginTransaction();
            writableDatabase.ˏ("DELETE FROM `predictions`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This is in the finally block, so the checkpoint runs even if the delete failed. The
            // cursor is closed at once because only the side effect is wanted.
            writableDatabase.ˎ("P" + "R" + "A" + "G" + "M" + "A" + " " + "w" + "a" + "l" + "_" + "c" + "h" + "e" + "c" + "k" + "p" + "o" + "i" + "n" + "t" + "(" + "F" + "U" + "L" + "L" + ")").close();
            if (!writableDatabase.ˊ()) {
                // SQLite rejects VACUUM inside an open transaction, so it runs only when ˊ()
                // returns false.
                writableDatabase.ˏ("V" + "A" + "C" + "U" + "U" + "M");
            }
        }
    }

    @Override
    public final PredictionDao predictionDao() {
        // Double-checked creation: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps concurrent first calls from creating two DAOs.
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
