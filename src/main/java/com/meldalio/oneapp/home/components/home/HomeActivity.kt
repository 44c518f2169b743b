/*
 * Hosts the home screen: it swaps tab fragments in one content container and drives a collapsing
 * header whose toolbar height, background offset, salutation text and content position follow
 * scroll events from the shown fragment. navigateTo and onResume apply the same chrome for the
 * fragment that is, or is about to become, the primary navigation fragment: the title, the icons,
 * the logout or cancel action, the gift and notification header, the help screen and the scroll
 * handler. measureToolbarLayout caches the pixel positions that expandHeader, collapseHeader and
 * the handler from createScrollHandler use. Each expand or collapse records its state per fragment
 * title in a map that survives recreation through the saved instance state.
 */
package com.meldalio.oneapp.home.components.home

import android.content.IntentSender
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.menuinterface.entity.ShortcutMenuItem
import java.util.HashMap
import app.core.ActionIconFragment
import app.core.ActionableFragment
import app.core.ApiClientFactory
import app.core.BaseHomeFragment
import app.core.ConfirmDialog
import androidx.core.content.ContextCompat
import app.core.R as CoreR
import app.core.EventConsumer
import app.core.HelpAwareFragment
import app.core.HelpScreen
import app.core.HomeBuilder
import app.core.HomeComponent
import app.core.HomeInteractor
import app.core.HomeNavigator
import app.core.HomePresenter
import app.core.HomeTag
import javax.inject.Inject
import app.core.Labeled
import app.core.Logger
import app.core.MenuContract
import app.core.MenuSettingsPresenterImpl
import app.core.NavIconListener
import app.core.NotificationIconHolder
import app.core.R
import app.core.ResolutionRequest
import app.core.ResolvableStatus
import app.core.SalutationFragment
import app.core.HomeScrollHandler
import app.core.ErrorContract
import app.core.ServiceEvent
import app.core.ServiceLocator

/**
 * Acts both as the menu presenter's view-side contract and as the host that the presenter and
 * fragments call back into. The injected fields are lateinit, so the inject call in initPresenter
 * must happen before onCreate reads mEnvironment or mGlobalSettingProvider.
 */
class HomeActivity : BaseActivity<MenuContract.MenuSettingsView>(), MenuContract.MenuPresenter, Labeled, EventConsumer, HelpScreen {

    @Inject
    lateinit var mGlobalSettingProvider: IGlobalSettingsProvider

    @Inject
    lateinit var mHomeBuilder: HomeBuilder

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mEnvironment: ApiClientFactory

    /**
     * Kept so the dismiss runnable built in showLogoutDialog can close the same dialog instance
     * later.
     */
    private var logoutDialog: ConfirmDialog? = null
    /**
     * Lowercased menu item of the fragment that was on top before the last navigation; getLabel
     * returns it, and it is saved and restored under "LastFragmentName".
     */
    private var lastFragmentName: String? = null
    /**
     * Set by navigateTo and onResume; expandHeader and collapseHeader check isInitialized before
     * using it, because on the first onCreate no fragment has been assigned yet.
     */
    private lateinit var currentFragment: BaseHomeFragment<*>
    /**
     * Pixel positions and heights filled in by measureToolbarLayout; they stay 0 until it runs,
     * and the content values depend on view heights that are only correct after layout.
     */
    private var collapsedContentY: Int = 0
    private var collapsedToolbarHeight: Int = 0
    private var expandedContentY: Int = 0
    private var expandedToolbarHeight: Int = 0
    private var expandedHeaderY: Int = 0
    private var collapsedHeaderY: Int = 0
    /**
     * Holder for the notification header inflated in updateGiftIcon; setNotificationCount does
     * nothing while it is null.
     */
    private var notificationIcon: NotificationIconHolder? = null
    /**
     * Maps a fragment's title string to true when its header was last collapsed. The same string
     * is used as the fragment tag, so fragments with equal titles share one entry.
     */
    private var fragmentToolbarCollapsedStates = HashMap<String, Boolean>()

    /**
     * Null means nothing was restored from saved state, so onResume skips pushing the value to the
     * presenter.
     */
    private var billingMenuVisible: Boolean? = null
    private var billingWidgetCardVisible: Boolean? = null

    /**
     * Forwards only the event payload to the presenter, which decides what to do with it.
     */
    override fun onEvent(event: Any) {
        event as ServiceEvent
        mPresenter.handleEvent(event.payload)
    }

