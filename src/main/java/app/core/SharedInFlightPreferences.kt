/*
 * Keeps in-flight flags as booleans in Prefs under fixed keys and exposes the enabled flag as
 * Switchable.isEnabled. Every flag defaults to false except PREF_IS_INFLIGHT_ENABLED, which reads
 * true until false is written. resetSession writes false to the same key hasSessionFailed reads,
 * which is how a failed session is cleared.
 */
package app.core

class SharedInFlightPreferences(@JvmField val prefs: app.core.Prefs) : app.core.InFlightPreferences, app.core.Switchable {

    /** The in-flight setting, as the settings screen's switch reads and sets it. */
    override var isEnabled: Boolean
        get() = isInFlightEnabled()
        set(value) = setInFlightEnabled(value)

    override fun hasBenefitedFromInFlight(): Boolean {
        return prefs.getBoolean("Preferences.inflight.HAS_BENEFITED_FROM_INFLIGHT", false)
    }

    override fun resetSession() {
        prefs.putBoolean("Preferences.inflight.PREF_HAS_INFLIGHT_SESSION_FAILED", false)
    }

    override fun hasSessionFailed(): Boolean {
        return prefs.getBoolean("Preferences.inflight.PREF_HAS_INFLIGHT_SESSION_FAILED", false)
    }

    override fun hasLandedWithPermission(): Boolean {
        return prefs.getBoolean("Preferences.inflight.PREF_HAS_LANDED_WITH_PERMISSION", false)
    }

    override fun setInFlightEnabled(enabled: Boolean) {
        prefs.putBoolean("Preferences.inflight.PREF_IS_INFLIGHT_ENABLED", enabled)
    }

    override fun isInFlightEnabled(): Boolean {
        return prefs.getBoolean("Preferences.inflight.PREF_IS_INFLIGHT_ENABLED", true)
    }

    companion object
}
