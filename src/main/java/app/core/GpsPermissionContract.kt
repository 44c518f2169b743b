/*
 * Marker view type for the GPS permission page. It adds nothing to the manual-permissions view.
 */
package app.core

class GpsPermissionContract {

    interface GpsPermissionView : ManualPermissionsContract.ManualPermissionsView

}
