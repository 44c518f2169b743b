/*
 * Records the app's activity recognition, background location and foreground location permission
 * states and serializes them with Gson inside a nested aos object. The Builder collects the three
 * states, and build() passes them to the private constructor, which wraps them in an inner
 * AndroidPermissions holder; the states are written to JSON but have no getters.
 */
package de.meldalio.collect.models.records;

import com.google.gson.annotations.SerializedName;

/**
 * Permission states of the application.
 */
public class PermissionRecord {

    @SerializedName("aos")
    private final AndroidPermissions mAndroidPermissions;

    /**
     * Private, so instances come only from the Builder; the arguments are forwarded in the same
     * activity, background, foreground order that the AndroidPermissions constructor expects.
     */
    private PermissionRecord( //NOSONAR
        Permissions activityRecognitionPermission, Permissions accessBackgroundLocationPermission,
        Permissions foregroundLocationPermission) {
        mAndroidPermissions = new AndroidPermissions(activityRecognitionPermission,
            accessBackgroundLocationPermission, foregroundLocationPermission);
    }

    /**
     * Each constant is written to JSON as its serialized name, so renaming a constant leaves the
     * output unchanged while editing a SerializedName value changes it.
     */
    public enum Permissions {

        @SerializedName("denied_by_user")
        DENIED,

        @SerializedName("granted")
        GRANTED,

        @SerializedName("foreground")
        FOREGROUND,

        @SerializedName("always")
        ALWAYS
    }

    /**
     * A non-static inner class, so each holder belongs to the PermissionRecord instance that
     * creates it.
     */
    @SuppressWarnings("unused")
    final class AndroidPermissions {

        @SerializedName("locb")
        private Permissions mAccessBackgroundLocationPermission;

        @SerializedName("locf")
        private Permissions mForegroundLocation;

        @SerializedName("actr")
        private Permissions mActivityRecognitionPermission;

        /**
         * Parameters are assigned to fields by name, not by position, since the field declaration
         * order differs from the parameter order.
         */
        private AndroidPermissions( //NOSONAR
            Permissions activityRecognitionPermission, Permissions accessBackgroundLocationPermission,
            Permissions foregroundLocationPermission) {

            mAccessBackgroundLocationPermission = accessBackgroundLocationPermission;
            mForegroundLocation = foregroundLocationPermission;
            mActivityRecognitionPermission = activityRecognitionPermission;
        }
    }

    /**
     * Helper class to build an {@link PermissionRecord}.
     */
    public static class Builder {

        private Permissions mActivityRecognitionPermission;

        private Permissions mAccessBackgroundLocationPermission;

        private Permissions mFineLocationPermission;

        public Builder setActivityRecognitionPermission(Permissions activityRecognitionPermission) {
            mActivityRecognitionPermission = activityRecognitionPermission;
            return this;
        }

        public Builder setAccessBackgroundLocationPermission(
            Permissions accessBackgroundLocationPermission) {
            mAccessBackgroundLocationPermission = accessBackgroundLocationPermission;
            return this;
        }

        /**
         * Stores into mFineLocationPermission, which build() passes as the foreground location
         * argument.
         */
        public Builder setForegroundLocation(Permissions fineLocationPermission) {
            mFineLocationPermission = fineLocationPermission;
            return this;
        }

        /**
         * Create this instance.
         *
         * @return an object instance from this generator, should not be {@code null}.
         */
        public PermissionRecord build() {
            // Any state never set reaches the record as null.
            return new PermissionRecord(mActivityRecognitionPermission,
                mAccessBackgroundLocationPermission, mFineLocationPermission);
        }
    }
}
