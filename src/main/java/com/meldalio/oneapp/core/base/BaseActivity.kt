/*
 * Base for MVP screens: it wraps each screen layout in a shared frame, streams lifecycle events
 * and activity results to the presenter through Rx subjects, and hosts one bottom sheet at a time,
 * tracked in mAppBottomSheet. onCreate fixes the order: injection through initPresenter, layout
 * through setView, toolbar, the CREATE event, then a delayed screen-tracking call, a location read
 * and bottom-sheet restore. onResume and onPause register and unregister the alert display and act
 * on the reset and close flags. The in-app listener, made global in onCreate, turns self-handled
 * messages into a rating dialog wrapped in a confirm dialog.
 */
package com.meldalio.oneapp.core.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.google.android.gms.location.LocationServices
import com.huawei.hms.location.LocationServices as HuaweiLocationServices
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.data.cms.IGlobalSettingsProvider
import com.meldalio.oneapp.core.data.entity.FragmentInfo
import com.meldalio.oneapp.core.inappdialogs.rating.RatingDialog
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Action
import com.meldalio.oneapp.core.inappdialogs.rating.entity.ActionType
import com.meldalio.oneapp.core.inappdialogs.rating.entity.Rating
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheetCloseListener
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.core.ActivityResult
import app.core.AlertDisplay
import app.core.AlertManager
import app.core.AlertView
import app.core.AlertViewImpl
import app.core.AnalyticsTracker
import app.core.ApiClientFactory
import app.core.BottomSheetController
import app.core.BottomSheetFragment
import app.core.BottomSheetView
import app.core.ConfirmDialog
import app.core.CoreDataManager
import app.core.FeatureManager
import app.core.FocusClearer
import app.core.FragmentCallback
import app.core.GooglePayAvailability
import app.core.ViewPlacementUtil
import app.core.InAppListener
import app.core.InAppManager
import app.core.InAppMessage
import app.core.InAppStack
import app.core.KeyboardListener
import app.core.KeyboardVisibilityHelper
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.LifecycleObserver
import app.core.LocaleContextWrapper
import app.core.LocationHelper
import app.core.Logger
import app.core.MvpPresenter
import app.core.MvpView
import app.core.R
import app.core.RatingAdapterFactory
import app.core.RatingDialogListener
import app.core.ServiceLocator
import java.util.Locale
import java.util.Stack
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Screens extend this with their presenter type; the presenter must be set through setPresenter
 * before onResume runs, since checkPasscodeNeeded reads the lateinit mPresenter there and a read
 * before assignment throws.
 */
