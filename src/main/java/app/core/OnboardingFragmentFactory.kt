/*
 * Turns an onboarding step into the fragment that shows it and builds the settings link view. It
 * creates nothing itself: each request goes to fragmentProvider or settingsViewBuilder, and the
 * context is handed to BaseContextPresenter.
 */
package app.core

import android.content.Context
import android.view.ViewGroup
import com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment
import com.meldalio.oneapp.homegatewayinterface.HgwOnboardingStep

class OnboardingFragmentFactory(context: Context, private val fragmentProvider: PresenterComponentBuilder, private val settingsViewBuilder: SettingBuilder)
    : BaseContextPresenter(context), OnboardingContracts.FragmentFactory {
    override fun createStepFragment(step: HgwOnboardingStep, serviceName: String?): OnboardingBaseFragment? {
        // Used as an expression with no else branch, so every step must have a case here;
        // serviceName only reaches the short onboarding fragment.
        return when (step) {
            HgwOnboardingStep.SHORTONBOARDING -> fragmentProvider.createShortOnboardingFragment(serviceName)
            HgwOnboardingStep.INTRO -> fragmentProvider.createIntroFragment()
            HgwOnboardingStep.SETTINGS -> fragmentProvider.createSettingsFragment()
            HgwOnboardingStep.TIMERULES -> fragmentProvider.createTimeRulesFragment()
            HgwOnboardingStep.ACTIVATION -> fragmentProvider.createActivationFragment()
            HgwOnboardingStep.SETUPMESH -> fragmentProvider.createSetupMeshFragment()
        }

    }

    override fun createSettingsView(
            links: MutableList<String>,
            linkTitles: MutableList<String>
    ): ViewGroup {
        return settingsViewBuilder.provide(mContext, links, linkTitles)
    }


}
