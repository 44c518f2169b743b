/*
 * Shows a bottom sheet of consent items with a footer holding two submit buttons, and passes the
 * user's choice to the presenter. The presenter reads its inputs (values, id, title, asset,
 * consent list) from the fragment arguments through the getters below, and adds one item view per
 * consent through addConsentItem. Accept all ticks every checkbox before calling the presenter,
 * while accept selected sends the boxes as they are. Both buttons call onFinish first, then
 * onRetry or onStart. finishConsent puts the buttons back once the work ends, and alerts can show
 * only between onResume and onPause.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.consents

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.core.AlertManager
import app.core.AlertView
import app.core.AlertViewImpl
import app.core.ApplicationComponent
import app.core.ConsentContracts
import app.core.ConsentPresenter
import javax.inject.Inject
import app.core.PresenterComponentBuilder
import app.core.BottomSheetFragment
import app.core.ServiceLocator
import app.core.HomeGatewayConsentResourceIds.LayoutIds
import app.core.HomeGatewayConsentResourceIds.DimenIds
import app.core.HomeGatewayConsentResourceIds.StringIds
import com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components.HgwOnboardingConsentItemView
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import androidx.appcompat.widget.Toolbar
import app.core.HgwOnboardingConsentPresenter
import app.core.ResourceIds
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import android.widget.LinearLayout

@SuppressLint("ViewConstructor")
class ConsentFragment : BottomSheetFragment<ConsentContracts.Presenter>(), ConsentContracts.View {

    /**
     * Rebuilt on each resume and dropped on pause, so the alert manager never holds a display for
     * a paused screen.
     */
    private var alertPresenter: AlertView? = null

    /**
     * Each view getter runs findViewById on every access, and requireView throws outside the span
     * from onCreateView to onDestroyView.
     */
    private val footer_card get() = requireView().findViewById<View>(app.core.R.id.footer_card)
    private val scroll_container get() = requireView().findViewById<View>(app.core.R.id.scroll_container)
    private val accept_all get() = requireView().findViewById<SubmitButton>(app.core.R.id.accept_all)
    private val accept_selected get() = requireView().findViewById<SubmitButton>(app.core.R.id.accept_selected)
    private val toolbar get() = requireView().findViewById<Toolbar>(app.core.R.id.toolbar)
    private val container get() = requireView().findViewById<LinearLayout>(app.core.R.id.container)
    private val mAlertContainer get() = requireView().findViewById<AlertContainerView>(app.core.R.id.alert_container)

    @Inject
    lateinit var mAlertManager: AlertManager

    @Inject
    lateinit var mBuilder: PresenterComponentBuilder

    /**
     * Injection must run before mBuilder is read, since the lateinit fields throw until they are
     * set.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ApplicationComponent).inject(this)
        mBuilder.view(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.hgwc_fragment_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the scrollable content clear of the footer card.
        footer_card.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The bottom margin equals the footer height, so the last item can scroll above
                // the footer. For example, with a 24 px margin and a 180 px footer, the params
                // become (24, 180), and the next pass returns early.
                val margin = resources.getDimension(DimenIds.hgwc_consent_footer_top_margin).toInt()
                val footerHeight = footer_card.height
                // Unchanged insets set no new params: new params lay the screen out again, which
                // would call this listener without end.
                val current = scroll_container.layoutParams as? ViewGroup.MarginLayoutParams
                if (current != null && current.topMargin == margin && current.bottomMargin == footerHeight) return
                // New FrameLayout params with WRAP_CONTENT replace whatever params
                // scroll_container had before, not just its margins.
                val scrollParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.topMargin = margin
                    it.bottomMargin = footerHeight
                }
                scroll_container.layoutParams = scrollParams
            }
        })

        accept_all.setOnClickListener {
            // Checking the boxes first means the presenter reads every consent as accepted.
            checkAll()

            accept_all.setLoading(true)
            // Disabling the other button stops a second submit while this one shows loading.
            accept_selected.isEnabled = false

            mPresenter.onFinish()
            mPresenter.onRetry()
        }

        accept_selected.setOnClickListener {
            accept_selected.setLoading(true)
            accept_all.isEnabled = false

            mPresenter.onFinish()
            mPresenter.onStart()
        }
    }

    override fun onResume() {
        super.onResume()

        alertPresenter = AlertViewImpl(mAlertContainer)
        mAlertManager.registerDisplay(alertPresenter)
    }

    override fun onPause() {
        super.onPause()

        mAlertManager.unregisterDisplay(alertPresenter)
        alertPresenter = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setNavigationListener(listener: View.OnClickListener) {
        toolbar.setNavigationOnClickListener(listener)
    }

    override fun getConsentValues(): HashMap<String, String> {
        @Suppress("UNCHECKED_CAST")
        return (arguments?.getSerializable("EXTRA_ANALYTICS_DATA") as HashMap<String, String>).clone() as HashMap<String, String>
    }

    override fun getConsentId(): String {
        // Throws when the argument is missing.
        return arguments?.getString("EXTRA_PRODUCT_ID")!!
    }

    override fun getTitle(): String? {
        // Reads the EXTRA_HOME_ID argument, and gives null when it is absent.
        return arguments?.getString("EXTRA_HOME_ID")
    }

    override fun getAsset(): IManageableAsset {
        return arguments?.getSerializable("EXTRA_ASSET") as IManageableAsset
    }

    override fun addConsentItem(consentItem: HgwOnboardingConsentItemView, viewGroup: ViewGroup) {
        // The cast throws unless the presenter is an HgwOnboardingConsentPresenter. The item gets
        // its presenter and its URL view before it joins the container.
        consentItem.setPresenter(mPresenter as HgwOnboardingConsentPresenter)
        consentItem.setMultipleUrlView(viewGroup)
        container.addView(consentItem)
    }

    override fun getConsentList(): ConsentListResponse? {
        // The nullable cast gives null when the extra is absent.
        return arguments?.getSerializable("EXTRA_CONSENT_RESPONSE") as ConsentListResponse?
    }

    override fun hideLoading() {
        // Calls the stored navigation listener with no view, and only if a listener is set.
        navigationListener?.onClick(null)
    }

    override fun postAction(action: Runnable) {
        // The action is wrapped in a new Runnable and handed to the alert manager, which decides
        // when it runs.
        mAlertManager.show(mLanguageService.getString(StringIds.alertTitle),
                mLanguageService.getString(StringIds.alertMessage),
                Runnable { action.run() })
    }

    override fun setAcceptEnabled(isEnabled: Boolean) {
        // Only accept selected is controlled here, and finishConsent re-enables only accept all.
        accept_selected.isEnabled = isEnabled
    }

    override fun setItemChecked(position: Int, isChecked: Boolean): Boolean {
        // The position indexes the container's children in the order addConsentItem added them.
        val checkBox = (container.getChildAt(position) as HgwOnboardingConsentItemView).findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox)
        // Returns true when the box's state differs from the requested one. It reads the box and
        // never changes it.
        return if (checkBox.checked != isChecked) {
            true
        } else {
            false
        }
    }

    override fun finishConsent() {
        // Clears the loading state and text on both buttons, whichever one was pressed.
        accept_selected.setLoading(false)
        accept_all.setLoading(false)
        accept_selected.text = mLanguageService.getString(StringIds.acceptSelectedText)
        accept_all.text = mLanguageService.getString(StringIds.acceptAllText)
        accept_all.isEnabled = true
    }

    private fun checkAll() {
        // Assumes every child of container is an HgwOnboardingConsentItemView. Any other child
        // type makes the cast throw.
        for (i in 0 until container.childCount) {
            val consentItem = (container.getChildAt(i) as HgwOnboardingConsentItemView)
            consentItem.findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox).isChecked = true
        }
    }
}
