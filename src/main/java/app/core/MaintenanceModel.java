package app.core;

/**
 * State of the global maintenance screen; the screen keeps none beyond its intent yet.
 */
public final class MaintenanceModel {
}
