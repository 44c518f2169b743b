/*
 * Marker view type for the location permission page, with no members of its own.
 */
package app.core

class LocationPermissionContract {

    interface LocationPermissionView : ManualPermissionsContract.ManualPermissionsView

}
