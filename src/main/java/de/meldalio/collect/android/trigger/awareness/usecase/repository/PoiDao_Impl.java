/*
 * Runs the poi table's SQL for PoiDao. Inserts go through a reusable insertion adapter inside a
 * transaction. Lookups by geohash are wrapped in a Single that queries when subscribed and maps
 * the matching row to a Poi.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.repository;

import android.database.Cursor;

import de.meldalio.collect.android.trigger.awareness.usecase.repository.entities.Poi;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

/** Room's implementation of PoiDao, in the form its generator writes. */
public class PoiDao_Impl implements PoiDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Poi> __insertionAdapterOfPoi;

    public PoiDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPoi = new EntityInsertionAdapter<Poi>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE turns an insert with an existing geohash into an overwrite of that
                // row.
                return "INSERT OR REPLACE INTO `poi` (`geohash`,`visits`,`timestamp`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Poi value) {
                // Positions 1 to 3 follow the column order in the query above, and a null geohash
                // is bound as SQL NULL.
                if (value.getGeohash() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGeohash());
                }
                stmt.bindLong(2, value.getVisits());
                stmt.bindLong(3, value.getTimestamp());
            }
        };
    }

    @Override
    public void insertPoi(Poi poi) {
        // The insert commits only if setTransactionSuccessful was reached; an exception skips it,
        // and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPoi.insert(poi);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<Poi> getPoi(String geohash) {
        final String _sql = "SELECT * FROM poi WHERE geohash = ?";
        // fromCallable defers the query until subscription, and each subscription runs it again.
        return Single.fromCallable(() -> {
            final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
            if (geohash == null) {
                _statement.bindNull(1);
            } else {
                _statement.bindString(1, geohash);
            }
            final Cursor _cursor = __db.query(_statement);
            try {
                // With no matching row, the Single fails with EmptyResultSetException rather than
                // emitting null. Since geohash is the primary key, at most one row can match.
                if (!_cursor.moveToFirst()) {
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                }
                final Poi _result = new Poi();
                _result.setGeohash(_cursor.getString(_cursor.getColumnIndexOrThrow("geohash")));
                _result.setVisits(_cursor.getInt(_cursor.getColumnIndexOrThrow("visits")));
                _result.setTimestamp(_cursor.getLong(_cursor.getColumnIndexOrThrow("timestamp")));
                return _result;
            } finally {
                // Both run even when mapping throws, closing the cursor and returning the pooled
                // query object.
                _cursor.close();
                _statement.release();
            }
        });
    }
}
