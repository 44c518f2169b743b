package app.core

/**
 * The in-flight values that come with the user's data (eligibility and the flight network's
 * credentials) and the user's in-flight choices, in one preference store.
 */
class PermissionChecker(@JvmField val prefs: Prefs) {

    /** Whether an eligibility answer is stored at all. */
    fun hasInFlightEligibility(): Boolean = prefs.contains("Preference.IN_FLIGHT_ELIGIBILITY")

    fun isInFlightEligible(): Boolean = prefs.getBoolean("Preference.IN_FLIGHT_ELIGIBILITY", false)

    fun hasLandedWithPermission(): Boolean = SharedInFlightPreferences(prefs).hasLandedWithPermission()

    fun isInFlightEnabled(): Boolean = SharedInFlightPreferences(prefs).isInFlightEnabled()
}