    /**
     * Example: 5 shows "5" with the badge visible, 150 shows "99+", and 0 writes "0" but hides the
     * badge container.
     */
    override fun setNotificationCount(notificationCount: Int) {
        notificationIcon?.let {
            var strCount: String = String.format("%d", notificationCount)
            if (notificationCount > 99) {
                strCount = "99+"
            }
            it.iconView.findViewById<TextView>(CoreR.id.notification_number).text = strCount
            it.iconView.findViewById<View>(CoreR.id.notification_number_container).visibility = if (notificationCount > 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Left as a no-op so this screen logs no screen name of its own.
     */
    override fun logScreenName() { /* Do nothing. */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the values written by onSaveInstanceState; the keys must match those in that
        // method. Missing keys leave the field defaults, such as null flags and an empty map.
        savedInstanceState?.run {
            if (containsKey("LastFragmentName")) {
                lastFragmentName = getString("LastFragmentName")
            }
            if (containsKey("BillingMenuVisibility")) {
                billingMenuVisible = getBoolean("BillingMenuVisibility")
            }
            if (containsKey("BillingWidgetCardVisibility")) {
                billingWidgetCardVisible = getBoolean("BillingWidgetCardVisibility")
            }
            if (containsKey("FragmentToolbarCollapsedStates")) {
                fragmentToolbarCollapsedStates = getSerializable("FragmentToolbarCollapsedStates") as HashMap<String, Boolean>
            }
        }
        // The restored fields are set before super.onCreate runs.
        super.onCreate(savedInstanceState)
        // The router area's builder (provideHomeGatewayIntent) opens the home screen on the router dashboard,
        // after the presenter has opened the menu item the emitter last kept (posted before this).
        if (savedInstanceState == null && intent.hasExtra("HomeGateway.AfterSetup")) {
            window.decorView.post { navigateTo(com.meldalio.oneapp.homegateway.components.hgwdashboard.HgwDashboardFragment()) }
        }

        // Only the night bits of uiMode are compared, so dark mode is true just when the
        // configuration reports UI_MODE_NIGHT_YES.
        val isDarkMode: Boolean = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        // There are three outcomes. For other environments with the theme flag on, only the
        // holiday animation matching light or dark is shown. For other environments with the flag
        // off, only the regular animation matching the mode is shown. For this environment, all
        // four animations are hidden and only the toolbar background still depends on the flag.
        val themeAvailable = mEnvironment.getEnvironmentName() != "HEYAH"
        if (themeAvailable) {
            val themeEnabled = mGlobalSettingProvider.getGlobalSettings().enableChristmasTheme()
            if (themeEnabled) {
                findViewById<LottieAnimationView>(R.id.lottie_animation).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottie_animation_dark).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottie_animation_holidays).visibility = if (isDarkMode) View.GONE else View.VISIBLE
                findViewById<LottieAnimationView>(R.id.lottie_animation_holidays_dark).visibility = if (isDarkMode) View.VISIBLE else View.GONE
                findViewById<LinearLayout>(R.id.lin_toolbar_bg).background = ContextCompat.getDrawable(viewContext, R.drawable.overview_icon)
            } else {
                findViewById<LottieAnimationView>(R.id.lottie_animation).visibility = if (isDarkMode) View.GONE else View.VISIBLE
                findViewById<LottieAnimationView>(R.id.lottie_animation_dark).visibility = if (isDarkMode) View.VISIBLE else View.GONE
                findViewById<LottieAnimationView>(R.id.lottie_animation_holidays).visibility = View.GONE
                findViewById<LottieAnimationView>(R.id.lottie_animation_holidays_dark).visibility = View.GONE
                findViewById<LinearLayout>(R.id.lin_toolbar_bg).background = ContextCompat.getDrawable(viewContext, R.drawable.topup_icon)
            }
        } else {
            findViewById<LottieAnimationView>(R.id.lottie_animation).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.lottie_animation_dark).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.lottie_animation_holidays).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.lottie_animation_holidays_dark).visibility = View.GONE
            val christmasEnabled = mGlobalSettingProvider.getGlobalSettings().enableChristmasTheme()
            if (christmasEnabled) {
                findViewById<LinearLayout>(R.id.lin_toolbar_bg).background = ContextCompat.getDrawable(viewContext, R.drawable.home_icon)
            } else {
                findViewById<LinearLayout>(R.id.lin_toolbar_bg).background = ContextCompat.getDrawable(viewContext, R.drawable.settings_icon)
            }
        }

        // Run once right away so the offsets have values, even if view heights are still 0 at this
        // point.
        measureToolbarLayout()

        val view: View = findViewById<CoordinatorLayout>(R.id.coordinator)

        // If the coordinator is already laid out with no pending layout, the heights are final and
        // can be measured now. Otherwise a listener waits for the first layout change and removes
        // itself, so the measuring happens only once.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            measureToolbarLayout()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, p1: Int, p2: Int, p3: Int, p4: Int, p5: Int, p6: Int, p7: Int, p8: Int) {
                    view.removeOnLayoutChangeListener(this)
                    measureToolbarLayout()
                }
            })
        }

        // Puts the salutation and content at their expanded positions using whatever offsets are
        // cached at this moment.
        expandHeader()

        // The click only records an analytics event; it does not navigate.
        findViewById<ImageView>(R.id.notification_item).setOnClickListener {
            mLazyLoadAnalyticsUtil.get().track("clicks_on_t")
        }

        if (mEnvironment.getEnvironmentName() != "HEYAH") {
            findViewById<ImageView>(R.id.notification_item).setImageDrawable(ContextCompat.getDrawable(viewContext, R.drawable.bills_icon))
        } else {
            findViewById<ImageView>(R.id.notification_item).setImageDrawable(ContextCompat.getDrawable(viewContext, R.drawable.menu_icon))
        }
    }

    // region - handle animations on the header and content

    private fun expandHeader() {
        // The salutation is fully shown at its expanded position, and the state is recorded as not
        // collapsed for the current fragment's title.
        findViewById<TextView>(R.id.header_toolbar_salutation).y = expandedHeaderY.toFloat()
        findViewById<TextView>(R.id.header_toolbar_salutation).alpha = 1.0f
        findViewById<TextView>(R.id.header_toolbar_salutation).requestLayout()
        findViewById<LinearLayout>(R.id.content_container).y = expandedContentY.toFloat()
        if (::currentFragment.isInitialized) {
            fragmentToolbarCollapsedStates[currentFragment.getTitle(mLanguageService).toString()] = false
        }
    }

    private fun collapseHeader() {
        // Mirrors expandHeader: the salutation is hidden via alpha 0, the content moves to its
        // collapsed position, and true is stored under the current title.
        findViewById<TextView>(R.id.header_toolbar_salutation).y = collapsedHeaderY.toFloat()
        findViewById<TextView>(R.id.header_toolbar_salutation).alpha = 0.0f
        findViewById<LinearLayout>(R.id.content_container).y = collapsedContentY.toFloat()
        if (::currentFragment.isInitialized) {
            fragmentToolbarCollapsedStates[currentFragment.getTitle(mLanguageService).toString()] = true
        }
    }

    /**
     * Example: with collapsedToolbarHeight 80, a content height of 600 and a toolbar_height of
     * 112, collapsedContentY = 40 - 300 - 56 = -316. expandedContentY is the salutation height
     * plus menu_padding.
     */
    private fun measureToolbarLayout() {
        // cache expanded and collapsed toolbar heights
        expandedToolbarHeight = viewContext.resources.getDimensionPixelSize(R.dimen.item_spacing)
        collapsedToolbarHeight = viewContext.resources.getDimensionPixelSize(R.dimen.icon_size)

        // cache collapsed content transition distance
        collapsedContentY = collapsedToolbarHeight / 2 - findViewById<LinearLayout>(R.id.content_container).height / 2 - viewContext.resources.getDimensionPixelSize(R.dimen.toolbar_height) / 2

        // cache expanded content transition distance
        expandedContentY = (findViewById<TextView>(R.id.header_toolbar_salutation).height + viewContext.resources.getDimensionPixelSize(R.dimen.menu_padding))

        expandedHeaderY = viewContext.resources.getDimensionPixelSize(R.dimen.menu_padding)
    }

    /**
     * Every call returns a new handler object. It reads the cached offsets each time it runs, so
     * values re-measured after creation still take effect.
     */
    override fun createScrollHandler(): HomeScrollHandler? {

        // Background travel is half the scroll distance, which also doubles the scroll range over
        // which the background moves.
        val fillRatioScroll: Float = 0.5f
        return object : HomeScrollHandler {
            /**
             * scrollY is the fragment's scroll offset; scrollState 1 takes the downward branch and
             * any other value the upward one. showHeader is subtracted from the current salutation
             * and content y, so the delta accumulates from their present positions.
             */
            override fun onScroll(scrollY: Int, scrollState: Int, showHeader: Int) {
                val toolbar = getToolbar()!!
                // The toolbar height is changed through its layout params, which are assigned back
                // so the new height is laid out.
                val toolbarParams = toolbar.layoutParams as CoordinatorLayout.LayoutParams
                val toolbarBackgroundParams = findViewById<LinearLayout>(R.id.lin_toolbar_bg).layoutParams as CoordinatorLayout.LayoutParams
                val actualHeight2: Float
                val expandingPoint: Float
                // At the top the header snaps to expanded first, and the branches below may then
                // move it again.
                if (scrollY == 0) {
                    expandHeader()
                }

                // scroll distance after which the toolbar background stops moving
                expandingPoint = (expandedToolbarHeight - collapsedToolbarHeight) / fillRatioScroll

                actualHeight2 = scrollY.toFloat() * (fillRatioScroll)
                val collapsePoint2 = expandedToolbarHeight

                if (scrollState == 1) {
                    // if user is scrolling down

                    if (scrollY <= expandedToolbarHeight) {
                        // The toolbar shrinks one pixel per scrolled pixel but never below the
                        // collapsed height. Example: scrollY 50 gives 150, and scrollY 150 gives
                        // 50, which is clamped to 80.
                        val height = collapsePoint2 - scrollY
                        toolbarParams.height = if (height <= collapsedToolbarHeight) collapsedToolbarHeight else height
                        toolbar.layoutParams = toolbarParams
                    } else {
                        toolbarParams.height = collapsedToolbarHeight
                        toolbar.layoutParams = toolbarParams
                    }

                    if (scrollY <= expandingPoint) {
                        // The background moves up by half the scroll, limited so its bottom edge
                        // stops at the collapsed toolbar height. Example: scrollY 100 gives y =
                        // -50, unless -bgHeight + 80 is higher.
                        findViewById<LinearLayout>(R.id.lin_toolbar_bg).y = maxOf(0f - toolbarBackgroundParams.height + collapsedToolbarHeight, 0f - actualHeight2)
                        Logger.log("HomeActivity, content_container.y :: current : ${findViewById<LinearLayout>(R.id.content_container).y} ")
                        // maxOf stops the content and the salutation from moving above their
                        // collapsed positions.
                        findViewById<LinearLayout>(R.id.content_container).y = maxOf(collapsedContentY.toFloat(), findViewById<LinearLayout>(R.id.content_container).y - showHeader)
                        Logger.log("HomeActivity, content_container :: set - y : ${findViewById<LinearLayout>(R.id.content_container).y} ")
                        findViewById<TextView>(R.id.header_toolbar_salutation).y = maxOf(collapsedHeaderY.toFloat(), findViewById<TextView>(R.id.header_toolbar_salutation).y - showHeader)
                    } else {
                        findViewById<LinearLayout>(R.id.lin_toolbar_bg).y = 0f - toolbarBackgroundParams.height + collapsedToolbarHeight
                        collapseHeader()
                    }
                } else {
                    // if user is scrolling up
                    val expandingPoint2 = expandedToolbarHeight - collapsedToolbarHeight

                    if (scrollY <= expandingPoint2) {
                        // Example: with 200 and 80, expandingPoint2 is 120, and scrollY 30 gives a
                        // height of 80 + 90 = 170. The height is capped at the expanded 200 when
                        // scrollY is 0.
                        val height = collapsedToolbarHeight + (expandingPoint2 - scrollY)
                        toolbarParams.height = if (height >= expandedToolbarHeight) expandedToolbarHeight else height
                        toolbar.layoutParams = toolbarParams
                    }

                    // While the scroll is within the content's full travel distance, the content
                    // and salutation move by the delta, and minOf keeps them from passing their
                    // expanded positions. Past that distance the header stays collapsed.
                    if (scrollY <= expandedContentY - collapsedContentY) {
                        Logger.log("HomeActivity, content_container.y :: current : ${findViewById<LinearLayout>(R.id.content_container).y} ")
                        findViewById<LinearLayout>(R.id.content_container).y = minOf(expandedContentY.toFloat(), findViewById<LinearLayout>(R.id.content_container).y - showHeader)
                        Logger.log("HomeActivity, content_container :: set - y : ${findViewById<LinearLayout>(R.id.content_container).y} ")
                        findViewById<TextView>(R.id.header_toolbar_salutation).y = minOf(expandedHeaderY.toFloat(), findViewById<TextView>(R.id.header_toolbar_salutation).y - showHeader)
                    } else {
                        collapseHeader()
                    }

                    if (scrollY <= expandingPoint) {
                        // This simplifies to max(-bgHeight + collapsed, -scrollY / 2). Example:
                        // with a background height of 300, collapsed 80 and scrollY 100, y = -220
                        // + max(0, 170) = -50, the same as the downward branch.
                        findViewById<LinearLayout>(R.id.lin_toolbar_bg).y = 0f - toolbarBackgroundParams.height + collapsedToolbarHeight + maxOf(0f, toolbarBackgroundParams.height - collapsedToolbarHeight - actualHeight2)
                    } else {
                        findViewById<LinearLayout>(R.id.lin_toolbar_bg).y = 0f - toolbarBackgroundParams.height + collapsedToolbarHeight
                    }
                }

                // Both directions end with the fade being recomputed from the absolute scroll
                // offset.
                updateHeaderAlpha(scrollY.toFloat(), expandedContentY - collapsedContentY)
            }
        }
    }

    /**
     * Example: with a collapse range of 300, scrollY 150 gives alpha 0.5, and scrollY 300 or more
     * gives 0.
     */
    private fun updateHeaderAlpha(scrollY: Float, collapseRange: Int) {
        val distanceRange: Float = collapseRange.toFloat()
        val fadePoint = scrollY / distanceRange
        val fadedValue = minOf(fadePoint, 1f)

        findViewById<TextView>(R.id.header_toolbar_salutation).alpha = 1.0f - fadedValue
    }

    override fun getShortcutMenuItem(): ShortcutMenuItem? {
        // Without the "AppShortcut" extra the result is null; when it is present, the extra is
        // parsed as JSON into a ShortcutMenuItem.
        val extra = intent.getStringExtra("AppShortcut") ?: return null

        return mGson.fromJson(extra, ShortcutMenuItem::class.java)
    }

    /**
     * The menuList view carries the logout action and the root view carries the cancel action.
     * Only ActionableFragment instances with a non-null action type change them, and other
     * fragments get both hidden with their listeners cleared.
     */
    private fun updateLogoutVisibility(fragment: BaseHomeFragment<*>) {

        if (fragment is ActionableFragment) {
            fragment.actionType?.let { action ->
                when (action) {
                    // Both views start hidden. The root click cancels through the presenter and
                    // hides root again, and root is made visible elsewhere, as in hideProgress.
                    ActionableFragment.ActionType.CANCEL -> {
                        findViewById<LinearLayout>(R.id.menuList).visibility = View.GONE
                        findViewById<TextView>(R.id.root).visibility = View.GONE

                        findViewById<TextView>(R.id.root).setOnClickListener {
                            mPresenter.cancel()
                            findViewById<TextView>(R.id.root).visibility = View.GONE
                        }
                    }
                    // Logout is offered through menuList, which opens the confirmation dialog when
                    // clicked.
                    ActionableFragment.ActionType.LOGOUT -> {
                        findViewById<LinearLayout>(R.id.menuList).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.root).visibility = View.GONE

                        findViewById<LinearLayout>(R.id.menuList).setOnClickListener {
                            showLogoutDialog()
                        }
                    }
                    else -> {
                    }
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.menuList).setOnClickListener(null)
            findViewById<TextView>(R.id.root).setOnClickListener(null)

            findViewById<LinearLayout>(R.id.menuList).visibility = View.GONE
            findViewById<TextView>(R.id.root).visibility = View.GONE

        }
    }

    private fun showLogoutDialog() {
        // The runnable reads logoutDialog when it runs, not when it is built, so it closes the
        // dialog assigned below.
        val dismissAction = Runnable {
            logoutDialog?.dismiss()
        }

        val logoutView = mPresenter.createLogoutView(dismissAction)
        // An ErrorContract view is tied to this activity's lifecycle observable before being
        // shown.
        if (logoutView is ErrorContract) {
            logoutView.bindToLifecycle(getLifecycleObservable())
        }

        val confirm = ConfirmDialog.Builder(this).apply {
            customView = logoutView
            // Touching outside the dialog does not cancel it; it closes only through the dismiss
            // action given to the presenter.
            cancelOnTouchOutside = false
        }.build()

        logoutDialog = confirm
        logoutDialog?.show()
    }

    /**
     * A null button leaves the container as it is. A non-null one replaces whatever is in
     * loyalty_item, the same container updateGiftIcon fills.
     */
    override fun setHelpButton(helpButton: View?) {
        if (helpButton != null) {
            findViewById<FrameLayout>(R.id.loyalty_item).removeAllViews()
            findViewById<FrameLayout>(R.id.loyalty_item).addView(helpButton)
            findViewById<FrameLayout>(R.id.loyalty_item).invalidate()
        }
    }

    /**
     * A null fragment changes nothing. For an ActionableFragment exactly one of title and
     * notification icon is visible; for any other fragment only the title is.
     */
    private fun updateIconVisibility(fragment: BaseHomeFragment<*>?) {
        fragment?.run {
            if (this is ActionableFragment) {
                findViewById<SingleLineTextView>(R.id.header_toolbar_title).visibility = if (!this.isIconVisible) View.VISIBLE else View.GONE
                findViewById<ImageView>(R.id.notification_item).visibility = if (this.isIconVisible) View.VISIBLE else View.GONE
            } else {
                findViewById<SingleLineTextView>(R.id.header_toolbar_title).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.notification_item).visibility = View.GONE
            }
        }
    }

    override fun showTitledFragment(title: CharSequence?, fragment: BaseHomeFragment<*>?) {

        @Suppress("name_shadowing")
        val fragment: BaseHomeFragment<*>? = fragment ?: supportFragmentManager.primaryNavigationFragment as? BaseHomeFragment<*>

        if (fragment != null) {
            // Only a SalutationFragment with a non-null title shows text; every other case clears
            // the salutation.
            if (fragment is SalutationFragment) {
                if (title != null) {
                    findViewById<TextView>(R.id.header_toolbar_salutation).text = title
                } else {
                    findViewById<TextView>(R.id.header_toolbar_salutation).text = ""
                }

            } else {
                findViewById<TextView>(R.id.header_toolbar_salutation).text = ""
            }
        } else {
            findViewById<TextView>(R.id.header_toolbar_salutation).text = ""
        }
    }

    /**
     * Re-applies the chrome that navigateTo sets up, for the fragment already primary, such as
     * after returning to the screen or after recreation. It also re-attaches this activity's
     * listeners and a new scroll handler to that fragment.
     */
    override fun onResume() {
        super.onResume()

        val fragment = supportFragmentManager.primaryNavigationFragment as? BaseHomeFragment<*>
        if (fragment != null) {
            // Assigned here so expandHeader and collapseHeader can key the state map by this
            // fragment's title.
            currentFragment = fragment

            updateIconVisibility(fragment)
            updateLogoutVisibility(fragment)

            if (fragment is ActionIconFragment) {
                fragment.setIconListener(object : NavIconListener {
                    override fun setIconResource(resource: Int) {
                        findViewById<ImageView>(R.id.img_action).setImageResource(resource)
                    }

                    override fun setIconVisible(show: Boolean) {
                        findViewById<ImageView>(R.id.img_action).visibility = if (show) View.VISIBLE else View.GONE
                    }

                    override fun setIconClick(r: Runnable) {
                        findViewById<ImageView>(R.id.img_action).setOnClickListener { r.run() }
                    }
                })
            }

            if (fragment is HelpAwareFragment) {
                fragment.setHelpScreen(this)
            }

            val menuTitle = getFragmentTitle(fragment)
            findViewById<SingleLineTextView>(R.id.header_toolbar_title).text = menuTitle

            showTitledFragment(mPresenter.getTitle(), fragment)

            updateGiftIcon(fragment)

            currentFragment.scrollHandler = createScrollHandler()
        }
        // The restored flags are passed to the presenter on every resume, even when no home
        // fragment is primary.
        billingMenuVisible?.let { mPresenter.setToolbarVisible(it) }
        billingWidgetCardVisible?.let { mPresenter.setEnabled(it) }
    }

    private fun getFragmentTitle(fragment: BaseHomeFragment<*>): CharSequence {
        // With the holiday theme on, a SalutationFragment shows a fixed title string instead of
        // its own.
        if (fragment is SalutationFragment && mGlobalSettingProvider.getGlobalSettings().enableChristmasTheme()) {
            return mLanguageService.getString(R.string.christmas_title)
        }
        return fragment.getTitle(mLanguageService)
    }

    override fun alertContainerView(): AlertContainerView = this.findViewById(R.id.alert_container_view)

    // region - navigation

    override fun navigateTo(fragment: BaseHomeFragment<*>) {
        // Assigned first, so the state-map lookups below use the incoming fragment's title.
        currentFragment = fragment
        val topFragment = supportFragmentManager.primaryNavigationFragment as? BaseHomeFragment<*>

        Logger.log("HA-changeFragment()::  top fragment is - $topFragment")

        topFragment?.run {
            // The outgoing top fragment's menu item, lowercased, becomes the label returned by
            // getLabel.
            lastFragmentName = this.getMenuItem().toString().toLowerCase()
        }

        // Listeners from the previous fragment are cleared, and updateLogoutVisibility below may
        // set new ones.
        findViewById<LinearLayout>(R.id.menuList).setOnClickListener(null)
        findViewById<TextView>(R.id.root).setOnClickListener(null)

        val transaction = supportFragmentManager.beginTransaction()
        // The title string serves as the fragment tag, so a fragment added earlier under the same
        // title is found and reused.
        val tag: String = fragment.getTitle(mLanguageService).toString()

        supportFragmentManager.primaryNavigationFragment?.run {

            Logger.log("HA-changeFragment():: fragment hidden is $this")
            transaction.hide(this)
        }

        var newFragment = supportFragmentManager.findFragmentByTag(tag)
        var shouldShowAnimationOnBottomMenu = false
        Logger.log("HA-changeFragment():: fragment is $newFragment with tag as $tag")

        // There are three cases: no fragment with this tag means the passed one is added; when the
        // presenter reports the toolbar visible for its tab, the old one is removed and the passed
        // one is added; otherwise the existing one is attached and shown.
        if (newFragment == null) {
            newFragment = fragment
            transaction.add(R.id.contentView, newFragment, tag)
            transaction.show(newFragment)
            Logger.log("HA-changeFragment()::  Fragment added $newFragment")
            shouldShowAnimationOnBottomMenu = true
        } else {

            if (mPresenter.isToolbarVisible(fragment.getSelectedTab())) {

                transaction.remove(newFragment)

                val newFragment: Fragment = fragment

                transaction.add(R.id.contentView, newFragment, tag)
                transaction.show(newFragment)
                Logger.log("HA-changeFragment()::  Fragment recreated forcefully $newFragment")

            } else {
                val fragToCast = newFragment as BaseHomeFragment<*>
                // Need to reinitialize scroll handler
                if (fragToCast.scrollHandler == null) {
                    fragToCast.scrollHandler = createScrollHandler()
                }
                transaction.attach(newFragment)
                transaction.show(newFragment)

                Logger.log("HA-changeFragment()::  Fragment shown is $newFragment")
            }
        }
        (newFragment as BaseHomeFragment<*>).scrolledDown = fragmentToolbarCollapsedStates[currentFragment.getTitle(mLanguageService).toString()] == true

        transaction.setReorderingAllowed(true)
        // The shown fragment becomes the primary one, which getCurrentFragment and onResume read.
        transaction.setPrimaryNavigationFragment(newFragment)

        val menuTitle = getFragmentTitle(fragment)
        findViewById<SingleLineTextView>(R.id.header_toolbar_title).text = menuTitle

        updateIconVisibility(fragment)

        updateLogoutVisibility(fragment)

        if (fragment is ActionIconFragment) {
            fragment.setIconListener(object : NavIconListener {
                override fun setIconResource(resource: Int) {
                    findViewById<ImageView>(R.id.img_action).setImageResource(resource)
                }

                override fun setIconVisible(show: Boolean) {
                    findViewById<ImageView>(R.id.img_action).visibility = if (show) View.VISIBLE else View.GONE
                }

                override fun setIconClick(r: Runnable) {
                    findViewById<ImageView>(R.id.img_action).setOnClickListener { r.run() }
                }
            })
        }

        // Asks the framework to rebuild the options menu for the newly shown fragment.
        invalidateOptionsMenu()

        showTitledFragment(mPresenter.getTitle(), fragment)

        updateGiftIcon(fragment)

        if (fragment is HelpAwareFragment) {
            fragment.setHelpScreen(this)
        }

        if (shouldShowAnimationOnBottomMenu) {
            // A new fragment starts at the top. A fresh handler fed scrollY 0 and no delta expands
            // the header and sets the toolbar to its expanded height. A reused fragment gets its
            // saved collapsed or expanded state back instead.
            createScrollHandler()?.onScroll(0, 1, 0)
        } else {
            if (fragmentToolbarCollapsedStates[currentFragment.getTitle(mLanguageService).toString()] == true) {
                collapseHeader()
            } else {
                expandHeader()
            }
        }

        // All chrome updates are made before the commit, which the framework executes
        // asynchronously afterwards.
        transaction.commit()
    }

    override fun getCurrentFragment(): BaseHomeFragment<*>? {
        // Returns null when no primary navigation fragment is set or it is not a BaseHomeFragment.
        val f = supportFragmentManager.primaryNavigationFragment

        if (f is BaseHomeFragment<*>) {
            return f as BaseHomeFragment<*>?
        }
        return null
    }

    override fun initMenu(navbarView: View) {
        // Any previous view in billing_switch is removed, so only the latest navbar view remains.
        findViewById<FrameLayout>(R.id.billing_switch).removeAllViews()
        findViewById<FrameLayout>(R.id.billing_switch).addView(navbarView)

        if (navbarView is ErrorContract) {
            navbarView.bindToLifecycle(getLifecycleObservable())
        }
    }

    override fun setView() {
        // Its own layout as the content: the base layout's toolbar and content container are not used.
        setContentView(layoutInflater.inflate(R.layout.item_layout, null))
        // The window gets its own background drawable, separate from the layout's.
        window.setBackgroundDrawable(getDrawable(R.drawable.default_icon))
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as HomeComponent).inject(this)
        (mHomeBuilder as HomeNavigator).apply {
            this@HomeActivity.setPresenter(HomePresenter(this@HomeActivity,
                    MenuSettingsPresenterImpl(cmsDataManager, menuDataManager, notificationDataManager, notificationModelStream, notificationSettingsProvider),
                    HomeInteractor(this@HomeActivity.viewContext, languageService, dashboardCards, billingNavigatorLazy, helpAndSupportBuilderLazy, serviceNavigatorLazy, topUpScreensLazy),
                    menuEventEmitter, languageService, logout))
        }
    }

    override fun onBackPressed() {
        // While the presenter reports it is not enabled, back presses are consumed without effect.
        if (!mPresenter.isEnabled) {
            return
        }
        super.onBackPressed()
    }

    private fun updateGiftIcon(fragment: BaseHomeFragment<*>) {
        if (fragment is HomeTag) {
            // A new header is inflated on every call, and notificationIcon is repointed at it so
            // setNotificationCount updates the visible one.
            val header: View = View.inflate(viewContext, R.layout.menu_layout, null)
            notificationIcon = NotificationIconHolder.getInstance(header, View.OnClickListener {
                mPresenter.openMenu()
            }, mGlobalSettingProvider.getGlobalSettings().enableChristmasTheme())

            mPresenter.createHeaderView()

            findViewById<FrameLayout>(R.id.loyalty_item).removeAllViews()
            findViewById<FrameLayout>(R.id.loyalty_item).addView(header)

            val giftsCheck2 = mGlobalSettingProvider.getGlobalSettings().giftOptions()
            // The gift icon appears only when gift options exist, display is on and the deep link
            // is non-empty; clicking it opens that link through the presenter.
            if (giftsCheck2 != null && giftsCheck2.displayGiftIcon() && !mGlobalSettingProvider.getGlobalSettings().giftOptions()?.giftIconDeepLink().isNullOrEmpty()) {
                findViewById<ImageView>(R.id.img_gift).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.img_gift).setOnClickListener {
                    mPresenter?.openUrl(mGlobalSettingProvider.getGlobalSettings().giftOptions()?.giftIconDeepLink())
                }
            } else {
                findViewById<ImageView>(R.id.img_gift).visibility = View.GONE
            }

        } else {
            findViewById<ImageView>(R.id.img_gift).visibility = View.GONE
            // Non-home fragments get no header, so the loyalty container is emptied.
            findViewById<FrameLayout>(R.id.loyalty_item).removeAllViews()
        }
    }

    override fun initToolbar() {
        // The toolbar is looked up as nullable, so a layout without it skips action bar setup.
        val toolbar = findViewById<Toolbar?>(R.id.overview_item)

        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener(null)
        }
    }

    public override fun onSaveInstanceState(savedInstanceState: Bundle) {

        super.onSaveInstanceState(savedInstanceState)

        savedInstanceState.putString("LastFragmentName", lastFragmentName)
        // These keys must match the ones read at the start of onCreate. Both billing flags are
        // saved from the presenter's current state rather than from the restored fields.
        savedInstanceState.putBoolean("BillingMenuVisibility", mPresenter.isVisible)
        savedInstanceState.putBoolean("BillingWidgetCardVisibility", mPresenter.isLoading)
        savedInstanceState.putSerializable("FragmentToolbarCollapsedStates", fragmentToolbarCollapsedStates)
    }
    // endregion

    override fun getLabel(): String? {
        return lastFragmentName
    }

    override fun getArguments(): Bundle? {
        // Exposes the launching intent's extras as this screen's arguments; it returns null when
        // the intent has none.
        return intent.extras
    }

    /**
     * Resolution is started with fixed codes. A SendIntentException is printed and not rethrown,
     * so callers get no failure signal.
     */
    fun resolveForResult(resolvableStatus: ResolvableStatus, request: ResolutionRequest) {
        try {
            resolvableStatus.startResolution(request, 1, this, 2)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }

    }

    /**
     * Same as resolveForResult but with different fixed codes passed to startResolution.
     */
    fun resolve(resolvableStatus: ResolvableStatus, request: ResolutionRequest) {
        try {
            resolvableStatus.startResolution(request, 0, this, 1)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }

    }

    override fun hideProgress() {
        findViewById<TextView>(R.id.root).visibility = View.VISIBLE
    }

    override fun showMessage(message: String) {
        // Removes the intent extra whose key equals the message text; nothing is displayed.
        intent?.removeExtra(message)
    }

    companion object
}
