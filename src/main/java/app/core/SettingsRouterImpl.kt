/*
 * Builds a settings screen for an id and the onboarding and privacy-consent flags by delegating to
 * settingsBuilder and returning its result as is.
 */
package app.core

import android.content.Context

class SettingsRouterImpl(
    private val context: Context,
    private val settingsBuilder: SettingBuilder,
    private val privacyStore: PrivacyConsentStore
) :
    BaseContextPresenter(context), SettingsContract.SettingsRouter {

    override fun createSettingsScreen(
        settingsId: String,
        isOnboarding: Boolean,
        isPrivacyConsent: Boolean
    ): SettingsScreen<*> {
        return settingsBuilder.buildSettingsScreen(settingsId, isOnboarding, isPrivacyConsent)
    }
}
