/*
 * Implements the prediction DAO with Room against the predictions table, mapping each
 * PredictionEntry field to a column and back. The constructor prepares one insert adapter and
 * three reusable delete statements, all tied to the same database; each write acquires a
 * statement, runs it inside a transaction and releases it afterwards. The list queries return
 * Flowables that re-read the table on every change, the single lookup returns a Maybe that runs on
 * subscription, and the count query runs at once on the calling thread. Dates cross into and out
 * of the database as Long timestamps through DateConverter.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import android.database.Cursor;

import de.meldalio.android.connectivitymanagement.persistence.entities.PredictionEntry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

// Query arguments are bound by position, from 1 like the SQL placeholders.
@SuppressWarnings({"unchecked", "deprecation"})
public final class PredictionDao_Impl implements PredictionDao {
  // Every statement and query in this class runs against this database, and the transactions and
  // the change notifications for the Flowables come from it.
  private final RoomDatabase __db;

  // Reuses one compiled INSERT OR REPLACE for every entry it is given, whether a single entry or a
  // list.
  private final EntityInsertionAdapter<PredictionEntry> __insertionAdapterOfPredictionEntry;

  // Each SharedSQLiteStatement compiles its SQL once and hands out that same statement through
  // acquire, until it is released.
  private final SharedSQLiteStatement __preparedStmtOfCleanupOutdatedPredictions;

  private final SharedSQLiteStatement __preparedStmtOfDeletePredictionBySsidBssid;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPredictions;

  public PredictionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPredictionEntry = new EntityInsertionAdapter<PredictionEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an entry which collides with an existing row on a key deletes that
        // row and inserts the new one, so saving the same prediction again updates it instead of
        // throwing.
        return "INSERT OR REPLACE INTO `predictions`(`ssid`,`bssid`,`weekday`,`dayhour`,`geohash`,`score`,`confidence`,`modelId`,`creationDate`,`insertTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PredictionEntry value) {
        // Null strings are bound as SQL NULL through bindNull, and the same pattern repeats for
        // bssid, geohash and modelId.
        if (value.getSsid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsid());
        }
        if (value.getBssid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBssid());
        }
        // Primitive int fields cannot be null and are bound as 64-bit integers; score and
        // confidence below are stored the same way.
        stmt.bindLong(3, value.getWeekday());
        stmt.bindLong(4, value.getDayhour());
        if (value.getGeohash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGeohash());
        }
        stmt.bindLong(6, value.getScore());
        stmt.bindLong(7, value.getConfidence());
        if (value.getModelId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModelId());
        }
        final Long _tmp;
        // Dates are stored as Long timestamps: when the converter yields null, the column is
        // written as NULL, and reads turn NULL back into a null Date.
        _tmp = DateConverter.dateToTimestamp(value.getCreationDate());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.dateToTimestamp(value.getInsertTime());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfCleanupOutdatedPredictions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The test is strictly less than, so a row whose insertTime equals the cutoff survives,
        // which matches the insertTime >= ? test in the read queries. For example, with a cutoff
        // of 2000, a row at 1999 is deleted, while a row at 2000 is kept and still counts as
        // available.
        final String _query = "DELETE FROM predictions WHERE insertTime < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePredictionBySsidBssid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both ssid and bssid must match, and passing null for either deletes nothing, because a
        // comparison with NULL is never true in SQL.
        final String _query = "DELETE FROM predictions WHERE ssid = ? AND bssid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPredictions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM predictions";
        return _query;
      }
    };
  }

  @Override
  public void insertUpdatePrediction(PredictionEntry prediction) {
    // setTransactionSuccessful is reached only if the insert did not throw, in which case
    // endTransaction in the finally block commits; after an exception it rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPredictionEntry.insert(prediction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<PredictionEntry> predictions) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so either all entries are saved or, if any insert
      // throws, none are; an empty list commits nothing.
      __insertionAdapterOfPredictionEntry.insert(predictions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void cleanupOutdatedPredictions(Date date) {
    // The statement is taken before the transaction and returned in the finally block after the
    // transaction ends, so the next call can reuse it even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanupOutdatedPredictions.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final Long _tmp;
      // When the converter yields null, NULL is bound, and insertTime < NULL then matches no row,
      // so nothing is deleted.
      _tmp = DateConverter.dateToTimestamp(date);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      // runs the delete statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanupOutdatedPredictions.release(_stmt);
    }
  }

  @Override
  public void deletePredictionBySsidBssid(String ssid, String bssid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePredictionBySsidBssid.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (ssid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ssid);
      }
      _argIndex = 2;
      if (bssid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bssid);
      }
      // runs the delete statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePredictionBySsidBssid.release(_stmt);
    }
  }

  @Override
  public void deleteAllPredictions() {
    // With no WHERE clause this empties the table, and the list Flowables then re-query and see an
    // empty list.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPredictions.acquire();
    __db.beginTransaction();
    try {
      // runs the delete statement
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPredictions.release(_stmt);
    }
  }

  @Override
  public Flowable<List<PredictionEntry>> getPredictions() {
    final String _sql = "SELECT * FROM predictions";
    // The statement has no parameters, so it is prepared once here and reused on every re-run of
    // the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // re-runs the query whenever the predictions table changes
    return RxRoom.createFlowable(__db, new String[]{"predictions"}, new Callable<List<PredictionEntry>>() {
      @Override
      public List<PredictionEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, outside the row loop, and a
          // missing column throws instead of letting the code read the wrong field.
          final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
          final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
          final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
          final int _cursorIndexOfDayhour = _cursor.getColumnIndexOrThrow("dayhour");
          final int _cursorIndexOfGeohash = _cursor.getColumnIndexOrThrow("geohash");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfConfidence = _cursor.getColumnIndexOrThrow("confidence");
          final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
          // The list is presized to the row count, so an empty table gives an empty list, never
          // null.
          final List<PredictionEntry> _result = new ArrayList<PredictionEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PredictionEntry _item;
            final String _tmpSsid;
            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            final String _tmpBssid;
            _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
            final int _tmpWeekday;
            _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
            final int _tmpDayhour;
            _tmpDayhour = _cursor.getInt(_cursorIndexOfDayhour);
            final String _tmpGeohash;
            _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final Date _tmpCreationDate;
            final Long _tmp;
            // isNull is checked first so that a NULL column becomes a null Date instead of
            // whatever getLong returns for NULL.
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpInsertTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertTime);
            }
            _tmpInsertTime = DateConverter.fromTimestamp(_tmp_1);
            // The values are passed to the constructor in column order, from ssid through
            // insertTime, which is the same order as the insert statement's columns.
            _item = new PredictionEntry(_tmpSsid,_tmpBssid,_tmpWeekday,_tmpDayhour,_tmpGeohash,_tmpScore,_tmpConfidence,_tmpModelId,_tmpCreationDate,_tmpInsertTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even when a column lookup or a read
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The prepared statement is given back only when the callable is collected, since the
        // Flowable may re-run the query at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<PredictionEntry>> getPredictionsByGeohash(String geohash) {
    final String _sql = "SELECT * FROM predictions WHERE geohash = ?";
    // The geohash is bound here, once, so every re-run of the Flowable uses the value given when
    // the method was called.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null geohash binds NULL, and geohash = NULL matches no row, so the stream then only ever
    // emits empty lists.
    if (geohash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geohash);
    }
    // re-runs the query whenever the predictions table changes
    return RxRoom.createFlowable(__db, new String[]{"predictions"}, new Callable<List<PredictionEntry>>() {
      @Override
      public List<PredictionEntry> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
          final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
          final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
          final int _cursorIndexOfDayhour = _cursor.getColumnIndexOrThrow("dayhour");
          final int _cursorIndexOfGeohash = _cursor.getColumnIndexOrThrow("geohash");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfConfidence = _cursor.getColumnIndexOrThrow("confidence");
          final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
          final List<PredictionEntry> _result = new ArrayList<PredictionEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PredictionEntry _item;
            final String _tmpSsid;
            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            final String _tmpBssid;
            _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
            final int _tmpWeekday;
            _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
            final int _tmpDayhour;
            _tmpDayhour = _cursor.getInt(_cursorIndexOfDayhour);
            final String _tmpGeohash;
            _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final Date _tmpCreationDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpInsertTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertTime);
            }
            _tmpInsertTime = DateConverter.fromTimestamp(_tmp_1);
            _item = new PredictionEntry(_tmpSsid,_tmpBssid,_tmpWeekday,_tmpDayhour,_tmpGeohash,_tmpScore,_tmpConfidence,_tmpModelId,_tmpCreationDate,_tmpInsertTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<PredictionEntry> getAvailablePrediction(String ssid, String bssid,
      int weekday, int dayhour, Date date) {
    // Only a prediction inserted at or after the given date counts as available, so older rows are
    // ignored even before cleanup removes them.
    final String _sql = "SELECT * FROM predictions WHERE ssid = ? AND bssid = ? AND weekday = ? AND dayhour = ? AND insertTime >= ?";
    // All five arguments are bound now, when the method is called, not when the Maybe is
    // subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    _argIndex = 2;
    if (bssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bssid);
    }
    _argIndex = 3;
    // weekday and dayhour are compared as plain integers, and their ranges are not checked here.
    _statement.bindLong(_argIndex, weekday);
    _argIndex = 4;
    _statement.bindLong(_argIndex, dayhour);
    _argIndex = 5;
    final Long _tmp;
    _tmp = DateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // runs the query once on subscription
    return Maybe.fromCallable(new Callable<PredictionEntry>() {
      @Override
      public PredictionEntry call() throws Exception {
        // The cursor handling and mapping below repeat those of the list queries but build at most
        // one entry.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfSsid = _cursor.getColumnIndexOrThrow("ssid");
          final int _cursorIndexOfBssid = _cursor.getColumnIndexOrThrow("bssid");
          final int _cursorIndexOfWeekday = _cursor.getColumnIndexOrThrow("weekday");
          final int _cursorIndexOfDayhour = _cursor.getColumnIndexOrThrow("dayhour");
          final int _cursorIndexOfGeohash = _cursor.getColumnIndexOrThrow("geohash");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfConfidence = _cursor.getColumnIndexOrThrow("confidence");
          final int _cursorIndexOfModelId = _cursor.getColumnIndexOrThrow("modelId");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationDate");
          final int _cursorIndexOfInsertTime = _cursor.getColumnIndexOrThrow("insertTime");
          final PredictionEntry _result;
          // Only the first row is read, and with several matches and no ORDER BY, the query does
          // not fix which row that is.
          if(_cursor.moveToFirst()) {
            final String _tmpSsid;
            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            final String _tmpBssid;
            _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
            final int _tmpWeekday;
            _tmpWeekday = _cursor.getInt(_cursorIndexOfWeekday);
            final int _tmpDayhour;
            _tmpDayhour = _cursor.getInt(_cursorIndexOfDayhour);
            final String _tmpGeohash;
            _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final int _tmpConfidence;
            _tmpConfidence = _cursor.getInt(_cursorIndexOfConfidence);
            final String _tmpModelId;
            _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            final Date _tmpCreationDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            _tmpCreationDate = DateConverter.fromTimestamp(_tmp);
            final Date _tmpInsertTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfInsertTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfInsertTime);
            }
            _tmpInsertTime = DateConverter.fromTimestamp(_tmp_1);
            _result = new PredictionEntry(_tmpSsid,_tmpBssid,_tmpWeekday,_tmpDayhour,_tmpGeohash,_tmpScore,_tmpConfidence,_tmpModelId,_tmpCreationDate,_tmpInsertTime);
          } else {
            // Returning null from the callable makes Maybe.fromCallable complete empty instead of
            // emitting a value or failing.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int areThereAvailablePredictions(String geohash0, String geohash1, String geohash2,
      Date date) {
    // Counts the recent rows whose geohash equals any of the three given values, and a row
    // matching two equal arguments is still counted once. For example, two recent rows in the
    // first geohash plus one older row in the second give 2.
    final String _sql = "SELECT COUNT(*) FROM predictions WHERE geohash IN (?, ?, ?) AND insertTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (geohash0 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geohash0);
    }
    _argIndex = 2;
    if (geohash1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geohash1);
    }
    _argIndex = 3;
    if (geohash2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, geohash2);
    }
    _argIndex = 4;
    final Long _tmp;
    _tmp = DateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Unlike the other reads, this query runs at once on the calling thread and returns a plain
    // int.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY always yields one row, and the else branch only guards against
      // an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is released right after use, since nothing refers to it once the count has
      // been read.
      _statement.release();
    }
  }
}
