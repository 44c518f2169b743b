/*
 * Declares two sets of roles. In the view, presenter and router trio, both the view and the router
 * build a SettingsScreen from an id and two flags. In the View and Presenter pair for the settings
 * landing, the presenter receives row clicks while the view toggles rows and fills the language
 * picker.
 */
package app.core

interface SettingsContract {
    interface SettingsView : BaseActionsView {
        /**
         * SettingsPresenterImpl implements this and passes all three arguments unchanged to the
         * router method of the same shape.
         */
        fun createSettingsScreen(settingsId: String, isOnboarding: Boolean, isPrivacyConsent: Boolean): SettingsScreen<*>
    }

    interface SettingsPresenter : BasePresenterView<SettingsView>

    interface SettingsRouter : BaseView {
        fun createSettingsScreen(settingsId: String, isOnboarding: Boolean, isPrivacyConsent: Boolean): SettingsScreen<*>
    }

    /**
     * The settings and profile landing: its rows are shown, hidden and filled by the presenter.
     */
    interface View : MvpView<Presenter> {
        fun setSendFeedbackVisible(pIsVisible: Boolean)
        fun setRateAppVisible(pIsVisible: Boolean)
        fun setRateCtaVisible(pIsVisible: Boolean)
        fun setLanguageVisible(pIsVisible: Boolean)
        fun setChangeLanguageEnabled(pIsEnabled: Boolean)
        fun setLanguages(pLanguages: List<String>?)
        fun setSelectedLanguage(pPosition: Int)
        fun scrollToTop()
        fun getHeaderText(languageService: LanguageService): CharSequence
        fun addProfileWidget(view: android.view.View)
        fun hideSecurityView()
        fun getSelectedLanguagePosition(): Int
        fun setManageCardsVisible(pVisibility: Boolean)
        fun showInternalTool()
        fun setInternalPasswordVisible(pVisibility: Boolean)
        fun openAppSettings()
        fun hideInFlightView()
    }

    /**
     * Each click handler takes no arguments; only password entry and language selection carry data
     * back from the view.
     */
    interface Presenter : MvpPresenter {
        fun onManageServicesClicked()
        fun onManageCreditCardsClicked()
        fun onManageNotificationsClicked()
        fun onManageSecurityClicked()
        fun onShowLegalClicked()
        fun onRateAppClicked()
        fun onSendFeedbackClicked()
        fun onChangeLanguageClicked()
        fun onInternalToolClicked()
        fun onManageInFlightClicked()
        fun onAppInfoClicked()
        fun onInternalPasswordEntered(password: String)
        fun onLanguageSelected(position: Int)
    }
}
