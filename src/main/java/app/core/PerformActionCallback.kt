/*
 * A single-method callback that a caller runs to trigger some action.
 */
package app.core

interface PerformActionCallback {

    fun performAction()
}
