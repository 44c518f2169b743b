/*
 * Provides one shared Room database for the awareness trigger's places, built lazily from the
 * application context and giving access to the PoiDao.
 */
package de.meldalio.collect.android.trigger.awareness.usecase.repository;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The awareness trigger's database of places (one per application). */
public abstract class AwarenessTriggerDb extends RoomDatabase {

    private static final String DATABASE_NAME = "de.meldalio.collect.android.trigger.awareness.pois";
    private static volatile AwarenessTriggerDb sInstance;

    public abstract PoiDao poiDao();

    public static AwarenessTriggerDb getAppDatabase(Context context) {
        // Double-checked locking: the volatile field lets the unlocked read see only a fully built
        // instance, and the second check keeps two threads from each building one. Later calls
        // ignore the context they pass.
        if (sInstance == null) {
            synchronized (AwarenessTriggerDb.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AwarenessTriggerDb.class, DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }
}
