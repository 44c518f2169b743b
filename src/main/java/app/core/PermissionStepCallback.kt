/*
 * Receives the outcome of a page's permission request. The onboarding presenter advances on true.
 */
package app.core

interface PermissionStepCallback {

    fun onPermissionResult(granted: Boolean)

}
