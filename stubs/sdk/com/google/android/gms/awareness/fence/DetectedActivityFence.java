// Stand-in for Play Services Awareness (not served by any registry; the Play Services app is not here): the members the data-collection SDK calls.
package com.google.android.gms.awareness.fence;

/** Fences on the user's detected activity. */
public final class DetectedActivityFence extends AwarenessFence {

    public static final int IN_VEHICLE = 0;
    public static final int ON_BICYCLE = 1;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;
    public static final int UNKNOWN = 4;
    public static final int WALKING = 7;
    public static final int RUNNING = 8;

    private final int[] activityTypes;

    private DetectedActivityFence(int[] activityTypes) {
        this.activityTypes = activityTypes;
    }

    /** True while the user does one of the activities. */
    public static AwarenessFence during(int... activityTypes) {
        return new DetectedActivityFence(activityTypes);
    }

    public int[] getActivityTypes() {
        return activityTypes.clone();
    }
}
