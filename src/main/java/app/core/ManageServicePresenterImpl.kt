/*
 * Drives the service screen from one stored DetailedProduct. loadProductDetails fetches it by the
 * screen's service name, and showProduct stores it, publishes it on productSubject, fills the view
 * and host, rebuilds the action buttons and starts loading the value-added rows. Every reload path
 * (refresh, retry, a value-added switch, an OK activity result) re-runs that fetch. The freeze
 * actions read the stored product, show an order dialog, then send either a reconnect or a product
 * order with processing set, and publish the answers on reconnectSubject and orderSubject. All
 * requests live in one CompositeDisposable, which onFinish, destroyInteractor and the DESTROY
 * lifecycle event clear.
 */
package app.core

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppCardButton
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.coreinterface.data.StreamDataWithMeta
import com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse
import com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeResponse
import com.meldalio.oneapp.service.api.request.ProductOrderRequest
import com.meldalio.oneapp.service.api.request.ValueAddedServiceStateRequest
import com.meldalio.oneapp.service.components.manageservice.components.managebarrings.ManageBarringsActivity
import com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.ManageCallForwardingActivity
import com.meldalio.oneapp.service.components.manageservice.components.multiring.MultiRingActivity
import com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity
import com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity
import com.meldalio.oneapp.service.elements.VasOptionItemView
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService
import com.meldalio.oneapp.service.api.response.ProductOrderResponse
import com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment
import com.meldalio.oneapp.service.data.entities.profile.Bundle
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.service.data.entities.profile.Profile
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceResponse
import com.meldalio.oneapp.service.data.entities.service.details.ActualSpendingContainer
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import com.meldalio.oneapp.serviceinterface.data.streamdata.ProfileMeta
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The service detail hub's presenter. It reads the service named by the screen (its details from
 * the back end), shows its header, amounts and rows, and offers the service's actions as card
 * buttons: the plan information, the add-on offers, the PUK codes of a mobile service, the TV PIN
 * of a TV service, freezing an active subscription, cancelling a scheduled freeze, reconnecting a suspended one, and
 * disconnecting the service; below them the service's value-added settings. The actions that change the service need write access (not a
 * read-only privilege). The home router's onboarding, the loyalty loan and the consumption,
 * contextual help and bottom-sheet details have no source in this build and stay off.
 */
