package de.meldalio.collect.android.collector.speedtest.classification;

import android.content.Context;

import java.util.AbstractMap;

/** A classification model's id (its resource name) and the raw resource that holds it. */
final class SpeedTestClassifierUtil {

    private SpeedTestClassifierUtil() {
    }

    static AbstractMap.SimpleEntry<String, Integer> getModelIdAndFilePath(Context context, int modelResourceId) {
        return new AbstractMap.SimpleEntry<>(context.getResources().getResourceEntryName(modelResourceId), modelResourceId);
    }
}
