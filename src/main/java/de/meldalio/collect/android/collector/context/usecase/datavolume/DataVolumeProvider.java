package de.meldalio.collect.android.collector.context.usecase.datavolume;

import de.meldalio.collect.models.datavolume.DataVolume;

/** Supplies the user's high-speed data volume for the context record (the app knows it, not the SDK). */
public interface DataVolumeProvider {
    DataVolume provideDataVolume() throws Exception;
}
