/*
 * Drives the onboarding consent customization screen. When consents arrive, it builds two
 * validating forms, one bound to the submit button and one to the error dialog, and adds one
 * checkbox field per consent, grouped by consent group in simplified mode. It also presets
 * simplified-mandatory consents to true. When the main form turns valid and the third-version
 * consent setting is on, it marks every consent accepted, locks the checkboxes and ticks the
 * unchecked ones one by one, publishing progress through a BehaviorSubject. Continue waits on that
 * subject until no auto-check is running, then opens a non-cancelable sheet or home.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import com.meldalio.oneapp.cmsinterface.settings.cms.ISettingCmsSettingsProvider
import com.meldalio.oneapp.core.data.cms.IConsentSettingsProvider
import com.meldalio.oneapp.core.widgets.compoundbutton.AppCheckbox
import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter
import com.meldalio.oneapp.setting.api.model.BaseConsent
import com.meldalio.oneapp.setting.api.model.Consent
import com.meldalio.oneapp.setting.components.consents.view.BaseSimplifiedConsentFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Only the CMS settings provider and the consent settings provider are kept as properties, because
 * this class reads them directly; everything else goes straight to the base presenter.
 */
internal class CustomizeConsentsPresenter(
    view: ConsentsScreen,
    callback: ConsentsCallback,
    router: OnboardingRouter,
    bundleService: BundleService,
    emitter: IMenuEventEmitter,
    analyticsTracker: AnalyticsTracker,
    private val cmsSettingsProvider: ISettingCmsSettingsProvider?,
    trackingHelper: TrackingHelper,
    consentDataManager: ConsentDataManager,
    consentSettingsLoader: ConsentSettingsLoader,
    private val consentSettingsProvider: IConsentSettingsProvider?
) : BasePresenter<ConsentsScreen, ConsentsCallback, OnboardingRouter>(
    view, callback, router, bundleService, emitter, analyticsTracker, cmsSettingsProvider,
    trackingHelper, consentDataManager, consentSettingsLoader
) {

    /**
     * Holds the latest progress state and replays it to each new subscriber, so Continue sees the
     * current state at once. Before the first emission it holds nothing, so Continue waits.
     */
    private val progressSubject = BehaviorSubject.create<ConsentProgressState>()
    /**
     * Second form, bound to the error dialog; it is rebuilt on every non-empty load and reloaded
     * on resume.
     */
    private var pendingForm: ConsentForm? = null

    /**
     * IN_PROGRESS while unchecked boxes are being ticked automatically, END once that run finishes
     * or fails, and NOT_REQUIRED when no run is pending.
     */
    internal enum class ConsentProgressState {
        IN_PROGRESS, END, NOT_REQUIRED
    }

    override fun getScreenName(): String {
        return "Onboarding"
    }

    override fun loadConsents(): ErrorComposer<MutableList<BaseConsent>> {
        NetworkErrorComposerFactory.prepare()
        return NetworkErrorComposerFactory
            .compose<MutableList<BaseConsent>>(mView.getViewContext(), null, Schedulers.io(), null, true)
    }

    override fun onResume() {
        super.onResume()
        // unlockCheckboxes also emits NOT_REQUIRED, which releases a Continue subscription still
        // waiting on an interrupted IN_PROGRESS run.
        pendingForm?.load()
        unlockCheckboxes()
    }

    @SuppressLint("CheckResult")
    override fun onConsentsLoaded(consents: MutableList<Consent>) {
        progressSubject.onNext(ConsentProgressState.NOT_REQUIRED)
        this.consents = consents
        mView.setLoading(false)
        mView.clearConsents()
        mView.setEmptyState(consents.isEmpty())
        // An empty list builds no new forms, so mForm and pendingForm keep whatever an earlier
        // load left.
        if (consents.isEmpty()) {
            bindConsents(null)
        } else {
            mForm = createConsentForm()
            mForm.apply {
                bind(mView.getSubmitButton())
                // Only true emissions pass. Each one disables the error dialog, starts the
                // auto-check when the third-version setting is on, and then calls onFormValid.
                validityChanges()!!
                    .filter { it!! }
                    .subscribe({
                        mView.getErrorDialog()?.setEnabled(false)
                        if (cmsSettingsProvider?.settingSettings?.isConsentThirdVersionEnabled == true) {
                            scrollToUncheckedConsents()
                        }
                        onFormValid()
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                setStateListener(object: ConsentForm.FormStateListener{
                    override fun onValidity(validity: Boolean) {
                        mView.setFormValid(validity)
                        mView.setSubmitEnabled(validity)
                    }
                })
                load()
                // Forced off after load, overriding anything the listener set during load, until
                // the next validity change.
                mView.setSubmitEnabled(false)
            }
            pendingForm = createConsentForm()
            mView.getErrorDialog()?.let {
                pendingForm?.bind(it)
            }
            // Validity of the dialog-bound form disables the main submit button before calling
            // onFormValid, so both forms can trigger onFormValid.
            pendingForm?.validityChanges()!!
                .filter { it!! }
                .subscribe({
                    mView.getSubmitButton().setEnabled(false)
                    onFormValid()
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            pendingForm?.setStateListener(object: ConsentForm.FormStateListener{
                override fun onValidity(validity: Boolean) {
                    mView.setFormValid(validity)
                    mView.setSubmitEnabled(validity)
                }
            })
            pendingForm?.load()
            // Runs synchronously because no scheduler is given. For example, with three consents
            // of which one is simplified-mandatory, only that one gets value true and a matching
            // setConsentValue call.
            Observable.fromIterable(consents)
                .filter { it.getSimplifiedMandatory(consentSettingsProvider) }
                .map {consent ->
                    consent.value = true
                    setConsentValue(consent, true)
                    consent
                }
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)

            // Groups are bound in the fixed order terms, GDPR, personalized, other. A consent
            // whose group matches none of these four is not bound in simplified mode, while the
            // other branch binds every consent in list order.
            if (isSimplifiedMode) {
                val terms = filterByGroup(consents, Consent.ConsentGroup.TERMS_OF_SERVICE)
                val gdpr = filterByGroup(consents, Consent.ConsentGroup.GDPR_STATEMENT)
                val personalized = filterByGroup(consents, Consent.ConsentGroup.PERSONALIZED_CONTENT)
                val other = filterByGroup(consents, Consent.ConsentGroup.OTHER_CONSENT)

                if (terms != null && !terms.isEmpty()) {
                    mView.showGroup(Consent.ConsentGroup.TERMS_OF_SERVICE)
                    bindConsentFields(terms)
                }
                if (gdpr != null && !gdpr.isEmpty()) {
                    mView.showGroup(Consent.ConsentGroup.GDPR_STATEMENT)
                    bindConsentFields(gdpr)
                }
                if (personalized != null && !personalized.isEmpty()) {
                    mView.showGroup(Consent.ConsentGroup.PERSONALIZED_CONTENT)
                    bindConsentFields(personalized)
                }
                if (other != null && !other.isEmpty()) {
                    mView.showGroup(Consent.ConsentGroup.OTHER_CONSENT)
                    bindConsentFields(other)
                }
            } else {
                bindConsentFields(consents)
            }
        }
    }

    override fun onCheckboxBound(consent: Consent, checkBoxController: CheckboxController) {
        // Each bound checkbox starts unchecked, whatever the consent's stored value.
        checkBoxController.setChecked(false)
    }

    @SuppressLint("CheckResult")
    fun onContinueClicked(baseConsentList: List<ConsentSheetItem>) {
        // A consent counts as accepted only if mChanges has an entry for it that is true.
        val accepted =
            Observable.fromIterable(consents).filter { mChanges.containsKey(it) && mChanges[it]!! }.toList().blockingGet()
        var firstTimeOnboarding = false
        // Analytics fire only when something is accepted and the view is a
        // BaseSimplifiedConsentFragment; otherwise firstTimeOnboarding stays false, and that value
        // is also passed to the sheet.
        if (accepted.size > 0) {
            mView?.let {
                if (it is BaseSimplifiedConsentFragment) {
                    firstTimeOnboarding = it.isSimplifiedMode
                    analyticsTracker.track("consent_customize_screen_continue_clicked", AnalyticsEvent.create()
                        .addParam("first_onboarding", if(firstTimeOnboarding) "yes" else "no")
                        .addParam("count", accepted.size.toString())
                        .addParam("label", StringUtils.join(accepted, ",", null)))
                }
            }
        }
        // Takes the first state that is not IN_PROGRESS. If the state is already END or
        // NOT_REQUIRED, navigation happens at once; during an auto-check it waits for END. Both
        // states route the same way: the sheet when the data manager is enabled and the list is
        // non-empty, home otherwise.
        progressSubject.filter { it != ConsentProgressState.IN_PROGRESS }.take(1).subscribe({ state ->
            when (state){
                null -> {

                }
                ConsentProgressState.IN_PROGRESS -> {

                }
                ConsentProgressState.END -> {
                    mRouter!!.let {
                        if (mConsentDataManager.isEnabled && baseConsentList.isNotEmpty()) {
                            it.openNonCancelableSheet(baseConsentList, firstTimeOnboarding)
                        } else {
                            it.openHome()
                        }
                    }
                }
                ConsentProgressState.NOT_REQUIRED -> {
                    mRouter!!.let {
                        if (mConsentDataManager.isEnabled && baseConsentList.isNotEmpty()) {
                            it.openNonCancelableSheet(baseConsentList, firstTimeOnboarding)
                        } else {
                            it.openHome()
                        }
                    }
                }
            }

        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    /**
     * Every field goes into pendingForm, but into mForm only when the third-version setting is
     * off, so with that setting on mForm gets no fields from here.
     */
    private fun bindConsentFields(consents: List<Consent>) {
        for (consent in consents) {
            val consentField = mView.addConsentField(consent, true)
            consentField.setChecked(false)
            if (cmsSettingsProvider?.settingSettings?.isConsentThirdVersionEnabled == true) {
                //do nothing
            } else {
                mForm.addField(consentField)
            }
            pendingForm?.addField(consentField)
        }
    }
    /**
     * Returns null for null or empty input; otherwise it returns the consents whose group string
     * equals the group's name, which may be an empty list, so callers check both cases.
     */
    private fun filterByGroup(consents: List<Consent>?, consentGroup: Consent.ConsentGroup): List<Consent>? {
        if (consents == null || consents.isEmpty()) {
            return null
        }
        return Observable.fromIterable(consents).filter { it.consentGroup == consentGroup.consentGroupName }.toList().blockingGet()
    }

    /**
     * Resets both forms and releases any waiting Continue by emitting NOT_REQUIRED;
     * unlockCheckboxes emits it again.
     */
    override fun onError(throwable: Throwable) {
        mForm.reset()
        pendingForm?.reset()
        progressSubject.onNext(ConsentProgressState.NOT_REQUIRED)
        unlockCheckboxes()
        Logger.log(throwable)
    }


    @SuppressLint("CheckResult")
    protected fun scrollToUncheckedConsents() {
        // Marking all consents accepted first means a Continue pressed during or after the run
        // counts every consent.
        consents.forEach { mChanges.put(it, true) }
        progressSubject.onNext(ConsentProgressState.IN_PROGRESS)
        // A listener that always returns true consumes every touch, so the user cannot scroll
        // while rows are ticked.
        view.scrollView.setOnTouchListener { _, _ -> true }
        val filtered = mutableListOf<View>()
        val childCount = mView.checkBoxContainer.childCount
        // Each row's checkbox becomes unclickable, and rows whose AppCheckbox is unchecked are
        // collected in order.
        for (i in 0..(childCount - 1)) {
            val child = mView.checkBoxContainer.getChildAt(i)
            child.findViewById<View>(R.id.cms_checkbox_cb)?.let {
                it.isClickable = false
                if (it is AppCheckbox && !it.checked){
                    filtered.add(child)
                }
            }
        }
        // Checks the unchecked boxes one after another, scrolling each row into view first
        mCompositeDisposable.add(Observable.fromIterable(filtered).concatMap({
            // concatMap keeps row order, with each row delayed by its own 1 ms timer. Results move
            // to the main thread before any view work.
            view -> (Observable.timer(1, TimeUnit.MILLISECONDS).take(1).map { view })
        }, 2).observeOn(AndroidSchedulers.mainThread()).subscribe({
            val checkbox = it.findViewById<AppCheckbox>(R.id.cms_checkbox_cb)
            val r = Rect()
            mView.scrollView.getHitRect(r)
            // r first receives the scroll view's hit rect, then getLocalVisibleRect overwrites it;
            // false means no part of the row is visible.
            if (!it.getLocalVisibleRect(r)) {
                val r2 = Rect()
                mView.scrollView?.getDrawingRect(r2)
                // The offset is the row centre minus the visible area's centre. For example, a row
                // from 900 to 1000 and a drawing rect from 200 to 800 give 950 − 500 = 450.
                mView.scrollView?.ॱ(0, (it.top + 0 + (it.bottom + 0)) / 2 - (r2.bottom + r2.top) / 2, false)
            }
            checkbox.setChecked(true)

        }, {
            // An error emits END at once, and completion emits END after one more 1 ms timer. With
            // no unchecked rows, the sequence completes immediately and END follows that timer.
            progressSubject.onNext(ConsentProgressState.END) }, {
            Observable.timer(1, TimeUnit.MILLISECONDS).take(1).subscribe({
                progressSubject.onNext(ConsentProgressState.END)
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        }))
    }

    /**
     * Emits NOT_REQUIRED, removes the touch blocker and makes every row checkbox clickable again;
     * rows without the checkbox id are skipped.
     */
    private fun unlockCheckboxes() {
        progressSubject.onNext(ConsentProgressState.NOT_REQUIRED)
        mView.scrollView.setOnTouchListener(null)
        val childCount = mView.checkBoxContainer.childCount
        for (i in 0..(childCount - 1)) {
            val child = mView.checkBoxContainer.getChildAt(i)
            child.findViewById<View?>(R.id.cms_checkbox_cb)?.let {
                it.isClickable = true
            }

        }
    }
}
