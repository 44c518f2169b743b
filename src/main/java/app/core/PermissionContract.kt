package app.core

/**
 * Holder type. PermissionView adds nothing beyond ManualPermissionsView.
 */
class PermissionContract {
    interface PermissionView : ManualPermissionsContract.ManualPermissionsView
}
