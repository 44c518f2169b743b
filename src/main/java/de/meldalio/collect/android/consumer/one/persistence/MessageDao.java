/*
 * Room DAO over the Messages table: messages are added one at a time, all are read back at once,
 * and each is removed by its entity, which Room matches on the primary key.
 */
package de.meldalio.collect.android.consumer.one.persistence;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import de.meldalio.collect.android.consumer.one.persistence.model.MessageEntity;

/**
 * The cached messages that wait to be sent (table Messages).
 */
@Dao
public interface MessageDao {

    @Insert
    void add(MessageEntity message);

    @Delete
    void remove(MessageEntity message);

    @Query("Select * From Messages")
    List<MessageEntity> findAll();
}
