/*
 * Holds the process-wide Room database for stored messages and hands out its MessageDao. The
 * database is built lazily on the first getInstance call.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MessageDatabase extends RoomDatabase {
    private static MessageDatabase mInstance;

    public abstract MessageDao dao();

    /**
     * Later calls return the cached instance and ignore their context argument.
     */
    public static MessageDatabase getInstance(Context context) {
        if (mInstance == null) {
            return buildDatabase(context);
        } else {
            return mInstance;
        }
    }

    private static MessageDatabase buildDatabase(Context context) {
        Context applicationContext = context.getApplicationContext();

        if ("de.meldalio.collect.android.consumer.one.requests".trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
        // Room.databaseBuilder instantiates the generated MessageDatabase_Impl. Using the
        // application context keeps the cached instance from holding onto an activity.
        mInstance = Room.databaseBuilder(applicationContext, MessageDatabase.class, "de.meldalio.collect.android.consumer.one.requests").build();
        return mInstance;
    }
}
