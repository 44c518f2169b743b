package de.meldalio.collect.android.trigger.awareness.usecase.repository;

import de.meldalio.collect.android.trigger.awareness.usecase.repository.entities.Poi;

import io.reactivex.Single;

/** The places of interest, by geohash. */
public interface PoiDao {

    /** Fails with androidx.room.EmptyResultSetException when there is none. */
    Single<Poi> getPoi(String geohash);

    /** Inserts, or replaces the row of the same geohash. */
    void insertPoi(Poi poi);
}
