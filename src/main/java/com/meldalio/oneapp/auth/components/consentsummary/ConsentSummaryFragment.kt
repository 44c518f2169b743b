/*
 * Shows a consent summary with a submit button and an HTML introduction whose links can be
 * clicked, and reports a screen event to analytics. Its settings come from fragment arguments: an
 * onboarding flag, a privacy-consent flag and a serialized array of Consent. initPresenter injects
 * the ConsentScreenBuilder and then binds this view through it. Both the back press and
 * closeScreen finish the host activity rather than returning to an earlier fragment.
 */
package com.meldalio.oneapp.auth.components.consentsummary

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.OnboardingToolbar
import com.meldalio.oneapp.setting.api.model.Consent
import app.core.AnalyticsEvent
import app.core.ConsentComponent
import app.core.ConsentListContract
import app.core.ConsentScreenBuilder
import androidx.core.content.ContextCompat
import app.core.HtmlFormatter
import javax.inject.Inject
import app.core.Logger
import app.core.ConsentResourceIds
import app.core.CoreScreenResourceIds
import app.core.ServiceLocator
import app.core.SettingsScreen

class ConsentSummaryFragment : SettingsScreen<ConsentListContract.Presenter>(), ConsentListContract.View {

    @Inject
    lateinit var mBuilder: ConsentScreenBuilder

    /**
     * Uses requireView, so reading this before the view exists or after it is destroyed throws.
     */
    override val imageView: View
        get() = requireView().findViewById<ImageView>(ConsentResourceIds.ViewIds.imageConsentSummary)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ConsentResourceIds.LayoutIds.consentSummary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SubmitButton>(ConsentResourceIds.ViewIds.submitButton).run {
            setOnClickListener { mPresenter.onSubmitClicked() }
        }

        val description = mLanguageService.getString(ConsentResourceIds.StringIds.introductionDescription)
        requireView().findViewById<TextView>(ConsentResourceIds.ViewIds.description).run {
            // Link clicks inside the formatted text are passed to the presenter's openUrl with the
            // clicked URL.
            text = HtmlFormatter.format(description,
                    object : HtmlFormatter.InfoCardListener {
                        override fun onUrlClicked(widget: View?, url: String?, htmlText: String?) {
                            mPresenter?.openUrl(url)
                        }
                    },
                    false,
                    ContextCompat.getColor(viewContext, ConsentResourceIds.ColorIds.linkColor))

            // Without LinkMovementMethod the TextView would not send touches to the link spans,
            // and the links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        requireView().findViewById<OnboardingToolbar>(CoreScreenResourceIds.IdIds.toolbar)?.apply {
            // Passing null leaves the toolbar's navigation with no click action on this screen.
            setNavigationOnClickListener(null)
        }

        // report screen event
        mLazyLoadAnalyticsUtil.get().track("Consent Customize Screen", AnalyticsEvent().apply {
            // The Boolean? is true only when arguments exist and the flag is set, so missing
            // arguments or false both report "no".
            params["first_onboarding"] = when (arguments?.getBoolean("ParamConsents.IsOnBoarding", false)) {
                true -> "yes"
                else -> "no"
            }
        })
    }

    /**
     * Screen reporting for this fragment happens through the analytics track call in onViewCreated
     * instead.
     */
    override fun logScreenName()  {
        // prevents screen log from base
        Logger.log("prevent screen log from base")
    }

    override fun setSubmitProgress(inProgress: Boolean) {
        // The button gets progress 1 while a submit is running and 0 otherwise.
        requireView().findViewById<SubmitButton>(ConsentResourceIds.ViewIds.submitButton).setProgress(if (inProgress) 1 else 0)
    }

    override val isOnBoarding: Boolean
        get() = arguments?.getBoolean("ParamConsents.IsOnBoarding", false) ?: false

    override val isPrivacyConsent: Boolean
        get() = arguments?.getBoolean("ParamConsents.IsPrivacyConsent", false) ?: false

    override fun getPrivacyConsents(): List<Consent> {
        // A missing key gives an empty array and so an empty list; otherwise each element is cast
        // to Consent one by one.
        val consents = (arguments?.getSerializable("ParamConsents.Privacy") ?: emptyArray<Consent>()) as Array<*>
        return consents.map { it as Consent }
    }

    override fun getToolbarTitle(): CharSequence? {
        return mLanguageService.getString(ConsentResourceIds.StringIds.consentToolbarTitle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with the fragment as lifecycle owner ties the callback to this fragment's
        // lifecycle, and back closes the whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }

    override fun closeScreen() {
        requireActivity().finish()
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ConsentComponent).inject(this)
        // mBuilder is lateinit, so binding has to come after the injection above.
        mBuilder.bind(this)
    }

    companion object
}
