/*
 * Base for a bottom-sheet consent screen that builds a list of consent group titles and checkbox
 * rows inside one container. It switches between a shimmer placeholder and that list while
 * loading. Subclasses create each row through buildConsentView, and addCheckbox appends the row's
 * view and returns its controller. Titles and rows share mCheckboxContainer, so they appear in the
 * order they are added, and clearCheckboxes removes both kinds. The continue button's label is set
 * once, in onViewCreated.
 */
package com.meldalio.oneapp.setting.components.consents.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.setting.api.model.Consent

import app.core.BottomSheetFragment
import app.core.CheckboxController
import app.core.ConsentsContract
import app.core.ErrorDialog
import javax.inject.Inject
import app.core.ConsentResourceIds.LayoutIds
import app.core.ConsentResourceIds.StringIds
import app.core.ConsentResourceIds.ViewIds
import app.core.SettingBuilder

abstract class BaseSimplifiedConsentFragment :
        BottomSheetFragment<ConsentsContract.ConsentsPresenter>(), ConsentsContract.ConsentsScreen {

    @Inject
    lateinit var mSettingCmsSettingsProvider: ISettingCmsSettingsProvider

    @Inject
    lateinit var mSettingBuilder: SettingBuilder

    @BindView
    lateinit var mShimmerFrameLayout: ShimmerFrameLayout

    @BindView
    lateinit var mContinue: SubmitButton

    @BindView
    lateinit var mCheckboxContainer: ViewGroup

    /**
     * The pair's first element is the controller returned by addCheckbox, and its second element
     * is the view appended to the container.
     */
    protected abstract fun buildConsentView(consent: Consent, checked: Boolean): Pair<CheckboxController, View>

    override fun addCheckbox(consent: Consent, isChecked: Boolean): CheckboxController {
        val pair = buildConsentView(consent, isChecked)
        mCheckboxContainer.addView(pair.second)
        return pair.first
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(LayoutIds.consentFragment, container, false)

    override fun onEmptyStateShown() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val consentSettings = mSettingCmsSettingsProvider.getSettingSettings()

        // The CMS flag picks the string id, so when isConsentThirdVersionEnabled is true the label
        // uses consentTitleV3.
        val consentTitle = if (consentSettings.isConsentThirdVersionEnabled) StringIds.consentTitleV3 else StringIds.consentTitle
        mContinue.setLabel(mLanguageService.getString(consentTitle))
    }

    override fun clearCheckboxes() {
        mCheckboxContainer.removeAllViews()
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            mShimmerFrameLayout.visibility = View.VISIBLE
            mShimmerFrameLayout.startShimmer()
        } else {
            mShimmerFrameLayout.visibility = View.GONE
            mShimmerFrameLayout.stopShimmer()
        }

        // The shimmer and the list are never visible together: loading true shows the shimmer and
        // hides the list, and false does the reverse.
        mCheckboxContainer.visibility = if (loading) View.GONE else View.VISIBLE
    }

    override fun getContinueButton(): ErrorDialog = mContinue

    fun setContinueVisible(visible: Boolean) {}

    override fun setCheckboxesVisible(visible: Boolean) {}

    override fun resetSelection() {}

    /**
     * Returning null means this screen offers no consent checker.
     */
    override fun getConsentChecker(): BaseConsentFragment.ConsentChecker? {
        return null
    }

    override fun showLoadingState() {}

    override fun showConfirmDialog() {}

    override fun onConsentGroupChanged(group: Consent.ConsentGroup) {
        // The title layout is inflated without a parent, so the root's layout attributes are not
        // applied when addView places it after the rows already added.
        val consentGroupView = LayoutInflater.from(viewContext).inflate(LayoutIds.consentGroupTitle, null, false)
        val toSet: TextView = consentGroupView.findViewById(ViewIds.title)
        toSet.text = mLanguageService.getString(group.consentGroupTitle)
        mCheckboxContainer.addView(consentGroupView)
    }

    override fun showInfoDialog() {}
    abstract fun isSimplifiedMode(): Boolean

    override fun getScreenName() = "Onboarding"
    fun hideConsents() {}

    override fun setContinueEnabled(mIsContinueEnabled: Boolean) {}
}
