/*
 * Holds one Room database named Prediction.db for the whole process and exposes its prediction
 * DAO.
 */
package de.meldalio.android.connectivitymanagement.persistence;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class PredictionDatabase extends RoomDatabase {
    /**
     * The field is volatile so that a thread that skips the lock still sees a fully built instance
     * once another thread has published it.
     */
    private static volatile PredictionDatabase instance;

    public static PredictionDatabase getInstance(Context context){
        if(instance == null) {
            synchronized (PredictionDatabase.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so the database
                    // does not hold on to a shorter-lived context.
                    Context applicationContext = context.getApplicationContext();
                    if ("Prediction.db".trim().length() == 0) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    // builds the database instance
                    instance = Room.databaseBuilder(applicationContext,
                            PredictionDatabase.class,
                            "Prediction.db").build();
                }
            }
        }
        return instance;
    }

    public abstract PredictionDao predictionDao();

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Cloning is refused so that the single instance cannot be copied.
        throw new CloneNotSupportedException();
    }
}
