/*
 * Shows an onboarding screen with a toolbar and a submit button. Toolbar navigation calls
 * closeScreen, and the submit button asks the presenter to dismiss. initPresenter injects a
 * PrivacyConsentStore through the AuthComponent and binds this view through it, and the presenter
 * comes from that binding.
 */
package com.meldalio.oneapp.auth.components.greenfield.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar
import app.core.AppResources
import app.core.AuthComponent
import app.core.DialogContract
import javax.inject.Inject
import app.core.PrivacyConsentStore
import app.core.ServiceLocator
import app.core.SettingsScreen

class OnboardingFragment : SettingsScreen<DialogContract.Presenter>(), DialogContract.View {

    @Inject
    lateinit var mBuilder: PrivacyConsentStore

    /**
     * Reading this before the view exists throws, because it uses requireView.
     */
    override val imageView: View
        get() = requireView().findViewById<ImageView>(AppResources.ViewIds.imageOnboarding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AppResources.LayoutIds.onboarding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<OnboardingToolbar>(AppResources.ViewIds.toolbar).setNavigationOnClickListener { closeScreen() }
        // The button does not close the screen itself; the presenter's onDismissRequested decides
        // what happens.
        requireView().findViewById<SubmitButton>(AppResources.ViewIds.submitButton).setOnClickListener { mPresenter.onDismissRequested() }
    }

    override fun getToolbarTitle(): CharSequence {
        return mLanguageService.getString(AppResources.StringIds.onboardingHeader)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as AuthComponent).inject(this)
        // The bind call depends on the injection above having set the lateinit mBuilder.
        mBuilder.bind(this)
    }
}
