/*
 * Concrete collector built only through its Builder: setContext, dataVolumeProvider and
 * collectionTypes fill the builder fields, and build passes them unchanged to the base
 * constructor.
 */
package de.meldalio.collect.android.collector.context;

import android.content.Context;

import androidx.annotation.NonNull;

import de.meldalio.collect.android.collector.context.usecase.collector.CollectionTypes;
import de.meldalio.collect.android.collector.context.usecase.datavolume.DataVolumeProvider;

/**
 * Simple generic context collector using multiple collection types.
 */
public final class ContextCollector extends BaseContextCollector {

    private ContextCollector(@NonNull Context context,
                             @NonNull DataVolumeProvider dataVolumeProvider,
                             @NonNull CollectionTypes... collectionTypes) {
        super(context, dataVolumeProvider, collectionTypes);
    }

    /**
     * Builder for {@link ContextCollector}
     */
    public static final class Builder extends BaseBuilder<Builder> {

        @NonNull
        public final ContextCollector build() {
            // Fields left unset arrive as null; a missing collection type array makes the base
            // constructor throw NullPointerException.
            return new ContextCollector(mContext, mDataVolumeProvider, mCollectionTypes);
        }
    }

}
