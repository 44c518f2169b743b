/*
 * Room-style data access for the Messages table. add inserts one MessageEntity, remove deletes one
 * by timestamp, and findAll reads every row back into new MessageEntity objects. Each write goes
 * through a prepared-statement adapter and runs in its own transaction on the shared RoomDatabase.
 * The read uses a pooled query whose cursor and statement are released when it finishes.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import android.database.Cursor;

import de.meldalio.collect.android.consumer.one.persistence.model.MessageEntity;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public class MessageDao_Impl implements MessageDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

    private final EntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

    public MessageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
            @Override
            public String createQuery() {
                // Timestamp is the primary key. Adding a message with an existing timestamp, such
                // as two bodies stored in the same millisecond, replaces the older row instead of
                // failing.
                return "INSERT OR REPLACE INTO `Messages`(`timestamp`,`body`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
                stmt.bindLong(1, value.getTimestamp());
                // A null body is bound as SQL NULL, but the schema declares body NOT NULL.
                if (value.getBody() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBody());
                }
            }
        };
        this.__deletionAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the timestamp identifies the row to delete; the body of the passed entity
                // is not used.
                return "DELETE FROM `Messages` WHERE `timestamp` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
                stmt.bindLong(1, value.getTimestamp());
            }
        };
    }

    @Override
    public void add(MessageEntity message) {
        // The transaction is marked successful only after the insert returns, so an exception
        // rolls it back when endTransaction runs in finally.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageEntity.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void remove(MessageEntity message) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfMessageEntity.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MessageEntity> findAll() {
        final String _sql = "Select * From Messages";
        // The query takes zero bind arguments. The statement comes from a shared pool and must be
        // released, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Throws IllegalArgumentException if the query result lacks the column.
            final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
            final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
            final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final String _tmpBody;
                _tmpBody = _cursor.getString(_cursorIndexOfBody);
                _item = new MessageEntity(_tmpTimestamp,_tmpBody);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
