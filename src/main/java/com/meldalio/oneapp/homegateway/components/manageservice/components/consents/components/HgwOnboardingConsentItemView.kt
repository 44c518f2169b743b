/*
 * Builds one row of the onboarding consent list from a ConsentResponse: an HTML description with
 * clickable links, a title, an optional divider, a checkbox and a read-more button. Everything is
 * wired in the constructor, but the listeners call into mPresenter, so setPresenter must run
 * before the user taps a link, the row, the checkbox or read-more. A checkbox change updates the
 * presenter's selectedCodes set and then works out, across all of the presenter's consents,
 * whether accept is enabled. After the first layout the description is measured, and long text is
 * clamped and trades the extra-URL container for the read-more button.
 */
package com.meldalio.oneapp.homegateway.components.manageservice.components.consents.components

import android.content.Context
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.HgwOnboardingConsentPresenter
import app.core.HtmlFormatter
import javax.inject.Inject
import app.core.InfoViewHelper
import app.core.ResourceIds
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse
import net.nightwhistler.htmlspanner.HtmlSpanner

class HgwOnboardingConsentItemView(context: Context, private val consent: ConsentResponse, private val showDivider: Boolean) : LinearLayout(context) {

    @Inject
    lateinit var mBuilder: IHomeGatewayBuilder

    private lateinit var mPresenter: HgwOnboardingConsentPresenter

    private val maxLines = 3

    init {
        View.inflate(context, ResourceIds.AuxIds.consentItem, this)

        //Set description
        val descriptionHtml = consent.consentDetail.text
        // The view is hidden for a null or empty description, and a null one is still given an
        // empty spanned text below.
        findViewById<TextView>(ResourceIds.IdIds.descriptionText).visibility = if (descriptionHtml.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<TextView>(ResourceIds.IdIds.descriptionText).text =
                (if (descriptionHtml == null) SpannedString("") else HtmlSpanner().fromHtml(descriptionHtml.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>"))).let {
                    HtmlFormatter.format(it, object: HtmlFormatter.InfoCardListener {
                        override fun onLinkClick(view: View, link: String, linkText: String) {
                            mPresenter.openUrl(link)
                        }

                    }, false, ContextCompat.getColor(context, ResourceIds.ColorIds.linkColor))
                }
        // Without LinkMovementMethod the link spans would not react to taps.
        findViewById<TextView>(ResourceIds.IdIds.descriptionText).movementMethod = LinkMovementMethod.getInstance()
        //Set description max lines
        findViewById<TextView>(ResourceIds.IdIds.descriptionText).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the measurement runs once,
                // after layout has made the line count known.
                findViewById<TextView>(ResourceIds.IdIds.descriptionText).viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Example: a description laid out on five lines exceeds three, so it is clamped to
                // three, read-more shows and the URL container hides; at three lines or fewer the
                // reverse holds.
                val isOverflowing = findViewById<TextView>(ResourceIds.IdIds.descriptionText).lineCount > maxLines
                if(isOverflowing)
                    findViewById<TextView>(ResourceIds.IdIds.descriptionText).maxLines = maxLines

                findViewById<AppButton>(ResourceIds.IdIds.readMoreButton).visibility = if (isOverflowing) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(ResourceIds.IdIds.multipleUrlContainer).visibility = if(isOverflowing) View.GONE else View.VISIBLE
            }
        })

        //Set titleView
        InfoViewHelper.setText(findViewById<TextView>(ResourceIds.IdIds.titleText), consent.consentDetail.consentTitle)
        
        //Set divider
        findViewById<View>(ResourceIds.IdIds.divider).visibility = if(showDivider) View.VISIBLE else View.GONE
        
        //Set checkbox
        findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox).isChecked = consent.isGranted
        // Tapping anywhere on the row toggles the checkbox, which fires the listener below.
        setOnClickListener { findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox).toggleChecked() }
        findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox).listeners.add(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                mPresenter.selectedCodes.add(consent.code)
            }
            else {
                mPresenter.selectedCodes.remove(consent.code)
            }

            var enabled = false
            // Accept becomes enabled if, for any row whose setItemChecked call returns true,
            // membership in selectedCodes differs from its granted state, for example a granted
            // consent removed from the set or an ungranted one added.
            mPresenter.consents!!.forEachIndexed { i, consent ->
                if(mPresenter.mView.setItemChecked(i, consent.isGranted)) {
                    if(if (mPresenter.selectedCodes.contains(consent.code)) !consent.isGranted else consent.isGranted) {
                        enabled = true
                    }
                }
            }
            mPresenter.mView.setAcceptEnabled(enabled)
        })
        // A consent that is both granted and required is locked: the row and checkbox stop
        // responding and the checkbox is drawn at half opacity.
        val enabled = !(consent.isGranted && consent.required)
        isEnabled = enabled
        findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox).isClickable = enabled
        findViewById<AppCheckbox>(ResourceIds.IdIds.checkbox).alpha = if(enabled) 1f else 0.5f
        
        //Set readMoreButton
        findViewById<AppButton>(ResourceIds.IdIds.readMoreButton).setOnClickListener {
            // Opens the full consent and records a tracking event with its code, title and update
            // value.
            mPresenter.mRouter.navigateToConsent(consent)
            mPresenter.trackEvent("HGW Onboarding Read Consent", consent.code, null, consent.consentDetail.consentTitle, consent.consentUpdated)
        }
    }

    fun setPresenter(presenter: HgwOnboardingConsentPresenter) {
        mPresenter = presenter
    }

    /**
     * Views added here go into the container that is hidden when the description overflows.
     */
    fun setMultipleUrlView(view: ViewGroup) {
        findViewById<LinearLayout>(ResourceIds.IdIds.multipleUrlContainer).addView(view)
    }
}
