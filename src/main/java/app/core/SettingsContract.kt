package app.core

/**
 * View and router share one createSettingsScreen signature, so calls pass straight through.
 */
interface SettingsContract {
    interface SettingsView : BaseActionsView {
        fun createSettingsScreen(settingsId: String, isOnboarding: Boolean, isPrivacyConsent: Boolean): SettingsScreen<*>
    }

    interface SettingsPresenter : BasePresenterView<SettingsView>

    interface SettingsRouter : BaseView {
        fun createSettingsScreen(settingsId: String, isOnboarding: Boolean, isPrivacyConsent: Boolean): SettingsScreen<*>
    }

}
