/*
 * Hosts the notification and consent settings pages in a tabbed ViewPager, with shimmer
 * placeholders while loading and a shared pair of submit and cancel buttons. The presenter
 * obtained through the injected builder supplies the pager adapter via setPagerAdapter. After
 * that, every page change goes through one listener that sends analytics, resets the page
 * fragment's presenter and rebinds both buttons to that fragment. The activity, the listener and
 * trackTabCount share the adapter, the previously selected index and the consent count stream. The
 * stream subscription lives from onCreate to onDestroy, and onCreate reads injected fields after
 * super.onCreate returns, so injection must be done by then.
 */
package com.meldalio.oneapp.setting.components.consentsettings

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import com.meldalio.oneapp.settinginterface.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppTabLayout
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.TabLayoutToolbar
import app.core.R
import app.core.R as R2
import com.meldalio.oneapp.setting.components.consents.view.BaseConsentFragment
import app.core.AnalyticsEvent
import app.core.ServiceLocator
import app.core.ConsentModelStream
import app.core.ConsentScreenBuilder
import app.core.ConsentSettingsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.core.R as CoreR

class ConsentSettingsActivity : BaseActivity<ConsentSettingsContract.Presenter>(), ConsentSettingsContract.View,
        BaseConsentFragment.ConsentView, BaseConsentFragment.ConsentChecker {

    /**
     * Stays null until setPagerAdapter runs. onBackPressed and trackTabCount check it for null,
     * but onPageSelected uses !!, so pages must only change after an adapter is set.
     */
    private var pagerAdapter: ConsentSettingsRouter.ConsentSettingsAdapter? = null
    /**
     * Holds the page index shown before the latest page change. onPageSelected passes it to
     * canLeave and then replaces it with the current item.
     */
    private var selectedTab = 0

    @BindView(R2.id.consentSettings_toolbar)
    internal lateinit var mToolbar: TabLayoutToolbar

    @BindView(R2.id.consentSettings_submit)
    internal lateinit var mSubmitButton: SubmitButton

    @BindView(R2.id.consentSettings_cancel)
    internal lateinit var mCancelButton: SubmitButton

    @BindView(R2.id.consentSettings_content)
    internal lateinit var mContentContainer: ViewGroup

    @BindView(R2.id.consentSettings_shimmer)
    internal lateinit var mLoadingContainer: ViewGroup

    @BindView(R2.id.consentTariffMarketingApproval_shimmer_layout)
    internal lateinit var mShimmerView: ShimmerFrameLayout

    @BindView(R2.id.consentShimmer_descriptionText)
    internal lateinit var mShimmerViewDescriptionText: ShimmerFrameLayout

    @BindView(R2.id.consentSettings_viewPager)
    internal lateinit var mViewPager: ViewPager

    @BindView(R2.id.consentSettings_bottomContainer)
    internal lateinit var mBottomContainer: LinearLayout

    @BindView(R2.id.consentTariffMarketingApproval_container)
    internal lateinit var mContainer: FrameLayout

    @Inject
    lateinit var mSettingBuilder: ConsentScreenBuilder

    @Inject
    lateinit var mSettingCmsSettingsProvider: ISettingCmsSettingsProvider

    @Inject
    lateinit var mConsentModelStream: ConsentModelStream

    /**
     * Kept so onDestroy can dispose the count subscription.
     */
    private var mCountDisposable: Disposable? = null

    override fun toolbarContentHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.toolbarContentHeight)
    }

    override fun onResume() {
        super.onResume()
        // The CMS flag chooses between two label pairs. onPageSelected and hideLoadingState make
        // the same choice, so the labels match after resuming, switching pages or finishing
        // loading.
        if (mSettingCmsSettingsProvider.settingSettings.isConsentThirdVersionEnabled) {
            mSubmitButton.text = mLanguageService.getString(R.string.submitThird)
            mCancelButton.text = mLanguageService.getString(R.string.cancelThird)
        } else {
            mSubmitButton.text = mLanguageService.getString(R.string.submit)
            mCancelButton.text = mLanguageService.getString(R.string.cancel)
        }
    }

    override fun setView() {
        setContentView(R.layout.activity_consent_settings)
        window.setBackgroundDrawableResource(R.drawable.background)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ServiceLocatorComponent).inject(this)
        // The builder receives this activity as its view only after the @Inject fields above have
        // been filled.
        mSettingBuilder.addView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each emitted count arrives on the main thread and is reported only while the page at
        // index 1 is current (see trackTabCount).
        mCountDisposable = mConsentModelStream.source
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { count -> trackTabCount(this, count) }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops counts from reaching an activity that is being
        // torn down.
        mCountDisposable?.dispose()
        mCountDisposable = null
        super.onDestroy()
    }

    override fun setPagerAdapter(pagerAdapter: ConsentSettingsRouter.ConsentSettingsAdapter) {
        this.pagerAdapter = pagerAdapter
        mViewPager.adapter = pagerAdapter
        mViewPager.addOnPageChangeListener(pageChangeListener)
        mToolbar.setUpTabs(mViewPager)
        // Tabs are matched by translated title, not by index. With OPEN_TAB set to CONSENTS and
        // titles ["Notifications", "Consents"], the loop selects tab 1. Without the extra,
        // getStringExtra returns null, no branch matches and the pager keeps its default page.
        for (i in 0 until pagerAdapter.count) {
            if (CONSENTS == intent.getStringExtra(OPEN_TAB) && mLanguageService.getString(R.string.consentsTab) == pagerAdapter.getPageTitle(i)) {
                val tabLayout: TabLayout = mToolbar.findViewById<AppTabLayout>(CoreR.id.tabLayout)
                val tab = tabLayout.getTabAt(i)
                // Throws if the toolbar's tab layout holds fewer tabs than the adapter has pages.
                tab!!.select()
            } else if (NOTIFICATIONS == intent.getStringExtra(OPEN_TAB) && mLanguageService.getString(R.string.notificationsTab) == pagerAdapter.getPageTitle(i)) {
                val tabLayout: TabLayout = mToolbar.findViewById<AppTabLayout>(CoreR.id.tabLayout)
                val tab = tabLayout.getTabAt(i)
                tab!!.select()
            }
        }
    }

    override fun addDummyTabs() {
        val existingTabLayout: TabLayout = mToolbar.findViewById<AppTabLayout>(CoreR.id.tabLayout)
        // Placeholder tabs are added only while the layout holds no tabs at all, for example
        // before setPagerAdapter has set up the real ones.
        if (existingTabLayout.tabCount != 0) return
        mToolbar.setUpDummyTabs(listOf(
                mLanguageService.getString(R.string.notificationsTab).toString(),
                mLanguageService.getString(R.string.consentsTab).toString()))
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            var pageName = pagerAdapter!!.tabNames[position]
            // Page 0 is tracked at once. Any other page is tracked here only if the count is
            // already known; otherwise trackTabCount reports it later, when the stream emits.
            if (position == 0) {
                mLazyLoadAnalyticsUtil.get().trackScreen(this@ConsentSettingsActivity, pageName, AnalyticsEvent())
            } else {
                // -1 means the consent count is not known yet
                val count = mConsentModelStream.source.value!!
                if (count != -1) {
                    val countEvent = AnalyticsEvent()
                    countEvent.params.put("count", count)
                    mLazyLoadAnalyticsUtil.get().trackScreen(this@ConsentSettingsActivity, pageName, countEvent)
                }
            }
            val event = AnalyticsEvent()
            // The analytics label comes from tabLabels, while screen tracking above uses tabNames
            // for the same position.
            pageName = pagerAdapter!!.tabLabels[position]
            event.params.put("label", pageName)
            mLazyLoadAnalyticsUtil.get().track("switch_tab_on_notifications_and_consents", event)
            val fragment = pagerAdapter!!.getItem(position) as BaseConsentFragment
            // The form is read before reset. The dimmed state is read after reset, so it reflects
            // the fragment's reset state.
            val form = fragment.mPresenter.getForm()
            fragment.mPresenter.reset()
            setDimmed(fragment.mPresenter.isDimmed())
            // With the flag on, submit accepts all consents and cancel dismisses the fragment.
            // Otherwise the form binds the submit button and cancel advances the presenter through
            // onNextPressed.
            if (mSettingCmsSettingsProvider.settingSettings.isConsentThirdVersionEnabled) {
                mSubmitButton.text = mLanguageService.getString(R.string.submitThird)
                mCancelButton.text = mLanguageService.getString(R.string.cancelThird)
                mSubmitButton.setOnClickListener { handleSubmitClick(this@ConsentSettingsActivity, fragment) }
                mCancelButton.setOnClickListener { handleCancelClick(this@ConsentSettingsActivity, fragment) }
            } else {
                mSubmitButton.text = mLanguageService.getString(R.string.submit)
                mCancelButton.text = mLanguageService.getString(R.string.cancel)
                form.bind(mSubmitButton)
                mCancelButton.setOnClickListener { notifyFragmentChanged(fragment) }
            }
            // Asks the adapter about the page being left, then records the new current item for
            // the next change.
            pagerAdapter!!.canLeave(selectedTab)
            selectedTab = mViewPager.currentItem
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Content and shimmer placeholder are always shown one at a time, and the shimmer animations
     * run only while the placeholder is visible.
     */
    override fun setLoading(isLoading: Boolean) {
        mContentContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
        mLoadingContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (isLoading) {
            mShimmerView.startShimmer()
            mShimmerViewDescriptionText.startShimmer()
        } else {
            mShimmerView.stopShimmer()
            mShimmerViewDescriptionText.stopShimmer()
        }
    }

    override fun onBackPressed() {
        // Before an adapter is set or the pager is bound, back behaves normally. Afterwards, back
        // closes the screen only when canLeave approves the current page, and is otherwise
        // consumed.
        if (pagerAdapter != null && this::mViewPager.isInitialized) {
            if (pagerAdapter!!.canLeave(mViewPager.currentItem)) {
                super.onBackPressed()
            }
            return
        }
        super.onBackPressed()
    }

    override fun getSubmitButton(): SubmitButton {
        return mSubmitButton
    }

    override fun setContinueEnabled(enabled: Boolean) {
        mCancelButton.isEnabled = enabled
    }

    override fun setCheckboxesVisible(visible: Boolean) {
        mSubmitButton.isEnabled = visible
    }

    override fun showLoadingState() {
        mCancelButton.setProgress(100)
    }

    override fun hideLoadingState() {
        if (mSettingCmsSettingsProvider.settingSettings.isConsentThirdVersionEnabled) {
            mSubmitButton.text = mLanguageService.getString(R.string.submitThird)
            mCancelButton.text = mLanguageService.getString(R.string.cancelThird)
        } else {
            mSubmitButton.text = mLanguageService.getString(R.string.submit)
            mCancelButton.text = mLanguageService.getString(R.string.cancel)
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is BaseConsentFragment) {
            fragment.setConsentView(this)
            // The same intent flag decides whether attached fragments get this activity as a
            // checker, and it is also the answer isAllAccepted gives them.
            if (intent.getBooleanExtra("isFromTariffMarketingApproval", false)) fragment.setConsentChecker(this)
        }
    }

    override fun resetSelection() {
        // Replays the selection logic for page 1 when the screen was opened on consents, and for
        // page 0 otherwise, rebinding the buttons without moving the pager.
        if (CONSENTS == intent.getStringExtra(OPEN_TAB)) pageChangeListener.onPageSelected(1) else pageChangeListener.onPageSelected(0)
    }

    override fun setDimmed(isDimmed: Boolean) {
        // The bottom buttons are visible only while the dimmed state is true.
        mBottomContainer.visibility = if (isDimmed) View.VISIBLE else View.GONE
        mContainer.setBackgroundResource(if (isDimmed) R.drawable.background else R.drawable.background_dimmed)
    }

    override fun logScreenName() {}

    override fun isAllAccepted(): Boolean {
        return intent.getBooleanExtra("isFromTariffMarketingApproval", false)
    }

    companion object {

        // Reports the consent count only while the consents tab is shown
        private fun trackTabCount(activity: ConsentSettingsActivity, counter: Int?) {
            // Reading currentItem needs the pager already bound, which holds once the adapter
            // check passes, since setPagerAdapter uses the pager.
            if (activity.pagerAdapter != null && activity.mViewPager.currentItem == 1) {
                val pageName = activity.pagerAdapter!!.tabNames[1]
                val event = AnalyticsEvent()
                event.params.put("count", counter)
                activity.mLazyLoadAnalyticsUtil.get().trackScreen(activity, pageName, event)
            }
        }

        private fun handleSubmitClick(activity: ConsentSettingsActivity, fragment: BaseConsentFragment) {
            // Progress starts on the submit button before the fragment is asked to accept
            // everything.
            activity.mSubmitButton.setProgress(1)
            fragment.acceptAllConsents()
        }

        private fun handleCancelClick(activity: ConsentSettingsActivity, fragment: BaseConsentFragment) {
            activity.mCancelButton.setProgress(1)
            // Dismissal waits 500 ms after the cancel button starts its progress.
            Handler().postDelayed({ fragment.dismiss() }, 500L)
        }

        private fun notifyFragmentChanged(fragment: BaseConsentFragment) {
            fragment.mPresenter.onNextPressed()
        }

        /**
         * OPEN_TAB is the intent extra key. setPagerAdapter and resetSelection compare its value
         * against CONSENTS or NOTIFICATIONS.
         */
        val OPEN_TAB = "openTab"
        val CONSENTS = "CONSENTS"
        val NOTIFICATIONS = "NOTIFICATIONS"
    }

}
