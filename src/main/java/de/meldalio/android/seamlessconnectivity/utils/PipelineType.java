package de.meldalio.android.seamlessconnectivity.utils;

/**
 * The data-collection pipelines the SDK runs.
 */
public enum PipelineType {
    DATA_COLLECTION,
    FULL_SPEED_TEST,
    KPI
}