abstract class BaseActivity<P : MvpPresenter> : AppCompatActivity(), MvpView<P>,
    BottomSheetController, FragmentCallback, LifecycleObserver {

    /**
     * When a subclass returns false, showInAppMessage declines every in-app message for this
     * screen and returns false.
     */
    protected open fun showMoEInAppNativ(): Boolean {
        return true
    }

    /**
     * Hook run in onCreate after injection and before the layout is set; empty here.
     */
    protected open fun webViewLocaleChanges() {
    }

    /**
     * Hook run in onCreate just before setView, so a subclass can change window settings before
     * any content is inflated; empty here.
     */
    protected open fun screenCachingPrevention() {
    }

    open fun checkForOnGoingTransaction() {}

    /**
     * Created in onCreate on the main thread; showRatingDialog is posted through it so the dialog
     * is built there.
     */
    private lateinit var mHandler: Handler


    @Inject
    lateinit var mCoreDataManager: CoreDataManager

    @Inject
    lateinit var coreGlobalPreferences: FeatureManager
    lateinit var mPresenter: P

    /**
     * Binds the presenter to the lifecycle subject; being a BehaviorSubject, it replays the latest
     * event, so a presenter bound after CREATE still sees the current state.
     */
    override fun setPresenter(presenter: P) {
        mPresenter = presenter
        mPresenter.bindToLifecycle(getLifecycleObservable())
    }

    /**
     * FocusClearer object will be initialized on the method {@link #onCreate(Bundle)}
     */
    protected lateinit var mFocusClearer: FocusClearer
    /**
     * Each lifecycle callback pushes its event here before or after the framework call as the
     * ordering notes below describe; getLifecycleObservable exposes it.
     */
    protected var mLifecycleEvent: BehaviorSubject<LifecycleEvent> =
        BehaviorSubject.create<LifecycleEvent>()
    /**
     * Receives every onActivityResult; as a PublishSubject it does not replay, so results arriving
     * before a subscriber exists are lost to that subscriber.
     */
    protected var mActivityResultPublishSubject: PublishSubject<ActivityResult> =
        PublishSubject.create<ActivityResult>()
    /**
     * The bottom sheet this activity hosts; it counts as open only while its dialog is non-null,
     * and onCreate re-attaches it by tag after recreation.
     */
    protected var mAppBottomSheet: AppBottomSheet? = null
    /**
     * Set through resetHost; while true, every onResume emits true on mResetHostSubject, and
     * nothing in this class clears it.
     */
    protected var mResetHost: Boolean = false
    /**
     * Set through setCloseHost; onResume runs onCloseHostAction once and then clears it.
     */
    protected var mCloseHost: Boolean = false
    /**
     * Subclasses set this false to stop dispatchTouchEvent from clearing focus.
     */
    protected var mFocusClearerEnabled: Boolean = true
    protected var mErrorClassPublishSubject: PublishSubject<Class<*>> =
        PublishSubject.create<Class<*>>()
    /**
     * Subscription to the rating dialog's readiness subject; onDestroy disposes it if still
     * active.
     */
    private var mInAppRateDialogDisposable: Disposable? = null
    private var mScreenNameDisposable: Disposable? = null

    /**
     * Made the global in-app listener in onCreate; the self-handled callback leads to
     * showInAppMessage, while shown and closed forward to the overridable onInAppShown and
     * onInAppClosed hooks.
     */
    private val listener: InAppListener =
        object : InAppListener() {
            override fun onNavigation(inAppMessage: InAppMessage): Boolean {
                Logger.debug(
                    "OA-Debug : onNavigation : "
                            + javaClass.simpleName
                )
                return super.onNavigation(inAppMessage)
            }

            override fun onClosed(inAppMessage: InAppMessage) {
                super.onClosed(inAppMessage)
                onInAppClosed()
                Logger.debug("OA-Debug : onClosed : " + javaClass.simpleName)
            }

            override fun onCustomAction(inAppMessage: InAppMessage) {
                super.onCustomAction(inAppMessage)
                Logger.debug(
                    "OA-Debug : onCustomAction : "
                            + javaClass.simpleName
                )
            }

            override fun onSelfHandledAvailable(inAppMessage: InAppMessage) {
                super.onSelfHandledAvailable(inAppMessage)
                Logger.debug(
                    "OA-Debug : onSelfHandledAvailable : "
                            + javaClass.simpleName
                )
                showInAppMessage(inAppMessage)
            }

            override fun onShown(inAppMessage: InAppMessage) {
                super.onShown(inAppMessage)
                onInAppShown()
                Logger.debug("OA-Debug : onShown : " + javaClass.simpleName)
            }
        }
    @Inject
    @JvmField
    var mAppRatingBuilder: RatingAdapterFactory? = null
    /**
     * The confirm dialog wrapping the current rating view; set in showRatingDialog and dismissed
     * from the rating listener and from inAppAction.
     */
    private var ratingAppDialog: ConfirmDialog? = null
    @Inject
    @JvmField
    var mAlertManager: AlertManager? = null
    /**
     * The display registered with mAlertManager while the activity is resumed; null otherwise.
     */
    var mAlertDisplay: AlertView? =null
    @Inject
    lateinit var mGlobalSettingsProvider: IGlobalSettingsProvider
    private val mKeyboardVisibilityPublishSubject: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()
    /**
     * Emits true on each resume while mResetHost is set; getResetHostObservable may replace it
     * with a new subject.
     */
    var mResetHostSubject: PublishSubject<Boolean> =
        PublishSubject.create<Boolean>()
    /**
     * Taken from the service locator at construction, before any injection, so logScreenName can
     * use it regardless of what a subclass injects.
     */
    @JvmField
    var mLazyLoadAnalyticsUtil: Lazy<AnalyticsTracker> = (ServiceLocator.getComponent() as AlertDisplay).analyticsTrackerLazy()
    @Inject
    lateinit var mLanguageService: LanguageService
    /**
     * Also taken at construction; its isHmsEnabled gates the Huawei location path in
     * getLastKnownLocation.
     */
    protected var environment: ApiClientFactory =
        (ServiceLocator.getComponent() as AlertDisplay).apiClientFactory()

    protected open fun backgroundDrawable(): Drawable? {
        return ContextCompat.getDrawable(this, R.drawable.app_background)
    }

    protected open fun toolbarContentHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.toolbar_content_height)
    }

    /**
     * Needs the shared frame already inflated, since the non-null assertion on activity_background
     * throws otherwise; the background is then offset by the toolbar content height.
     */
    private fun backgroundDrawableBasedOnTheme() {
        findViewById<View>(R.id.activity_background)!!
            .setBackground(this.backgroundDrawable())
        ViewPlacementUtil.applyTopInset(
            findViewById<View>(R.id.activity_background),
            toolbarContentHeight()
        )
    }

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = Handler()
        initPresenter()
        webViewLocaleChanges()
        screenCachingPrevention()
        setView()
        initToolbar()
        mLifecycleEvent.onNext(LifecycleEvent.CREATE)
        mFocusClearer = FocusClearer(this)
        // One-shot delay of 1000 ms before the screen view is tracked. The subscription is
        // stored, so onDestroy cancels it.
        mScreenNameDisposable = Observable.timer(1000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onScreenNameTick() }
        getLastKnownLocation()
        // After recreation the fragment manager restores the sheet itself; re-attaching the
        // reference lets the open checks push into it instead of showing a second sheet under the
        // same tag.
        if (savedInstanceState != null) {
            val fragment =
                supportFragmentManager.findFragmentByTag(APP_BOTTOM_SHEET_TAG)
            if (fragment is AppBottomSheet) {
                mAppBottomSheet = fragment
            }
        }
        // Clearing the translucent-status flag and enabling system bar background drawing are what
        // let statusBarColor take effect.
        if (mGlobalSettingsProvider.getGlobalSettings().enableChristmasTheme()) {
            val color: Int = ContextCompat.getColor(this, R.color.christmas_status_bar)
            val window: Window = this.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }

        setupKeyboardListener()
        // Only one listener is held globally, so the most recently created activity receives
        // in-app events until onDestroy removes it.
        InAppManager.getInstance().listener = listener
    }

    private fun onScreenNameTick() {
        logScreenName()
    }

    /**
     * Visibility changes go into the shared subject on mCoreDataManager, which
     * getKeyboardVisibilityObservable returns to observers.
     */
    private fun setupKeyboardListener() {
        KeyboardVisibilityHelper.attach(this, object : KeyboardListener {
            override fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
                this@BaseActivity.onKeyboardVisibilityChanged(keyboardVisible)
            }
        })
    }

    private fun onKeyboardVisibilityChanged(keyboardVisible: Boolean) {
        mCoreDataManager.keyboardVisibility.onNext(keyboardVisible)
    }

    /**
     * Stores the last known location, read through Google Play services
     * or, when only those are available, Huawei Mobile Services.
     */
    private fun getLastKnownLocation() {
        // Proceeds when fine or coarse location is granted; with both denied nothing happens.
        // Google services take precedence, Huawei's are used only when Google's are absent and the
        // environment enables them, and a null last location stores nothing.
        if (!(PermissionChecker.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PermissionChecker.PERMISSION_GRANTED &&
                    PermissionChecker.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PermissionChecker.PERMISSION_GRANTED)
        ) {
            val locationHelper = LocationHelper(this, environment)
            val mLastKnownLocationCallback: (Double?, Double?) -> Unit = { latitude, longitude ->
                saveLastKnownLocation(latitude, longitude)
            }
            if (GooglePayAvailability.isGmsAvailable(this)) {
                val lastLocationTask = LocationServices.getFusedLocationProviderClient(
                    locationHelper.context
                ).lastLocation
                lastLocationTask.addOnSuccessListener { location ->
                    if (location != null) {
                        mLastKnownLocationCallback(location.latitude, location.longitude)
                    }
                }
            } else if (GooglePayAvailability.isHmsAvailable(this) && locationHelper.environment.isHmsEnabled()) {
                HuaweiLocationServices.getFusedLocationProviderClient(
                    locationHelper.context
                ).lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            mLastKnownLocationCallback(location.latitude, location.longitude)
                        }
                    }
            }
        }
    }

    private fun saveLastKnownLocation(latitude: Double?, longitude: Double?) {
        // Latitude and longitude are joined by a comma without a space, e.g. 52.37 and 4.89 are
        // stored as "52.37,4.89"; each call overwrites the previous value.
        coreGlobalPreferences.preferences.putString("UserLocation", "$latitude,$longitude")
    }

    /** By default the screen's injector: a screen that names its layout in initContentView and is injected in injectDependencies. */
    protected open fun initPresenter() = injectDependencies()

    /**
     * Empty here; injected fields read during onCreate, such as mGlobalSettingsProvider and
     * mCoreDataManager, stay uninitialised unless a subclass injects them here.
     */
    protected open fun injectDependencies() {}

    /**
     * Empty here; reached through setView during onCreate, where a screen sets its layout.
     */
    protected open fun initContentView() {}

    /**
     * Inflates the shared frame, places the screen layout inside content_container and sets the
     * frame as content. Binding runs only when useDefaultButterKnife is false, the path the
     * one-argument overload takes; the background is applied last because its view exists only
     * after inflation.
     */
    open fun setContentView(layout_id: Int, useDefaultButterKnife: Boolean) {
        val rootView: View = View.inflate(this, R.layout.base_activity_layout, null)
        val contentContainer = rootView.findViewById<ViewGroup>(R.id.content_container)
        View.inflate(this, layout_id, contentContainer)
        super.setContentView(rootView)
        if (!useDefaultButterKnife) {
            ButterKnife.bind(this, this)
        }
        backgroundDrawableBasedOnTheme()
    }

    override fun setContentView(layout_id: Int) {
        this.setContentView(layout_id, false)
    }

    /** The loading view that showLoadingMessage puts into getLoadingContainer(); null until shown. */
    @JvmField
    protected var mLoadingView: View? = null

    /** Where showLoadingMessage shows its loading view; a screen without one shows none. */
    open fun getLoadingContainer(): ViewGroup? = null

    /** Shows the loading view with the given message over the screen's loading container. */
    open fun showLoadingMessage(message: CharSequence?) {
        // Without a container nothing is shown. The loading view is inflated and added once, then
        // reused, so later calls only update its text and visibility.
        val container = getLoadingContainer() ?: return
        if (mLoadingView == null) {
            mLoadingView = View.inflate(this, R.layout.base_loading_view, null)
            container.addView(mLoadingView)
        }
        mLoadingView!!.findViewById<android.widget.TextView>(R.id.loading_message).text = message
        mLoadingView!!.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
    }

    fun setLoadingMessage(message: String?) {
        showLoadingMessage(message)
    }

    /** The toolbar's title, subtitle and icon. */
    open fun setupToolbar(title: CharSequence?, subtitle: CharSequence?, icon: Drawable?) {
        // Does nothing when the layout has no toolbar.
        val toolbar = getToolbar() ?: return
        toolbar.title = title
        toolbar.subtitle = subtitle
        toolbar.logo = icon
    }

    /** A dialog with the message and an OK button. */
    open fun showErrorDialog(message: String?) {
        // Uses the standard OK button with no click callback, so pressing it only dismisses the
        // dialog.
        androidx.appcompat.app.AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * Called in onCreate after injection; by default it delegates to initContentView.
     */
    protected open fun setView() = initContentView()

    public override fun onStart() {
        super.onStart()
        mLifecycleEvent.onNext(LifecycleEvent.START)
    }

    public override fun onResume() {
        super.onResume()
        // The flags let code that runs while this screen is hidden trigger a reset or close on the
        // next resume; reset repeats every resume, close runs once.
        if (isResetHost()) {
            mResetHostSubject.onNext(true)
        }
        if (isCloseHost()) {
            onCloseHostAction()
            setCloseHost(false)
        }
        checkPasscodeNeeded()

        // The title comes from the activity's manifest label resolved through the language
        // service, so it follows the app language; an empty result keeps the current title, and
        // lookup failures are logged.
        try {
            if (supportActionBar != null) {
                val info = this.packageManager.getActivityInfo(
                    this.componentName,
                    0
                )
                val labelRes = info.labelRes

                val label = mLanguageService.getString(labelRes)

                if (!TextUtils.isEmpty(label)) {
                    supportActionBar!!.title = label
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Logger.error(e)
        } catch (e: Resources.NotFoundException) {
            Logger.error(e)
        }

        checkUserInactivityTimer()
        // RESUME goes out after the passcode check and inactivity timer, and the alert display is
        // registered last.
        mLifecycleEvent.onNext(LifecycleEvent.RESUME)
        registerAlertDisplay()
    }

    public override fun onPause() {
        // PAUSE is emitted before super.onPause, and the alert display is unregistered so the
        // manager no longer holds this screen's display.
        mLifecycleEvent.onNext(LifecycleEvent.PAUSE)
        super.onPause()
        unregisterAlertDisplay()
    }

    public override fun onStop() {
        mLifecycleEvent.onNext(LifecycleEvent.STOP)
        // Hides the soft keyboard of whichever view holds focus before the activity stops.
        val focusedView: View? = currentFocus
        if (focusedView != null) {
            val inputManager = focusedView.context
                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
        super.onStop()
    }

    public override fun onDestroy() {
        // The global listener is cleared only if it is still this activity's, so a newer
        // activity's listener survives this one's destruction.
        mLifecycleEvent.onNext(LifecycleEvent.DESTROY)
        disposeAppRatingSubscriber()
        mScreenNameDisposable?.dispose()
        if (InAppManager.getInstance().listener === listener) {
            InAppManager.getInstance().listener = null
        }
        super.onDestroy()
    }

    private fun disposeAppRatingSubscriber() {
        if (mInAppRateDialogDisposable != null && !mInAppRateDialogDisposable!!.isDisposed) {
            mInAppRateDialogDisposable!!.dispose()
        }
    }

    open fun destroyInteractor() {
        mPresenter.destroyInteractor()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded as one ActivityResult, whatever the request code.
        mActivityResultPublishSubject.onNext(ActivityResult(requestCode, resultCode, data))
    }

    open fun getLifecycleObservable(): Observable<LifecycleEvent> {
        return mLifecycleEvent
    }

    override fun getActivityResultObservable(): Observable<ActivityResult> {
        return mActivityResultPublishSubject
    }

    /**
     * Runs on every resume and delegates to the presenter.
     */
    open fun checkPasscodeNeeded() {
        mPresenter.checkPasscodeNeeded()
    }

    /**
     * Runs before onCreate, so it uses the service locator rather than injected fields. It sets
     * the process default locale from the service's language and country and updates the base
     * resources, e.g. "en" and "GB" give en_GB for later resource lookups.
     */
    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleContextWrapper(newBase))
        val languageService: LanguageService? =
            (ServiceLocator.getComponent() as AlertDisplay).languageService()
        if (languageService != null) {
            languageService.attachContext(applicationContext)
            languageService.attachContext(newBase)
            val locale = Locale(
                languageService.languageCode,
                languageService.country
            )
            Locale.setDefault(locale)

            val baseResources = baseContext.resources
            val config = Configuration(
                resources.configuration
            ) // Retrieve the current configuration
            config.setLocale(locale)
            baseResources.updateConfiguration(config, baseResources.displayMetrics)
        }
    }

    protected open fun checkUserInactivityTimer() {
        (application as CoreApplication).startUserInactivityTimer()
    }

    /**
     * Only when the layout has a toolbar; its navigation icon then acts as back.
     */
    protected open fun initToolbar() {
        val toolbar = getToolbar()
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onToolbarNavigationClick() }
        }
    }

    private fun onToolbarNavigationClick() {
        onBackPressed()
    }

    open fun getToolbar(): Toolbar? {
        return findViewById<Toolbar>(R.id.toolbar)
    }

    /**
     * Runs once, 1000 ms after onCreate; an IllegalArgumentException from the tracker is logged,
     * not rethrown.
     */
    open fun logScreenName() {
        try {
            mLazyLoadAnalyticsUtil.get().trackScreen(this)
        } catch (e: IllegalArgumentException) {
            Logger.error(e)
        }
    }

    /**
     * Activities will be focus cleaned on touch event
     * Keep override the method to disable this.
     *
     * @param event MotionEvent that is passed to focus clean
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (mFocusClearerEnabled) {
            mFocusClearer.clearFocus(event)
        }
        return super.dispatchTouchEvent(event)
    }

    protected open fun secureWindow() {
        // FLAG_SECURE keeps the window out of screenshots and screen recordings when the presenter
        // asks for it; failures are logged.
        if (mPresenter.isScreenshotOrRecordingDisabled()) {
            try {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }

    protected open fun resetWebViewAppLocaleChanges() {
        mLanguageService.resetLocale(applicationContext)
    }

    /**
     * Calls onResume directly, so RESUME is emitted again and the flags, checks and alert
     * registration run again without a real lifecycle change.
     */
    open fun forceResume() {
        onResume()
    }

    open fun getErrorClassPublishSubject(): PublishSubject<Class<*>> {
        return mErrorClassPublishSubject
    }

    open fun resetHost(resetHost: Boolean) {
        mResetHost = resetHost
    }

    open fun onInAppShown() {
        Logger.info("InApp dialog shown")
    }

    open fun onInAppClosed() {
        Logger.info("InApp dialog closed")
    }

    open fun isResetHost(): Boolean {
        return mResetHost
    }

    open fun setCloseHost(closeHost: Boolean) {
        mCloseHost = closeHost
    }

    protected open fun isCloseHost(): Boolean {
        return mCloseHost
    }

    open fun onBottomSheetResume() {
        // intentionally empty
    }

    open fun getResetHostObservable(): Observable<Boolean> {
        // When the current subject already has an observer, a fresh subject replaces it and is
        // returned, so the earlier observer stops receiving resets; otherwise the existing subject
        // is returned.
        return if (mResetHostSubject.hasObservers()) {
            mResetHostSubject = PublishSubject.create<Boolean>()
            mResetHostSubject
        } else {
            mResetHostSubject
        }
    }

    companion object {
        const val APP_BOTTOM_SHEET_TAG: String = "APP_BOTTOM_SHEET"

        @JvmStatic
        fun fromContext(context: Context?): BaseActivity<*>? {
            var context = context
            while (context !is BaseActivity<*>) {
                if (context !is ContextWrapper) return null
                context = context.baseContext
            }
            return context as BaseActivity<*>?
        }
    }

    override fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        // intentionally empty
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun dismissTopFragment() {
        // A sheet whose dialog is null counts as closed, so this and dismissBottomSheet then do
        // nothing.
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            mAppBottomSheet!!.popTopFragment()
        }
    }

    override fun dismissBottomSheet() {
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            mAppBottomSheet!!.dialog?.dismiss()
        }
    }

    /**
     * An open sheet gets the fragment pushed with a close listener bound to that sheet; otherwise
     * a new sheet is built from the fragment's class name and arguments alone and shown under
     * APP_BOTTOM_SHEET_TAG.
     */
    override fun openFullBottomSheetFragment(fragment: BottomSheetFragment<*>) {
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            fragment.closeListener = AppBottomSheetCloseListener(mAppBottomSheet!!)
            mAppBottomSheet!!.setFragment(fragment)
        } else {
            mAppBottomSheet = null

            val builder = AppBottomSheet.Builder()
            builder.fragmentInfo =
                FragmentInfo(
                    fragment.javaClass.getName(),
                    fragment.arguments
                )
            mAppBottomSheet = builder.build()
            mAppBottomSheet!!.show(supportFragmentManager, APP_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Same steps as openFullBottomSheetFragment.
     */
    override fun openBottomSheetFragment(fragment: BottomSheetFragment<*>) {
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            fragment.closeListener = AppBottomSheetCloseListener(mAppBottomSheet!!)
            mAppBottomSheet!!.setFragment(fragment)
        } else {
            mAppBottomSheet = null

            val builder = AppBottomSheet.Builder()
            builder.fragmentInfo =
                FragmentInfo(
                    fragment.javaClass.getName(),
                    fragment.arguments
                )
            mAppBottomSheet = builder.build()
            mAppBottomSheet!!.show(supportFragmentManager, APP_BOTTOM_SHEET_TAG)
        }
    }

    override fun openBottomSheetFragment(fragment: Fragment) {
        openBottomSheetFragment(fragment, null)
    }

    /**
     * Like the other open methods, but a newly built sheet can be neither cancelled nor swiped
     * away; a fragment pushed into an open sheet gets no close listener.
     */
    override fun openNonCancelableBottomSheetFragment(fragment: Fragment) {
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            mAppBottomSheet!!.setFragment(fragment)
        } else {
            mAppBottomSheet = null

            val builder = AppBottomSheet.Builder()
            builder.fragmentInfo =
                FragmentInfo(
                    fragment.javaClass.getName(),
                    fragment.arguments
                )
            builder.cancelable = false
            builder.swipeEnabled = false
            mAppBottomSheet = builder.build()
            mAppBottomSheet!!.show(supportFragmentManager, APP_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * maxHeight applies only when a new sheet is built; null keeps the builder's default.
     */
    override fun openBottomSheetFragment(fragment: Fragment, maxHeight: Int?) {
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            mAppBottomSheet!!.setFragment(fragment)
        } else {
            mAppBottomSheet = null

            val builder = AppBottomSheet.Builder()
            builder.fragmentInfo =
                FragmentInfo(
                    fragment.javaClass.getName(),
                    fragment.arguments
                )

            if (maxHeight != null) {
                builder.maxHeight = maxHeight
            }

            mAppBottomSheet = builder.build()
            mAppBottomSheet!!.show(supportFragmentManager, APP_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Does nothing when a sheet is already open; otherwise a new sheet is built around the view.
     */
    open fun openBottomSheetView(bottomSheetView: BottomSheetView, tag: String?) {
        if (mAppBottomSheet == null || mAppBottomSheet!!.dialog == null) {
            mAppBottomSheet = null

            val builder = AppBottomSheet.Builder()
            builder.view = bottomSheetView
            mAppBottomSheet = builder.build()
            mAppBottomSheet!!.show(supportFragmentManager, APP_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Puts REQUEST_CODE into the existing arguments or a new Bundle and returns the same instance;
     * an earlier REQUEST_CODE is overwritten.
     */
    open fun getFragmentForResult(fragment: BaseFragment<*>, requestCode: Int): BaseFragment<*> {
        val fragmentArguments =
            if (fragment.arguments != null) fragment.arguments else Bundle()
        fragmentArguments!!.putInt("REQUEST_CODE", requestCode)
        fragment.arguments = fragmentArguments
        return fragment
    }

    /**
     * Opens a stack of fragments in the bottom sheet
     *
     * @param fragmentInfoStack stack to be opened
     */
    open fun openFragmentStack(fragmentInfoStack: Stack<FragmentInfo>) {
        // The stack is used only when no sheet is open; otherwise the call is ignored.
        if (mAppBottomSheet == null || mAppBottomSheet!!.dialog == null) {
            mAppBottomSheet = null

            val builder = AppBottomSheet.Builder()
            builder.fragmentStack = fragmentInfoStack
            mAppBottomSheet = builder.build()
            mAppBottomSheet!!.show(supportFragmentManager, APP_BOTTOM_SHEET_TAG)
        }
    }

    /**
     * Returns Alert Container View used for showing alerts.
     * Override this if an Activity does not use the BaseActivity layout or replaces AlertContainerView.
     */
    protected open fun alertContainerView(): AlertContainerView? {
        return findViewById(R.id.alert_container)
    }

    /**
     * Shows an in-app message as a rating dialog
     *
     * @param message in-app message to show
     */
    open fun showInAppMessage(message: InAppMessage?): Boolean {
        Logger.debug("OA-Debug : showInAppMessage : " + javaClass.simpleName)

        if (!showMoEInAppNativ()) {
            Logger.log("InAppManagerDT: Not showing MoEInAppMessage in class: " + javaClass.simpleName)
            return false
        }

        // Shown only when this activity's class name is on top of the in-app stack; otherwise the
        // method still returns true without showing anything.
        if (!InAppStack.getStack().empty() &&
            javaClass.name == InAppStack.getStack().peek()
        ) {
            Logger.log("InAppManagerDT: Showing MoEInAppMessage in class: " + javaClass.simpleName)

            val ratingDialog = RatingDialog(
                getViewContext(),
                object : RatingDialogListener {
                    override fun onRatingSubmitted(
                        action: Action?,
                        selectedRating: Int,
                        rating: Rating?
                    ) {
                        sendInAppFeedback(action, selectedRating, rating, message!!.messageId)
                    }

                    override fun onActionSelected(action: Action?) {
                        inAppAction(action)
                    }

                    override fun onDismissed() {
                        ratingAppDialog!!.dismiss()
                    }
                }
            )
            val subject: PublishSubject<Boolean> = PublishSubject.create()
            // The dialog reports readiness through the subject; only a true result leads to it
            // being shown.
            ratingDialog.setData(message, message!!.config.type, message.messageId, subject)
            mInAppRateDialogDisposable =
                subject.subscribe { result -> onRatingResult(ratingDialog, message, result) }
        }
        return true
    }

    private fun onRatingResult(
        ratingDialog: RatingDialog,
        message: InAppMessage,
        result: Boolean
    ) {
        if (result) {
            // Posted to the main handler so the confirm dialog is created on the main thread
            // whatever thread emitted.
            mHandler.post { showRatingDialog(ratingDialog, message) }
        }
    }

    private fun showRatingDialog(ratingDialog: RatingDialog, message: InAppMessage) {
        val confirmDialogBuilder = ConfirmDialog.Builder(getViewContext())
        confirmDialogBuilder.customView = ratingDialog

        // The dismiss listener handles closing without an action; the message is recorded as
        // displayed right after showing.
        ratingAppDialog = ConfirmDialog(confirmDialogBuilder)
        ratingAppDialog!!.setOnDismissListener { onRatingDialogDismissed(ratingDialog) }
        ratingAppDialog!!.show()
        InAppManager.getInstance().markDisplayed(this, message)
    }

    /**
     * Tracks a rating dialog closed without any action taken.
     */
    private fun onRatingDialogDismissed(ratingDialog: RatingDialog) {
        // isActionTaken separates a plain dismissal from one caused by an action; only a plain
        // dismissal is tracked and marked dismissed.
        if (!ratingDialog.isActionTaken) {
            val analyticsParams = ratingDialog.createAnalyticsParams(false)
            ratingDialog.mAnalyticsUtil.trackEvent(
                "Campaigns - MoEngage",
                "InApp_Score_Dismissed",
                analyticsParams
            )
            val inAppMessage = ratingDialog.inAppMessage
            if (inAppMessage != null) {
                InAppManager.getInstance().markDismissed(ratingDialog.mContext, inAppMessage)
            }
        }
    }

    /**
     * Action sent from rating dialog
     *
     * @param action            action type
     * @param selectedRating    rating
     * @param rating            rating
     * @param inAppCampaignName name
     */
    private fun sendInAppFeedback(
        action: Action?,
        selectedRating: Int,
        rating: Rating?,
        inAppCampaignName: String?
    ) {
        // Only FEEDBACK actions open the feedback screen built by the injected factory; without
        // the factory nothing opens.
        if (action!!.nextAction != ActionType.FEEDBACK) {
            return
        }
        if (mAppRatingBuilder != null) {
            this.startActivity(
                mAppRatingBuilder!!.provideUserFeedbackScreen(
                    getViewContext(),
                    action,
                    rating,
                    selectedRating,
                    inAppCampaignName
                )
            )
        }
    }

    /**
     * Action sent from action buttons in In App
     *
     * @param action action type
     */
    protected open fun inAppAction(action: Action?) {
        // Only DEEPLINK with a non-empty link opens a URL through the presenter; every path,
        // including a null action, dismisses the rating dialog if one exists.
        if (action != null && action.nextAction != null) {
            when (action.nextAction) {
                ActionType.DEEPLINK -> {
                    if (!action.deeplink.isNullOrEmpty()) {
                        mPresenter.openUrl(action.deeplink)
                    }
                }
                else -> {
                }
            }
            ratingAppDialog?.dismiss()
        } else {
            ratingAppDialog?.dismiss()
        }
    }

    open fun onCloseHostAction() {
        // Pops the top fragment of an open sheet; with no open sheet the activity finishes.
        if (mAppBottomSheet != null && mAppBottomSheet!!.dialog != null) {
            mAppBottomSheet!!.popTopFragment()
        } else {
            finish()
        }
    }

    open fun getKeyboardVisibilityObservable(): Observable<Boolean> {
        return mCoreDataManager.keyboardVisibility
    }

    open fun registerAlertDisplay() {
        // Registers at most one display per resume: it needs an injected manager, no display
        // already held and an alert container in the layout, so a layout without the container
        // gets no display.
        if (mAlertManager != null && mAlertDisplay == null) {
            val alertContainer = alertContainerView()
            if(mAlertManager != null && mAlertDisplay == null &&
                alertContainer != null) {
                mAlertDisplay = AlertViewImpl(alertContainer)
                mAlertDisplay?.let { mAlertManager!!.registerDisplay(it) }
            }
        }
    }

    open fun unregisterAlertDisplay() {
        // The reference is cleared even without a manager, so the next resume can register again.
        if (mAlertManager != null) {
            mAlertManager!!.unregisterDisplay(mAlertDisplay)
        }

        mAlertDisplay = null
    }
}
