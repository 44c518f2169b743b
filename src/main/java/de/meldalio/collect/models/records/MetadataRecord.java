package de.meldalio.collect.models.records;

import com.google.gson.annotations.SerializedName;

/**
 * Used for additional data.
 */
public final class MetadataRecord {

    @SerializedName("key")
    private final String mKey;

    /**
     * Typed as Object so one record can carry a value of any kind, including null.
     */
    @SerializedName("val")
    private final Object mValue;

    /**
     * Construct an instance from the given params.
     *
     * @param key   the given key value.
     * @param value the given value.
     */
    public MetadataRecord(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public final String getKey() {
        return mKey;
    }

    public final Object getValue() {
        return mValue;
    }
}