class ManageServicePresenterImpl(private val view: ManageServiceViews.ServiceDetailView,
                                 private val host: ManageServiceHost,
                                 private val builder: ServiceBuilder,
                                 private val repository: AddonsRepository,
                                 private val languageService: LanguageService) : ManageServiceViews.ManageServicePresenter {

    /**
     * Cleared rather than disposed, so the presenter can start requests again after a clear.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a late subscriber still gets the latest product. Each showProduct
     * emits once, with the profile half still marked as loading.
     */
    private val productSubject = BehaviorSubject.create<StreamData<Pair<StreamData<DetailedProduct>, StreamDataWithMeta<Profile, ProfileMeta>>>>()
    /**
     * A PublishSubject: only subscribers present at the time of a successful reconnect see it.
     */
    private val reconnectSubject = PublishSubject.create<ReconnectServiceResponse>()
    private val orderSubject = PublishSubject.create<ProductOrderResponse>()
    /**
     * Null until the first load and after reset. Most actions return early while it is null.
     */
    private var product: DetailedProduct? = null
    /**
     * True from the start of a freeze or reconnect request until its doFinally or handleError.
     */
    private var processing = false
    /**
     * The last state chosen by onFreezeClicked or handed in through setFreezeState.
     */
    private var freezeState: FreezeState? = null

    // Loading and showing the service.

    override fun initialize() {
        loadProductDetails()
    }

    /**
     * Every reload goes through here; each call starts a new request without cancelling one
     * already running.
     */
    override fun loadProductDetails() {
        val serviceId = view.getServiceName()
        // With no service name, no request is sent and the host shows the error.
        if (serviceId == null) {
            host.showError(IllegalStateException("The service screen names no service"))
            return
        }
        view.hideEmptyState()
        // Observing on the main thread lets showProduct touch the views directly.
        disposables.add(repository.getDetailedProduct(serviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ detailed -> showProduct(detailed) }, { error -> handleError(error) }))
    }

    private fun showProduct(detailed: DetailedProduct) {
        // Stored before the view calls, so getters called back during them already see the new
        // product.
        product = detailed
        // Only the details half is ready here; the profile half is published as loading.
        productSubject.onNext(StreamData.just(Pair(StreamData.just(detailed), StreamDataWithMeta.loading<Profile, ProfileMeta>())))
        view.onSelectionChanged()
        // The product is always passed as not paid.
        host.setProductEnabled(detailed, false)
        detailed.category?.let { view.showStatusInfo(it) }
        view.setStatus(detailed.description)
        view.showProductInfo(detailed)
        view.showCostDetails(detailed)
        view.showDiscountDetails(detailed, false, isTariffPending(detailed))
        view.showAssetDetails(detailed)
        host.showProductActions(detailed)
        // Rebuilt on every show, so the buttons follow the current status and write access.
        view.showButtons(createButtons(detailed))
        host.setOfferButtonEnabled(true)
        view.showAccessories(detailed)
        // Each show sends a new request for the value-added rows.
        loadValueAddedServices(detailed)
        // Only a fixed-internet service starts the router card; the first access creates
        // hgwSection.
        if (detailed.category == ProductCategory.FIXED_INTERNET) {
            setupHgw(null, detailed, null, null)
        }
    }

    // The value-added settings: a row each (GET valueAddedServices/{id}); a row's tap opens its
    // screen for a result (the hub reloads on OK), its switch changes the service's state.

    private fun loadValueAddedServices(detailed: DetailedProduct) {
        // A response without a list is treated as having no services.
        disposables.add(repository.apiInterface.getValueAddedServices(detailed.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> showValueAddedServices(detailed, response.valueAddedServices ?: emptyList()) },
                        { error -> handleError(error) }))
    }

    /**
     * Replaces the rows with one VasOptionItemView per service, all sharing one switch listener.
     */
    private fun showValueAddedServices(detailed: DetailedProduct, services: List<ValueAddedService>) {
        val context = view.getViewContext()
        // A switch change sends the new state at once.
        val listener = VasOptionItemView.OptionChangeListener { vasId, status -> onValueAddedServiceChanged(vasId, status) }
        view.showValueAddedServices(services.map { service ->
            val row = VasOptionItemView(context, service, listener)
            // Without write access the switch is off limits, as the row's taps are.
            if (!host.hasWriteAccess()) row.mActiveSwitch.isEnabled = false
            // A type with no entry in VAS_SCREENS, or a user without write access, gets a row with
            // no click action. Example: "callBarring" opens ManageBarringsActivity with the
            // service id under its EXTRA_SERVICE_ID.
            val screen = VAS_SCREENS[service.type]
            if (screen != null && host.hasWriteAccess()) {
                // The cast needs the view's context to be an Activity, or the tap throws
                // ClassCastException.
                row.setOnClickListener {
                    // The shared data screen also shows the product in its toolbar.
                    (context as android.app.Activity).startActivityForResult(Intent(context, screen.first)
                            .putExtra(screen.second, service.id)
                            .putExtra(ManageSharedDataActivity.EXTRA_PRODUCT, detailed), REQUEST_VALUE_ADDED_SERVICE)
                }
            }
            // The rows come back in the same order as the services.
            row
        })
    }

    private fun onValueAddedServiceChanged(vasId: String, active: Boolean) {
        // The switch's boolean is sent as "active" or "inactive". A success reloads the whole
        // product, so the rows and buttons show the back end's state; a failure goes to
        // handleError.
        disposables.add(repository.apiInterface.changeValueAddedServiceState(vasId, ValueAddedServiceStateRequest(if (active) "active" else "inactive"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadProductDetails() }, { error -> handleError(error) }))
    }

    /**
     * Tells showDiscountDetails whether a tariff change is waiting.
     */
    private fun isTariffPending(detailed: DetailedProduct) =
            detailed.tariffChangeStatus == IService.TariffChangeStatus.PENDING_TARIFF_CHANGE

    /**
     * Compares the status text to the enum's name ignoring case, so "suspended" and "SUSPENDED"
     * both match; a null status doesn't match.
     */
    private fun isSuspended(detailed: DetailedProduct) = IService.Status.SUSPENDED.name.equals(detailed.status, true)

    /**
     * Same case-insensitive match, against the freeze state's statusName.
     */
    private fun isFreezeScheduled(detailed: DetailedProduct) = FreezeState.SCHEDULE_FOR_FREEZE.statusName.equals(detailed.status, true)

    /**
     * Order: plan info, offers, PUK for a mobile service, then, only with write access, TV PIN, at
     * most one freeze-type button, and disconnect. Example: a read-only prepaid line gets three
     * buttons (plan info, offers, PUK); a suspended postpaid line with write access gets five
     * (plan info, offers, PUK, reconnect, disconnect).
     */
    private fun createButtons(detailed: DetailedProduct): List<AppCardButton> {
        val context = view.getViewContext()
        val buttons = ArrayList<AppCardButton>()
        // Plan info opens the feedback screen.
        buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_plan_info),
                R.drawable.ic_default, View.OnClickListener { view.openFeedback() }))
        // The hub enables its "offers" button by title (setOfferButtonEnabled), which calls onLinkClicked.
        buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__card_button_offers), R.drawable.ic_default, null))
        val category = detailed.category
        // PUK codes are offered without write access, since they are only read.
        if (category == ProductCategory.MOBILE_POSTPAID || category == ProductCategory.MOBILE_PREPAID) {
            buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_puk),
                    R.drawable.ic_mobile, View.OnClickListener {
                context.startActivity(Intent().setClassName(context, PUK_SCREEN).putExtra("product", detailed))
            }))
        }
        // Read-only users stop here, with no button that changes the service.
        if (!host.hasWriteAccess()) {
            return buttons
        }
        if (category == ProductCategory.TV) {
            buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_tv_pin),
                    R.drawable.ic_tv, View.OnClickListener {
                context.startActivity(Intent().setClassName(context, TV_PIN_SCREEN).putExtra("product", detailed))
            }))
        }
        when {
            // The first matching case wins, so a suspended service offers reconnect even if a
            // freeze is scheduled. All three buttons call onFreezeClicked, which works out the
            // state again from the stored product.
            isSuspended(detailed) -> buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_reconnect),
                    R.drawable.ic_default, View.OnClickListener { onFreezeClicked() }))
            isFreezeScheduled(detailed) -> buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_cancel_freeze),
                    R.drawable.ic_default, View.OnClickListener { onFreezeClicked() }))
            // A freeze is offered only to a postpaid service that is neither suspended nor
            // scheduled to freeze.
            category == ProductCategory.MOBILE_POSTPAID -> buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_freeze),
                    R.drawable.ic_default, View.OnClickListener { onFreezeClicked() }))
        }
        buttons.add(AppCardButton(context, languageService.getString(R.string.manage_service__button_disconnect),
                R.drawable.ic_default, View.OnClickListener { openDisconnect(detailed) }))
        return buttons
    }

    /**
     * The disconnect screen takes a map from service id to display name, here holding this one
     * service.
     */
    private fun openDisconnect(detailed: DetailedProduct) {
        val context = view.getViewContext()
        val services = HashMap<String, String>()
        // Falls back to the id when the product has no formatted name.
        services[detailed.id] = detailed.getFormattedName(null) ?: detailed.id
        context.startActivity(Intent().setClassName(context, DISCONNECT_SCREEN)
                .putExtra("profileId", repository.pendingDetailId)
                .putExtra("serviceIdNameMap", services))
    }

    // Freeze, its cancellation and the reconnection of a suspended service.

    override fun onFreezeClicked() {
        // Uses the same order of cases as the buttons, so the dialog matches the button tapped.
        val detailed = product ?: return
        val state = when {
            isSuspended(detailed) -> FreezeState.ACTIVATE_SUSPENDED
            isFreezeScheduled(detailed) -> FreezeState.CANCEL_FREEZE
            else -> FreezeState.SCHEDULE_FOR_FREEZE
        }
        freezeState = state
        // The dialog starts with empty LoanCardParams.
        view.showOrderDialog(state, LoanCardParams(), detailed)
    }

    /**
     * A missing params object becomes an empty one, so the request always has params.
     */
    override fun onFreezeConfirmed(freezeState: FreezeState, paymentParams: LoanCardParams?) {
        onFreezeRequested(freezeState, paymentParams ?: LoanCardParams())
    }

    override fun onFreezeRequested(freezeState: FreezeState, loanCardParams: LoanCardParams) {
        val detailed = product ?: return
        val context = view.getViewContext()
        // Set before the request so isProcessing reports true while it runs.
        processing = true
        host.showProgressDialog(languageService.getString(R.string.manage_service__progress_loading))
        // Reconnecting uses its own call; cancelling or scheduling a freeze is sent as a product
        // order.
        if (freezeState == FreezeState.ACTIVATE_SUSPENDED) {
            disposables.add(repository.reconnect(detailed.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally { processing = false; view.hideContent() }
                    .subscribe({ response ->
                        reconnectSubject.onNext(response)
                        // Subscribers see the reconnect answer before the success screen opens.
                        context.startActivity(builder.createSelfReconnectSuccessIntent(context))
                    }, { error -> handleError(error) }))
            return
        }
        // A modification order for this product, whose action characteristics come from the freeze
        // state.
        val order = ProductOrderRequest.createModification(detailed.id, null,
                listOf(ProductOrderRequest.createActionCharacteristics(freezeState)))
        disposables.add(repository.submitOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { processing = false; view.hideContent() }
                .subscribe({ response -> onOrderSuccess(response, freezeState, loanCardParams) }, { error -> handleError(error) }))
    }

    override fun onOrderSuccess(response: ProductOrderResponse?, freezeState: FreezeState, loanCardParams: LoanCardParams?) {
        // A null response emits nothing, but the success screen still opens.
        response?.let { orderSubject.onNext(it) }
        val context = view.getViewContext()
        // Uses the stored product, which may be null if reset ran meanwhile.
        context.startActivity(builder.createSubscriptionStatusChangeSuccessIntent(context, product, freezeState, null))
    }

    // The rest of the screen's questions.

    override fun getProduct(): DetailedProduct? = product

    /**
     * Before the first load, the category comes from the view.
     */
    override fun getCategory(): ProductCategory? = product?.category ?: view.getServiceStatus()

    /**
     * Before the first load, the id is the screen's service name.
     */
    override fun getServiceId(): String? = product?.id ?: view.getServiceName()

    /**
     * Shared by every failed request: clears processing before the host shows the error.
     */
    override fun handleError(error: Throwable) {
        processing = false
        view.onSelectionChanged()
        host.showError(error)
    }

    /**
     * refresh, refreshService, retry and onRefresh all run the same full reload.
     */
    override fun refresh() = loadProductDetails()

    override fun refreshService() = loadProductDetails()

    override fun retry() = loadProductDetails()

    override fun onRefresh() = loadProductDetails()

    /**
     * The request code is not checked: any OK result reloads, including results from the
     * value-added screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode == android.app.Activity.RESULT_OK) {
            loadProductDetails()
        }
    }

    override fun onFinish() {
        // Cancels pending requests so no answer reaches the view afterwards.
        disposables.clear()
    }

    override fun destroyInteractor() {
        disposables.clear()
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        // This subscription is itself in disposables, so the clear on DESTROY ends it too.
        disposables.add(lifecycle.filter { it == LifecycleEvent.DESTROY }.subscribe { disposables.clear() })
    }

    override fun checkPasscodeNeeded() {
    }

    override fun isScreenshotOrRecordingDisabled(): Boolean = false

    override fun openUrl(url: String) {
        val context = view.getViewContext()
        // Opens the URL with ACTION_VIEW in whichever app handles it.
        context.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    override fun isProcessing(): Boolean = processing

    /**
     * False before the first load.
     */
    override fun isServiceActive(): Boolean = product?.let { !isSuspended(it) } ?: false

    /**
     * Checks only write access and the postpaid category, not whether the service is suspended or
     * has a freeze scheduled.
     */
    override fun isFreezeAllowed(): Boolean = host.hasWriteAccess() && product?.category == ProductCategory.MOBILE_POSTPAID

    override fun setFreezeState(params: FreezeState) {
        freezeState = params
    }

    /**
     * isLoaded and isAvailable both just test whether a product is stored.
     */
    override fun isLoaded(): Boolean = product != null

    override fun isEnabled(): Boolean = host.hasWriteAccess()

    override fun isAvailable(): Boolean = product != null

    /**
     * Creates a new fragment on each call; getFragment returns one from here too.
     */
    override fun getConsumptionFragment(): ManageServiceConsumptionPageFragment = ManageServiceConsumptionPageFragment()

    override fun getFragment(): Fragment = getConsumptionFragment()

    override fun observeProductData(): Observable<StreamData<Pair<StreamData<DetailedProduct>, StreamDataWithMeta<Profile, ProfileMeta>>>> = productSubject

    override fun observeReconnect(): Observable<ReconnectServiceResponse> = reconnectSubject

    /**
     * Completes with the first reconnect made after subscribing.
     */
    override fun observeReconnectSingle(): Single<ReconnectServiceResponse> = reconnectSubject.firstOrError()

    override fun observeOrderResponse(): Observable<ProductOrderResponse> = orderSubject

    /**
     * Emits one Completable that is already complete.
     */
    override fun observeDictionary(): Observable<Completable> = Observable.just(Completable.complete())

    override fun trackEvent(action: String, category: String) {
        // Events are only logged.
        Logger.log("service screen event %s (%s)", action, category)
    }

    // What has no source in this build: the amounts' info texts and detail screens, contextual help,
    // notifications, the loyalty loan, the home router's onboarding and consents, the
    // payment summaries. Each answers "none" or "off", so the screen leaves its card out.

    override fun hasMonthlyFeeInfo(): Boolean = false

    /**
     * Returning false makes the screen leave the spending info out.
     */
    override fun hasActualSpendingInfo(): Boolean = false

    override fun isActualSpendingDetailsEnabled(): Boolean = false

    override fun isBalanceDetailsEnabled(): Boolean = false

    override fun isContextualHelpEnabled(): Boolean = false

    override fun onContextualHelpShown(type: ContextualHelpItemType) {
    }

    override fun showContextualHelp(type: ContextualHelpItemType) {
    }

    override fun getChargePeriodOption(): Boolean = false

    override fun getNotificationCount(): Int = 0

    override fun getCount(): Int = 0

    /**
     * Throws on every call, as does getScreenFragment through getDetailsBottomSheet.
     */
    override fun getInfoBottomSheet(): BottomSheetFragment<*> = throw IllegalStateException("The service's info sheet is not in the build")

    override fun getDetailsBottomSheet(): BottomSheetFragment<*> = throw IllegalStateException("The service's details sheet is not in the build")

    override fun getScreenFragment(): BottomSheetFragment<*> = getDetailsBottomSheet()

    override fun isSupportAvailable(): Boolean = false

    /**
     * Feedback is offered once a product is loaded.
     */
    override fun isFeedbackAvailable(): Boolean = product != null

    override fun onSupportClicked() {
    }

    override fun onLegalTextClicked() {
    }

    override fun onPrimaryAction(product: DetailedProduct) {
    }

    override fun onNotificationAction(product: DetailedProduct) {
        // Hides the content and does nothing more.
        view.hideContent()
    }

    override fun onMoreClicked() {
    }

    // The "offers" button: the product's add-on categories.
    override fun onLinkClicked() {
        // Needs a loaded product; before that, the offers button does nothing.
        val detailed = product ?: return
        val context = view.getViewContext()
        // TV products pass "ProductType.FixedTV", every other product "ProductType.Default"; the
        // user's privilege comes from the view.
        context.startActivity(ServiceBuilder.createCategoryAddonIntent(context, detailed, detailed.id, null, view.getUserPrivilege(),
                if (detailed.category == ProductCategory.TV) "ProductType.FixedTV" else "ProductType.Default"))
    }

    override fun onAction1Clicked() {
    }

    override fun onCheckClicked() {
        // The first access here creates the router card.
        hgwSection.reviewConsents()
    }

    override fun requestLink() {
    }

    override fun changeTariff(product: DetailedProduct, fromHub: Boolean) {
        // The fromHub flag is not used.
        val context = view.getViewContext()
        context.startActivity(ServiceBuilder.createTariffChangeDetailIntent(context, product))
    }

    override fun showPendingTariffChange(product: DetailedProduct, fromHub: Boolean) {
        val context = view.getViewContext()
        // Passes both the product and its id as extras.
        context.startActivity(Intent(context, TariffConfirmPendingActivity::class.java)
                .putExtra("TariffConfirmPendingActivity.Product", product)
                .putExtra("TariffConfirmPendingActivity.ProductId", product.id))
    }

    override fun openJuvoStatus(juvoStatus: JuvoStatusContainer?, serviceId: String?) {
        val context = view.getViewContext()
        // The status and id are passed as given, nulls included.
        context.startActivity(app.core.JuvoScreens.statusIntent(context, juvoStatus, serviceId))
    }

    override fun openActualSpending(actualSpending: ActualSpendingContainer?) {
    }

    /**
     * Always false.
     */
    override fun isHgwOnboardingPending(): Boolean = false

    // The router side: a fixed-internet service's home router card (HgwHubSection, through the
    // hub's ManageServiceViews.ProductDetailView).
    private val hgwSection by lazy {
        // Created on first use. It needs the service locator's component to be a
        // HomeGatewayComponent, and it reports its errors through handleError.
        HgwHubSection(view, (ServiceLocator.getComponent() as HomeGatewayComponent).hgwDataManager()) { handleError(it) }
    }

    /**
     * Creates the router card if it doesn't exist yet.
     */
    override fun isHgwAvailable(): Boolean = hgwSection.home != null

    override fun activateHgw() {
    }

    override fun finishHgwOnboarding(confirmed: Boolean) {
        // The container is hidden whether or not the onboarding was confirmed.
        view.setContainerVisible(false, null)
    }

    override fun declineHgwOnboarding(fromFooter: Boolean) {
        // Declining hides it the same way, from the footer or not.
        view.setContainerVisible(false, null)
    }

    override fun setupHgw(asset: ManageableAsset?, product: DetailedProduct?, bundle: Bundle?, hgwResponse: HgwHomeResponse?) {
        // Only the product and the router response are used; a null product does nothing.
        product?.let { hgwSection.load(it, hgwResponse) }
    }

    override fun onConsentLoaded(asset: ManageableAsset?, product: DetailedProduct?, bundle: Bundle?, response: ConsentListResponse?) {
    }

    /**
     * Completes at once without emitting.
     */
    override fun observeConsents(): Observable<ConsentListResponse> = Observable.empty()

    override fun setConsentEnabled(enabled: Boolean) {
    }

    override fun isConsentAvailable(): Boolean = false

    override fun setSummaryItems(list: List<LoanCardParams>?) {
    }

    /**
     * Completes at once without emitting.
     */
    override fun observeSummaryItems(): Observable<List<LoanCardParams>> = Observable.empty()

    override fun setSpending(serviceDetailsResponse: ActualSpendingContainer?) {
    }

    override fun setJuvoStatus(serviceDetailsResponse: JuvoStatusContainer?, serviceId: String?) {
    }

    override fun setProductEnabled(juvoProduct: DetailedProduct?, enabled: Boolean) {
    }

    override fun setDetailsVisible(juvoProduct: DetailedProduct?, visible: Boolean) {
    }

    override fun loadDetails(summaryDetails: DetailedProduct?) {
        // Shows the given product without fetching it again, but still reloads its value-added
        // rows.
        summaryDetails?.let { showProduct(it) }
    }

    override fun onProductSelected(product: DetailedProduct?) {
        // Goes through showProduct like a fresh load.
        product?.let { showProduct(it) }
    }

    override fun loadAssets() {
    }

    override fun onAssetSelected(asset: ManageableAsset?, product: DetailedProduct?, bundle: Bundle?) {
    }

    override fun onCategoryChanged(target: ServicePrivilege) {
        // The buttons are rebuilt because the new privilege can change write access.
        host.showStatus(target)
        product?.let { view.showButtons(createButtons(it)); host.setOfferButtonEnabled(true) }
    }

    override fun setRefreshing(show: Boolean) {
        // Starting a refresh hides the empty state; ending one updates the selection.
        if (show) view.hideEmptyState() else view.onSelectionChanged()
    }

    override fun onSelectionChanged() {
    }

    override fun onClearSelection() {
    }

    override fun onErrorStateShown() {
    }

    override fun onEmptyStateShown() {
    }

    override fun onErrorStateHidden() {
    }

    override fun showMessage(title: String?, action: String?) {
    }

    override fun setTitle(string: String?) {
    }

    override fun setProgress(currentIndex: Int, maxCount: Int) {
    }

    override fun start() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun updateView() {
    }

    override fun reset() {
        // Only the product is cleared; productSubject still holds its last emission for new
        // subscribers.
        product = null
    }

    override fun clearCache() {
    }

    override fun onBackPressed() {
    }

    companion object {
        /**
         * onActivityResult doesn't compare it, so any OK result reloads.
         */
        const val REQUEST_VALUE_ADDED_SERVICE = 301

        /** The extra of the service id that MultiRingActivity reads. */
        const val MULTI_RING_EXTRA_SERVICE_ID = "serviceid"

        // The screen of each value-added service type that has one in the build, with its
        // service id extra.
        private val VAS_SCREENS: Map<String, kotlin.Pair<Class<out android.app.Activity>, String>> = mapOf(
                "callBarring" to kotlin.Pair(ManageBarringsActivity::class.java, ManageBarringsActivity.EXTRA_SERVICE_ID),
                "businessCalls" to kotlin.Pair(com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsActivity::class.java,
                        com.meldalio.oneapp.service.components.manageservice.components.managebusinesscalls.ManageBusinessCallsActivity.EXTRA_SERVICE_ID),
                "callForwarding" to kotlin.Pair(ManageCallForwardingActivity::class.java, ManageCallForwardingActivity.EXTRA_SERVICE_ID),
                "multiRing" to kotlin.Pair(MultiRingActivity::class.java, MULTI_RING_EXTRA_SERVICE_ID),
                "roamingLimit" to kotlin.Pair(com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitActivity::class.java,
                        com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitActivity.EXTRA_SERVICE_ID),
                "sharedData" to kotlin.Pair(ManageSharedDataActivity::class.java, ManageSharedDataActivity.EXTRA_SERVICE_ID))

        // The service's screens of the smaller area, opened by class name as the dashboard opens
        // this one.
        private const val PUK_SCREEN = "com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalActivity"
        /**
         * Opened by class name with the product in a "product" extra, as is the PUK screen.
         */
        private const val TV_PIN_SCREEN = "com.meldalio.oneapp.service.components.tvchangepin.TvChangePinActivity"
        /**
         * Receives the profile id and the id-to-name map.
         */
        private const val DISCONNECT_SCREEN = "com.meldalio.oneapp.service.components.disconnectservices.DisconnectServicesActivity"
    }
}
