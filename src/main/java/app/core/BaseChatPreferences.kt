/*
 * Holds the preference key strings for chat user and agent data on top of a Prefs instance, and
 * reads and writes the stored token.
 */
package app.core

abstract class BaseChatPreferences(@JvmField val prefs: Prefs) {

    /**
     * Only the token key is private and has accessors here; the other keys are public fields, and
     * this class reads or writes none of them.
     */
    private val tokenKey = "Preferences.PREF_TOKEN"
    @JvmField val idKey = "Preferences.PREF_ID"
    @JvmField val emailKey = "Preferences.PREF_EMAIL"
    @JvmField val phoneNumberKey = "Preferences.PREF_USER_PHONE_NUMBER"
    @JvmField val firstNameKey = "Preferences.PREF_USER_FIRST_NAME"
    @JvmField val lastNameKey = "Preferences.PREF_USER_LAST_NAME"
    @JvmField val userNameKey = "Preferences.PREF_USER_NAME"
    @JvmField val agentNameKey = "Preferences.PREF_AGENT_NAME"
    @JvmField val agentImageUrlKey = "Preferences.PREF_AGENT_IMAGE_URL"
    @JvmField val userExitTimestampKey = "Preference.PREF_USER_EXIT_TIMESTAMP"
    @JvmField val chatOpenedTimestampKey = "Preference.PREF_CHAT_OPENED_TIMESTAMP"


    fun getToken(): String = prefs.getString(tokenKey, "")

    fun setToken(token: String) {
        prefs.putString(tokenKey, token)
    }
}
