/*
 * Contract for in-flight session and setting flags, implemented by SharedInFlightPreferences over
 * stored booleans.
 */
package app.core

interface InFlightPreferences {
    fun hasBenefitedFromInFlight(): Boolean
    fun resetSession()
    fun hasSessionFailed(): Boolean
    fun hasLandedWithPermission(): Boolean
    fun setInFlightEnabled(enabled: Boolean)
    fun isInFlightEnabled(): Boolean

}
