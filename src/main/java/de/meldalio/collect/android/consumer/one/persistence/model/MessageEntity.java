/*
 * Immutable row of the Messages table: a millisecond timestamp that serves as the key, and the
 * stored request body text.
 */
package de.meldalio.collect.android.consumer.one.persistence.model;

public class MessageEntity {
    private final long mTimestamp;

    private final String mBody;

    public MessageEntity(long timestamp, String body) {
        mTimestamp = timestamp;
        mBody = body;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getBody() {
        return mBody;
    }
}
