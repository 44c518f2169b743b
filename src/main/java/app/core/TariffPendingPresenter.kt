package app.core

import android.annotation.SuppressLint

import app.core.ServiceScreenResourceIds.AnalyticsScreen
import app.core.TariffUpgradeContracts.TariffConfirmPresenter
import app.core.TariffUpgradeContracts.TariffConfirmRouter
import app.core.TariffUpgradeContracts.TariffConfirmView
import app.core.TariffUpgradeContracts.TariffDetailView

import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse
import com.meldalio.oneapp.service.data.entities.tariffupgrade.Order
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TariffPendingPresenter constructor(
    view: TariffDetailView,
    router: TariffConfirmRouter,
    interactor: TariffConfirmPresenter,
    private val languageService: LanguageService,
    private val settings: IServiceCmsSettings,
    private val analyticsUtil: AnalyticsUtil,
    private val addonRepository: AddonsRepository,
    private val cipherTool: AnalyticsConfig?,
    private val hashTool: AssetService,
    private val resourceProvider: ChatSession,
    private val helpAndSupportCmsSettings: Lazy<IHelpAndSupportSettingsProvider>
) : BasePresenter<TariffDetailView, TariffConfirmRouter, TariffConfirmPresenter>(view, router, interactor), TariffConfirmView {

    private var pendingDetail: TariffPendingDetail? = null
    private var orders: List<Order>? = null
    private lateinit var mForm: ConsentForm

    /**
     * Read from the CMS settings on every access. The Lazy provider is first resolved here, in
     * onCreate.
     */
    private val isChatOverlayEnabled: Boolean
        get() = helpAndSupportCmsSettings.get().helpAndSupportSettings?.liveChat?.chatOverlay()?.enableChatOverlayOnTariff() == true


    override fun onCreate() {
        super.onCreate()// Run when view is created
        mView.setEnabled(isChatOverlayEnabled)
        // forward unread chat counts to the view
        mCompositeDisposable.add(resourceProvider.unreadCountStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { count -> count == 0 || !resourceProvider.isAgentOnline }
            .doOnNext {
                Logger.log("OAChat : - Unread count - $it")
                mView.setPendingCount(it)
            }
            .skip(1) //skip initial chat count
            .filter { count -> count > 0 }
            .doOnNext { mView.setMaxCount(it) }
            .subscribe())
        // The title is replaced by its decrypted form only while the view is visible.
        if (mView.isVisible()) mView.setTitle(IdEncoder.decrypt(cipherTool, mView.productId, true))
        // display progress indicator on screen
        mView.setLoading(true)
        mInteractor.init()
        with(ConsentForm.create()) {
            mForm = this
            attach(mView.adapter)
            // Each emission from the consent form sends a confirm request built from the currently
            // stored pendingDetail.
            submitObservable().subscribe { confirmClicked() }
        }
        if (isChatOverlayEnabled)
            // This is registered only when the overlay is enabled, but it is cleared in onDestroy
            // unconditionally.
            resourceProvider.pendingRequest = mRouter.createBrowserIntent(mView.productId!!)
    }

    private fun confirmClicked() {
        // add event to analytics on click
        trackPlanEvents("confirm_button_clicked", pendingDetail)
        mInteractor.confirm(buildConfirmRequest(pendingDetail))
    }

    override fun onStart() {
        super.onStart()
        // Paired with setConnected(false) in onStop, so the chat connection follows the screen's
        // visible lifetime.
        if (isChatOverlayEnabled) resourceProvider.setConnected(true)
    }

    override fun onStop() {
        super.onStop()
        if (isChatOverlayEnabled) resourceProvider.setConnected(false)
    }

    override fun onDestroy() {
        // Cleared before the base teardown runs.
        resourceProvider.pendingRequest = null
        super.onDestroy()
    }

    override fun getTariffId(): String {
        return mView.productId ?: ""
    }

    override fun clearPendingDetail() {
        if (mView.isVisible())
            // A visible view opens its title as a web URL. Otherwise the product must be non-null,
            // or the !! throws.
            mRouter.openWebUrl(mView.productId!!)
        else mRouter.openProduct(mView.product!!)
    }

    override fun showConfirmation(confirmResponse: TariffConfirmResponse) {
        // No orders means no per-plan success or failure events.
        if (confirmResponse.orders != null && !confirmResponse.orders.isEmpty()) {
            val data = pendingDetail
            val orders = confirmResponse.orders
            if (data != null) {
                Observable
                    .fromIterable(data.newPlans)
                    .subscribe { plan ->
                        val asset = addonRepository.getAsset(plan.productId)

                        // A plan counts as successful when any returned order with the same offer
                        // and product id completed successfully.
                        val success = hasSuccessfulOrder(plan.id, plan.productId, orders)

                        AnalyticsEvent.create()
                            .apply {
                                // A null productId leaves both sid and sid_hash null rather than
                                // encoding or hashing it.
                                params.put("sid", if (plan.productId == null) null else IdEncoder.encrypt(cipherTool, plan.productId, true))
                                params.put("sid_hash", if (plan.productId == null) null else AssetService.hash(plan.productId))
                                // A plan without a known asset is reported under "Unknown".
                                params.put("service", if (asset == null) "Unknown" else ServiceEnumMapper.toProductKey(asset.category))
                                params.put("planName", plan.name)
                                params.put("planId", plan.id)
                                params.put("amount", plan.price?.taxIncludedAmount)
                                params.put("currency", plan.price?.currencyCode)
                                // recurrenceDuration is null for plans without a recurring charge
                                // period.
                                params.put("recurrenceDuration", if (plan.hasRecurringChargePeriod()) plan.recurringChargePeriod.key else null)
                                if (!success) {
                                    val error = findOrderError(plan.id, plan.productId, orders)
                                    // Failure events always carry an error key, set to an empty
                                    // string when no message was found.
                                    params.put("error", if (error.isNullOrEmpty()) "" else error)
                                }
                                analyticsUtil.track(
                                    if (success) "confirm_pending_tariff_change_success_screen"
                                    else "confirm_pending_tariff_change_failure_screen",
                                    this
                                )
                            }
                    }
            }
        }
        // Runs whether or not orders came back or a detail is stored. Analytics are only sent when
        // orders are non-empty.
        mRouter.openConfirmation(confirmResponse)
    }

    override fun showError(error: Throwable) {
        val detail = pendingDetail
        if (detail != null) {
            Observable
                .fromIterable(detail.newPlans)
                .subscribe { plan ->
                    val asset = addonRepository.getAsset(plan.productId)

                    AnalyticsEvent.create()
                        .apply {
                            params.put("sid", if (plan.productId == null) null else IdEncoder.encrypt(cipherTool, plan.productId, true))
                            params.put("sid_hash", if (plan.productId == null) null else AssetService.hash(plan.productId))
                            params.put("service", if (asset == null) "Unknown" else ServiceEnumMapper.toProductKey(asset.category))
                            params.put("planName", plan.name)
                            params.put("planId", plan.id)
                            params.put("amount", plan.price?.taxIncludedAmount)
                            params.put("currency", plan.price?.currencyCode)
                            params.put("recurrenceDuration", if (plan.hasRecurringChargePeriod()) plan.recurringChargePeriod.key else null)
                            analyticsUtil.track(
                                "confirm_pending_tariff_change_failure_screen",
                                with("errorMessage", error)
                            )
                        }
                }
        }
    }


    @SuppressLint("CheckResult")
    override fun showPendingDetail(pendingDetail: TariffPendingDetail) {
        val tariffChangeEnabled = pendingDetail.tariffChangeEnable
        // The refresh happens before the empty-plan check, so it runs even when the screen goes
        // straight to confirmation.
        if (tariffChangeEnabled)
            mView.showSubmitButton()

        // Returns before pendingDetail is stored and before loading is turned off. The tracking in
        // confirmClicked, showConfirmation and showError then sends nothing, because pendingDetail
        // stays null.
        if (pendingDetail.newPlans == null || pendingDetail.newPlans.isEmpty()) {
            mRouter.openConfirmation(null)
            return
        }
        // Stored only once newPlans is non-empty, so the fromIterable calls elsewhere never
        // receive a null plan list from this field.
        this.pendingDetail = pendingDetail
        // hide progress indicator
        mView.setLoading(false)
        this.orders = pendingDetail.orders

        val item = CardContent(CardContent.InfoTileItemBuilder(languageService.getString(StringKeys.pendingTitle), languageService.getString(StringKeys.pendingSubtitle), object : StaticContentCardListItemView.ActionListener {
            override fun onAction(url: String?) {
                // A null url throws here.
                mRouter.openUrl(url!!)
            }
        }, false))

        // show the pending card
        mView.addItem(item)
        // Added after the pending card and before any plan items.
        mView.addItem(TextItem(languageService.getString(StringKeys.pendingAction), AnalyticsScreen.pendingTariff, 0.toByte()))

        // With no scheduler set, fromIterable emits synchronously, so all plan items are shown
        // before this method returns.
        Observable
            .fromIterable(pendingDetail.newPlans)
            .subscribe { plan ->
                plan.setPreselected(false)
                val asset = addonRepository.getAsset(plan.productId)

                AnalyticsEvent.create()
                    .apply {
                        params.put("sid", if (plan.productId == null) null else IdEncoder.encrypt(cipherTool, plan.productId, true))
                        params.put("sid_hash", if (plan.productId == null) null else AssetService.hash(plan.productId))
                        params.put("service", if (asset == null) "Unknown" else ServiceEnumMapper.toProductKey(asset.category))
                        params.put("planName", plan.name)
                        params.put("amount", plan.price?.taxIncludedAmount)
                        params.put("currency", plan.price?.currencyCode)
                        params.put("planId", plan.id)
                        params.put("recurrenceDuration", if (plan.hasRecurringChargePeriod()) plan.recurringChargePeriod.key else null)
                        analyticsUtil.track("confirm_pending_tariff_change_screen", this)
                    }

                this@TariffPendingPresenter.mView.addItem(OfferPlanRequest(plan))
            }

    }

    override fun getPendingDetails(): NetworkErrorComposer<TariffPendingDetail> {
        NetworkErrorComposerFactory.init()
        // Errors while loading details use the CloseHost action. Confirm errors use ResetHost.
        val composer = NetworkErrorComposerFactory.create<TariffPendingDetail>(this.mView.viewContext, null, Schedulers.io(), ErrorAction("Action.CloseHost"))
        return composer
    }

    override fun getConfirmTransformer(): NetworkErrorComposer<TariffConfirmResponse> {
        NetworkErrorComposerFactory.init()
        return NetworkErrorComposerFactory.create(this.mView.viewContext, null, Schedulers.io(), ErrorAction("Action.ResetHost"))
    }

    override fun hasPendingTariff(): Boolean {
        return settings.isEnableAdditionalRecurrenceOptions
    }


    override fun isLoading(): Boolean {
        return settings.isHideDiscountedCalculation
    }

    override fun hideLoading() {
        mRouter.openPendingScreen()
    }

    private fun trackPlanEvents(eventName: String, item: TariffPendingDetail?) {
        if (item != null)
            Observable
                .fromIterable(item.newPlans)
                .subscribe { plan ->
                    val asset = addonRepository.getAsset(plan.productId)

                    AnalyticsEvent.create()
                        .apply {
                            params.put("sid", if (plan.productId == null) null else IdEncoder.encrypt(cipherTool, plan.productId, true))
                            params.put("sid_hash", if (plan.productId == null) null else AssetService.hash(plan.productId))
                            params.put("service", if (asset == null) "Unknown" else ServiceEnumMapper.toProductKey(asset.category))
                            params.put("planName", plan.name)
                            params.put("planId", plan.id)
                            params.put("amount", plan.price?.taxIncludedAmount)
                            params.put("currency", plan.price?.currencyCode)
                            params.put("recurrenceDuration", if (plan.hasRecurringChargePeriod()) plan.recurringChargePeriod.key else null)
                            analyticsUtil.track(eventName, this)
                        }
                }
    }

    companion object {

        /**
         * Writes each matching plan's name into the offerName of the product offers inside
         * pendingDetail's own orders, so the stored detail is changed too. When several plans
         * share an id, the last one wins. A null detail gives a request with null orders.
         */
        fun buildConfirmRequest(pendingDetail: TariffPendingDetail?): TariffConfirmRequest {
            val orders = pendingDetail?.orders
            if (orders != null) {
                for (order in orders) {
                    if (order.productOffers != null) {
                        for (order1 in order.productOffers) {
                            if (pendingDetail?.newPlans != null)
                                for (plan1 in pendingDetail.newPlans) {
                                    if (plan1.id.equals(order1.offerId))
                                        order1.offerName = plan1.name
                                }
                        }
                    }
                }
            }
            return TariffConfirmRequest(orders)
        }

        fun findOrderError(pendingTariffId: String?, productId: String?, response: List<TariffConfirmResponse.Order>): String? {
            for (order in response) {
                if (order.offerId.equals(pendingTariffId) && order.productId.equals(productId)) {
                    val completion = order.completion
                    if (completion != null) {
                        val error = completion.error
                        if (error != null) {
                            return error.message
                        }
                    }
                    // Only the first order matching both ids is checked. If it has no completion
                    // or no error, null is returned even when a later duplicate carries an error.
                    break
                }
            }
            return null
        }

        fun hasSuccessfulOrder(pendingTariffId: String?, productId: String?, response: List<TariffConfirmResponse.Order>): Boolean {
            for (order in response) {
                if (order.offerId.equals(pendingTariffId) && order.productId.equals(productId)) {
                    val completion = order.completion
                    // A missing completion counts as not successful, and the loop does not stop at
                    // the first match, so any matching order that succeeded makes the result true.
                    if (completion?.isSuccess ?: false) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
