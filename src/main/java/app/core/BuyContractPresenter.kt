/*
 * Runs a step-by-step contract checkout in which each step is a card added below the previous one
 * in the host view. onCreate first checks eligibility, either through the interactor (whose answer
 * arrives in onEligibilityLoaded) or by trusting the view, and then handleDeeplink picks the first
 * card from the deeplink type. Continue and back clicks dispatch on mBuyContractFlow, the current
 * step, which only setStep changes. Cards report back through listeners registered here, and
 * interactor results come back through the overridden callbacks. Shared state (selectedOffer,
 * tariffId, profile, journeyType and the card references) decides which card follows which and
 * feeds every price, consent, order and analytics request.
 */
package app.core

import android.text.TextUtils
import android.view.View

import androidx.transition.Transition

import app.core.BuyContractContract.Interactor
import app.core.BuyContractContract.Presenter
import app.core.BuyContractContract.Repository
import app.core.BuyContractContract.View2

import com.meldalio.oneapp.cmd.contractprolongation.components.consents.ConsentsView
import com.meldalio.oneapp.cmd.contractprolongation.components.deliveryaddresslist.DeliveryAddressListView
import com.meldalio.oneapp.cmd.contractprolongation.components.devicedetail.DeviceDetailView
import com.meldalio.oneapp.cmd.contractprolongation.components.personaldetail.PersonalDetailView
import com.meldalio.oneapp.cmdinterface.exception.ValidationException
import com.meldalio.oneapp.core.api.exception.RetrofitException
import com.meldalio.oneapp.core.data.entity.PaymentMethodType
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import com.meldalio.oneapp.serviceinterface.data.entities.service.BusinessProcess
import com.meldalio.oneapp.serviceinterface.data.entities.service.CONTRACT_ALREADY_PROLONGED
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import com.meldalio.oneapp.serviceinterface.data.entities.service.ServiceEligibility
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse

import dagger.Lazy

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Presenter for the checkout host view. It also serves as the CmdCardListener handed to every card
 * it creates, so card edits, price detail clicks and loading stops from any card land in the
 * overrides below.
 */
class BuyContractPresenter(v: View2, r: Repository, i: Interactor,
                           private val serviceDataManager: OfferingRepository, internal val offerData: OfferData,
                           private val stringProvider: AnalyticsConfig, private val orderFlowEnabled: Boolean,
                           private val analyticsTracker: CheckoutEventLogger,
                           internal val paymentSettings: IPaymentSettings,
                           internal val liveChatManager: ChatSession,
                           private val helpAndSupportSettingsProvider: Lazy<IHelpAndSupportSettingsProvider>
) : BasePresenter<View2, Repository, Interactor>(v, r, i), Presenter, CmdCardContract.CmdCardListener {

    /**
     * Current step, assigned only inside setStep. It is lateinit, so onContinueClicked,
     * onRetryClicked, logScreen and logAction throw if they run before the first setStep. Only
     * onBackClicked checks isInitialized.
     */
    lateinit var mBuyContractFlow: BuyContractStep

    /**
     * The step that was current before the last setStep call. It is only passed on to analytics.
     */
    private var previousStep: BuyContractStep? = null

    /**
     * Set by the bundle list click listener. A null bundle there switches journeyType to
     * SIM_ONLY_OFFERS.
     */
    private var selectedDeviceBundle: DeviceBundle? = null

    /**
     * Price breakdown of the current choice. onPriceBreakdownLoaded replaces it only with non-null
     * results, and going back from the device card clears it unless the deeplink is an alternate
     * one. Whether characteristics.plan is null decides several back and tariff routes.
     */
    internal var selectedOffer: PriceBreakdown? = null

    /**
     * Filled by onTariffSelected and sent unchanged in price, consent and order requests.
     */
    internal var tariffId: String? = null

    /**
     * Set by onProfileLoaded. Its profileOwnerId compared with the asset owner of the MSISDN
     * decides whether identity confirmation is shown.
     */
    private var profile: IProfile? = null

    /**
     * Stays true until the first continue, back or edit. While true, newly created cards get the
     * view's preselection map, so preselection from the launch parameters is applied only on the
     * first pass through the flow.
     */
    private var autoSelectEnabled = true

    /**
     * Makes showContactDetails pass true to showCard only the first time the contact card is
     * shown.
     */
    private var cardShown = false

    /**
     * Set while a continue or back transition is in progress. onBackClicked ignores clicks while
     * it is true, and setStep and onResume clear it.
     */
    private var transitioning = false

    /**
     * This and the card fields below stay null until their step is first shown. The casts to View
     * in onBackClicked and the show methods throw if the card is still null at that point.
     */
    internal var bundleCard: CmdCardContract? = null

    internal var customizeDeviceCard: CmdCardContract? = null

    internal var paymentPeriodCard: CmdCardContract? = null

    internal var tariffCard: CmdCardContract? = null

    internal var consentsCard: CmdCardContract? = null

    internal var contactCard: CmdCardContract? = null

    internal var deliveryAddressCard: CmdCardContract? = null

    internal var upfrontPaymentCard: CmdCardContract? = null

    internal var identityConfirmationCard: CmdCardContract? = null

    /**
     * The SUMMARY branch of onContinueClicked casts its data to ProfileDetails, so it must hold
     * contact data by the time the order is placed.
     */
    internal var profileDetailsHolder: DataWrapper<*, *, *>? = null

    /**
     * Set by the bundle list click: CONTRACT_PLAN when a device bundle was picked, SIM_ONLY_OFFERS
     * otherwise. It selects the back targets and the combo config sent with requests.
     */
    internal var journeyType: JourneyType = JourneyType.CONTRACT_PLAN

    /**
     * Becomes true the first time the contact card is created after identity confirmation was
     * required. From then on continueAfterTariff goes straight to contact details.
     */
    private var identityConfirmationDone = false

    /**
     * Snapshot of the current selection handed to the payment screen. The consents card selection
     * is a Pair whose first element is the list of consents; category and segment fall back to
     * offerData when the view has none.
     */
    internal fun createPaymentAnalyticsData(): PaymentAnalyticsData {
        return PaymentAnalyticsData(
                selectedOffer,
                getMsisdn(),
                mView.getProductOfferingId(),
                mView.getCategoryId() ?: offerData.categoryID,
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getBundleId(),
                mView.getAsset()?.name,
                mView.getProfileType(),
                mView.getMonthlyPayment(),
                journeyType,
                mView.getVariantId(),
                selectedDeviceBundle?.position,
                (consentsCard?.getSelection() as Pair<*, *>?)?.first as List<*>?,
                previousStep,
                isAlternateDeeplink(),
                tariffId)
    }

    /**
     * The value comes from the backAllowed field declared near setBackAllowed. It starts true and
     * onEditCard resets it to true when the device card is edited.
     */
    override fun isBackAllowed(): Boolean {
        return backAllowed
    }

    override fun getSelectedDeviceBundle(): DeviceBundle? {
        return selectedDeviceBundle
    }

    /**
     * Formats the view's MSISDN with the formatter only when the view asks for it; otherwise it
     * returns the raw value.
     */
    override fun getMsisdn(): String {
        if (mView.shouldFormatMsisdn()) {
            return MsisdnFormatter.format(stringProvider, mView.getMsisdn(), true)
        }
        return mView.getMsisdn()
    }

    /**
     * Reads the id of the profile stored in preferences through the offering repository's data
     * manager, not the profile loaded into the profile field.
     */
    override fun getProfileId(): String {
        return serviceDataManager.dataManager.profileFromPref.id
    }

    /**
     * The order of calls matters. The chat stream, interactor init and optional profile type and
     * asset loads start first. Then either the view already checked eligibility and handleDeeplink
     * shows the first card at once, or checkEligibility runs and onEligibilityLoaded later picks
     * the route.
     */
    override fun onCreate() {
        super.onCreate()
        mView.setChatOverlayEnabled(isChatOverlayEnabled())
        // Every chat state emission passing ReloadFilter reaches StepReloadConsumer. skip(1) keeps
        // only the very first emission away from ChatStateFilter and ChatStateConsumer. The
        // subscription lives in mCompositeDisposable owned by the base presenter.
        this.mCompositeDisposable.add(
                liveChatManager.chatStateChanges()
                        .subscribeOn(o.neh.ˊ())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(ReloadFilter(this))
                        .doOnNext(StepReloadConsumer(this))
                        .skip(1)
                        .filter(ChatStateFilter.INSTANCE)
                        .doOnNext(ChatStateConsumer(this))
                        .subscribe()
        )
        mInteractor.init()
        // The profile type is only fetched when the view was not launched with one; the result
        // comes back through the interactor.
        if (mView.getProfileType() == null) {
            val msisdn = getMsisdn()
            mView.getProductOfferingId()
            mInteractor.loadProfileType(msisdn)
        }
        mView.setupToolbar()
        mView.showLoading(true)
        logEligibilityEvent("cp_landing_screen", null)
        // The asset is loaded only when missing; onAssetLoaded then binds and shows it.
        if (mView.getAsset() == null) {
            mInteractor.loadAsset()
        }
        // Both branches log an analytics event first, so the landing and loading screens are
        // tracked before any card appears.
        if (mView.isEligibilityAlreadyChecked()) {
            handleDeeplink()
        } else {
            logEligibilityEvent("cp_user_status_check_loading_screen", null)
            mInteractor.checkEligibility()
        }
        // The overlay handler is anchored to a view supplied by the host; onDestroy removes it
        // again under the same setting check.
        if (isChatOverlayEnabled()) {
            liveChatManager.setOverlayHandler(mRouter.createChatOverlayHandler(mView.getChatOverlayAnchor()))
        }
    }

    /**
     * Returns false when the settings, the live chat section or the overlay section is missing. It
     * is read anew on every call, so onCreate, onStart, onStop and onDestroy each consult the
     * current settings.
     */
    private fun isChatOverlayEnabled(): Boolean {
        return helpAndSupportSettingsProvider.get().getHelpAndSupportSettings()
                ?.liveChat
                ?.chatOverlay()
                ?.enableChatOverlayOnProlongation()
                ?: false
    }

    /**
     * Shows the chat overlay while the screen is started; onStop hides it again.
     */
    override fun onStart() {
        super.onStart()
        if (isChatOverlayEnabled()) {
            liveChatManager.setOverlayVisible(true)
        }
    }

    override fun onStop() {
        super.onStop()
        if (isChatOverlayEnabled()) {
            liveChatManager.setOverlayVisible(false)
        }
    }

    /**
     * Clears the overlay handler that onCreate set so the chat session no longer refers to this
     * screen's anchor.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isChatOverlayEnabled()) {
            liveChatManager.setOverlayHandler(null)
        }
    }

    /**
     * Maps the deeplink type to the first card: the bundle list, the tariff list with
     * auto-selection marked (back button hidden), or the device detail. Any other type shows no
     * card here.
     */
    private fun handleDeeplink() {
        when (mView.getDeeplinkType()) {
            DeeplinkType.DEEPLINK_PLAN_LIST -> showBundleList()
            DeeplinkType.DEEPLINK_PLAN_LIST_ALTERNATE, DeeplinkType.DEEPLINK_DETAIL_ALTERNATE, DeeplinkType.DEEPLINK_SIM_ONLY -> showTariffPlans(true)
            DeeplinkType.DEEPLINK_DETAIL -> showCustomizeDevice()
            else -> {
            }
        }
    }

    /**
     * Every continue turns auto-select off and marks a transition until the next setStep. Steps
     * whose work is done by a card (contact, delivery address, upfront payment, consents) forward
     * the click to that card, whose success listener moves the flow on.
     */
    override fun onContinueClicked() {
        autoSelectEnabled = false
        transitioning = true
        when (mBuyContractFlow) {
            BuyContractStep.CUSTOMIZE_DEVICE -> onDeviceCustomized()
            BuyContractStep.SELECT_PAYMENT_PERIOD -> onPaymentPeriodSelected()
            // The tariff step fetches the price breakdown directly, passing true where
            // onPaymentPeriodSelected passes false.
            BuyContractStep.SELECT_TARIFF_PLAN -> {
                logAction(mBuyContractFlow.continueButtonAction, false, null, null, false)
                mInteractor.fetchPriceBreakdown(createPriceRequest(), true)
            }
            BuyContractStep.ENTER_CONTACT -> contactCard?.onContinueClicked()
            // The analytics extra records "yes" only when the address settings exist and enable
            // the blacklist check; a missing address config logs "no".
            BuyContractStep.DELIVERY_ADDRESS -> {
                logAction(mBuyContractFlow.continueButtonAction, false,
                        hashMapOf<String, Any>("triggered_blacklistcheck" to (if (offerData.address?.isCheckBlacklistEnabled == true) "yes" else "no")),
                        null, false)
                deliveryAddressCard?.onContinueClicked()
            }
            BuyContractStep.UPFRONT_PAYMENT_METHOD -> {
                logAction(mBuyContractFlow.continueButtonAction, false, null, null, false)
                upfrontPaymentCard?.onContinueClicked()
            }
            BuyContractStep.CONSENTS -> consentsCard?.onContinueClicked()
            BuyContractStep.SUMMARY -> {
                logAction(mBuyContractFlow.continueButtonAction, false, null, null, false)
                // The consents selection is a Pair: its second element goes into the order request
                // as a String, and the first element is the consent list used for analytics.
                val pair = consentsCard?.getSelection() as Pair<*, *>?
                val recommendations = ArrayList<PaymentMethodEntry>()
                (upfrontPaymentCard?.getSelection() as PaymentMethod? ?: PaymentMethod.PAY_AT_DELIVERY).apply {
                    if (this == PaymentMethod.PAY_AT_DELIVERY) {
                        recommendations.add(PaymentMethodEntry(typeId, PaymentMethodType.CASH_ON_DELIVERY))
                    }
                }
                val eoaRecommendations = if (recommendations.isEmpty()) null else PaymentMethods(recommendations)
                // Automated ordering produces a real ORDER; otherwise the request is only a LEAD.
                // createPriceRequest uses the same rule.
                val orderType = if (offerData.automatedOrderEnabled) OrderType.ORDER else OrderType.LEAD
                val categoryId = mView.getCategoryId() ?: offerData.categoryID
                val segmentId = mView.getSegmentId() ?: offerData.segmentID
                val variantId = mView.getVariantId()
                // Throws if profileDetailsHolder or its data is null, so contact data must have
                // been stored before the summary step.
                val profileDetails = profileDetailsHolder?.data as ProfileDetails
                val address = (deliveryAddressCard?.getSelection() as Pair<*, *>?)?.first as DeliveryAddress?
                val customer = Customer(serviceDataManager.dataManager.profileFromPref.id,
                        profileDetails.full_name,
                        profileDetails.email,
                        mView.getAsset()?.name!!,
                        profileDetails.email,
                        profileDetails.contact_number,
                        address)
                val order = mInteractor.createOrderRequest(orderType,
                        categoryId,
                        segmentId,
                        variantId,
                        customer,
                        tariffId,
                        pair?.second as String?,
                        profile,
                        selectedOffer,
                        eoaRecommendations,
                        PriceBreakdownUtils.getComboConfig(offerData, journeyType == JourneyType.SIM_ONLY_OFFERS))
                // When automated orders and order payment are both on and the user chose
                // PAY_AFTER_CHECKOUT, the built order goes to the payment screen instead of being
                // submitted. The view then never enters the submitting state.
                if (offerData.automatedOrderEnabled && paymentSettings.getCmdUpfrontPaymentMethods().isOrderPaymentEnabled) {
                    val paymentMethod = upfrontPaymentCard?.getSelection() as PaymentMethod?
                    if (paymentMethod != null && paymentMethod == PaymentMethod.PAY_AFTER_CHECKOUT) {
                        mRouter.openPayment(order, createPaymentAnalyticsData())
                        return
                    }
                }
                // The interactor reports back through onOrderSubmitted or onOrderSubmitFailed.
                mView.showOrderSubmitting()
                mInteractor.submitOrder(order)
            }
            else -> {
            }
        }
    }

    /**
     * Back before any step exists simply closes the view. While a transition is running further
     * clicks are dropped. Most steps scroll by the current card's measured height minus the
     * collapsed height of the card returned to, then a runnable restores that card. For example,
     * an 800 px tariff card over a payment period card collapsed to 120 px scrolls 680 px.
     */
    override fun onBackClicked(backAllowed: Boolean) {
        autoSelectEnabled = false
        if (!::mBuyContractFlow.isInitialized) {
            mView.finish()
            return
        }
        if (transitioning) {
            return
        }
        transitioning = true
        (mView as ICmdHostView).setContinueLoading(false)
        mView.setContinueEnabled(true)
        when (mBuyContractFlow) {
            // For plan list and detail deeplinks the bundle list is the first card, so back leaves
            // the screen. Otherwise the bundle list was opened after the tariff card and back
            // scrolls to that tariff card.
            BuyContractStep.SELECT_BUNDLE -> {
                if (mView.getDeeplinkType() != DeeplinkType.DEEPLINK_PLAN_LIST && mView.getDeeplinkType() != DeeplinkType.DEEPLINK_DETAIL) {
                    mView.scrollToCard((bundleCard as View).measuredHeight - (tariffCard?.getCollapsedHeight() ?: 0), BackToBundleListRunnable(this))
                } else {
                    analyticsTracker.tracker.track("cp_landing_screen_exit", EventParams())
                    mView.finish()
                }
            }
            BuyContractStep.CUSTOMIZE_DEVICE -> {
                mView.scrollToCard((customizeDeviceCard as View).measuredHeight - (bundleCard?.getCollapsedHeight() ?: 0), BackFromCustomizeDeviceRunnable(this))
                // Alternate deeplinks chose the tariff before the device, so their offer is kept;
                // other routes drop it because it belongs to the device choice being left.
                if (!isAlternateDeeplink()) {
                    selectedOffer = null
                }
            }
            BuyContractStep.SELECT_PAYMENT_PERIOD -> {
                // setStep clears transitioning, so it is raised again right away and only the
                // scroll runnable lowers it once the payment period card is gone.
                setStep(BuyContractStep.CUSTOMIZE_DEVICE, false)
                transitioning = true
                mView.scrollToCard((paymentPeriodCard as View).measuredHeight - (customizeDeviceCard?.getCollapsedHeight() ?: 0), Runnable {
                    BackFromPaymentPeriodRunnable(this).run()
                    transitioning = false
                })
            }
            BuyContractStep.SELECT_TARIFF_PLAN -> {
                // These deeplinks open on the tariff card, so back exits. Otherwise a contract
                // plan returns to the payment period card and a SIM-only journey returns to the
                // bundle list. initBundleListCard creates that list if missing and also sets
                // SELECT_BUNDLE.
                if (mView.getDeeplinkType() != DeeplinkType.DEEPLINK_PLAN_LIST_ALTERNATE
                        && mView.getDeeplinkType() != DeeplinkType.DEEPLINK_DETAIL_ALTERNATE
                        && mView.getDeeplinkType() != DeeplinkType.DEEPLINK_SIM_ONLY) {
                    var backCard: CmdCardContract? = null
                    var backStep = BuyContractStep.CUSTOMIZE_DEVICE
                    if (journeyType == JourneyType.CONTRACT_PLAN) {
                        backCard = paymentPeriodCard
                        backStep = BuyContractStep.SELECT_PAYMENT_PERIOD
                    } else if (journeyType == JourneyType.SIM_ONLY_OFFERS) {
                        if (bundleCard == null) {
                            initBundleListCard()
                        }
                        backCard = bundleCard
                        backStep = BuyContractStep.SELECT_BUNDLE
                    }
                    mView.scrollToCard((tariffCard as View).measuredHeight - (backCard?.getCollapsedHeight() ?: 0),
                            BackFromTariffRunnable(this, backStep, backCard))
                } else {
                    analyticsTracker.tracker.track("cp_landing_screen_exit", EventParams())
                    mView.finish()
                }
            }
            BuyContractStep.IDENTITY_CONFIRMATION -> {
                // When the caller allows it, the identity card handles back internally (for
                // example within its own pages) and the step does not change.
                if (backAllowed) {
                    identityConfirmationCard?.handleBack()
                    return
                }
                // With no plan in the offer and no alternate deeplink the card above is the tariff
                // card; otherwise it is the payment period card. That choice sets the scroll
                // distance.
                mView.scrollToCard((identityConfirmationCard as View).measuredHeight - if (selectedOffer?.characteristics?.plan == null && !isAlternateDeeplink())
                    tariffCard?.getCollapsedHeight() ?: 0
                else
                    paymentPeriodCard?.getCollapsedHeight() ?: 0, BackFromIdentityConfirmationRunnable(this))
            }
            // Without payment period options there was no payment period step, so back goes to the
            // device card through its own runnable.
            BuyContractStep.ENTER_CONTACT -> if (!PriceBreakdownUtils.hasPaymentPeriodOptions(selectedOffer)) {
                mView.scrollToCard((contactCard as View).measuredHeight - if (selectedOffer?.characteristics?.plan == null && !isAlternateDeeplink())
                    customizeDeviceCard?.getCollapsedHeight() ?: 0
                else
                    customizeDeviceCard?.getCollapsedHeight() ?: 0, BackFromContactToDeviceRunnable(this))
            } else {
                mView.scrollToCard((contactCard as View).measuredHeight - if (selectedOffer?.characteristics?.plan == null && !isAlternateDeeplink())
                    tariffCard?.getCollapsedHeight() ?: 0
                else
                    paymentPeriodCard?.getCollapsedHeight() ?: 0, BackFromContactRunnable(this))
            }
            BuyContractStep.DELIVERY_ADDRESS -> mView.scrollToCard((deliveryAddressCard as View).measuredHeight - (contactCard?.getCollapsedHeight() ?: 0), BackFromDeliveryAddressRunnable(this))
            BuyContractStep.UPFRONT_PAYMENT_METHOD -> {
                // SIM-only journeys have no delivery address step, so the contact card lies
                // directly above the upfront payment card.
                val previousCardHeight = if (journeyType == JourneyType.SIM_ONLY_OFFERS) contactCard?.getCollapsedHeight() else deliveryAddressCard?.getCollapsedHeight()
                mView.scrollToCard((upfrontPaymentCard as View).measuredHeight - (previousCardHeight ?: 0), BackFromUpfrontPaymentRunnable(this))
            }
            BuyContractStep.CONSENTS -> {
                // Consents are requested again before leaving so the card has fresh data when the
                // user returns to it.
                requestConsents()
                if (offerData.automatedOrderEnabled && paymentSettings.getCmdUpfrontPaymentMethods().isOrderPaymentEnabled) {
                    // For example, a device upfront of 0 and a deposit of 49 make 49.0 > 0, so
                    // back lands on the upfront payment card. If both amounts are 0 or missing,
                    // the previous card is used instead.
                    val deviceUpfrontDouble = selectedOffer?.priceBreakDown?.oneTime?.deviceUpfront?.price?.amount?.toDouble()
                            ?: 0.0
                    // The upfront payment card only exists when something has to be paid upfront
                    if (deviceUpfrontDouble > 0.0 || (selectedOffer?.priceBreakDown?.oneTime?.deposit?.price?.amount?.toDouble()
                                    ?: 0.0) > 0.0) {
                        val upfrontCardHeight = upfrontPaymentCard?.getCollapsedHeight()
                        mView.scrollToCard((consentsCard as View).measuredHeight - (upfrontCardHeight ?: 0), BackFromConsentsToPaymentRunnable(this))
                        return
                    }
                }
                val previousCardHeight = if (journeyType == JourneyType.SIM_ONLY_OFFERS) contactCard?.getCollapsedHeight() else deliveryAddressCard?.getCollapsedHeight()
                mView.scrollToCard((consentsCard as View).measuredHeight - (previousCardHeight ?: 0), BackFromConsentsRunnable(this))
            }
            BuyContractStep.SUMMARY -> {
                // The summary has no card of its own: going back only returns to the consents
                // step, restores the continue button and re-expands the consents card.
                setStep(BuyContractStep.CONSENTS, false)
                mView.restoreContinueButton(true)
                consentsCard?.expand()
                (mView as ICmdHostView).setContinueLoading(false)
            }
            else -> {
            }
        }
    }

    fun showBundleList() {
        initBundleListCard()
        mView.addCard(bundleCard as View)
    }

    /**
     * setStep runs first, so the step is SELECT_BUNDLE even before the card exists. The card gets
     * the preselected bundle, any tariff agreement taken from the current offer, and whether the
     * list is the deeplink target.
     */
    private fun initBundleListCard() {
        setStep(BuyContractStep.SELECT_BUNDLE, false)
        bundleCard = mRouter.createBundleListCard(getMsisdn(), mView.getVariantId(),
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getCategoryId() ?: offerData.categoryID,
                mView.getProductOfferingId(), mView.isEligibilityAlreadyChecked(),
                mView.getProfileType(), mView.getMonthlyPayment(),
                mView.getPreselectedBundle(), getTariffAgreement(),
                isDeeplinkTarget("list"),
                isAlternateDeeplink())
        bundleCard?.apply {
            setOnCmdCardListener(this@BuyContractPresenter)
            // A picked bundle means a contract plan and opens the device card. No bundle means
            // SIM-only: with an alternate deeplink the tariff is already chosen, so the flow skips
            // to identity or contact; otherwise the tariff list follows.
            setOnDeviceBundleClickListener(object : DeviceBundleList.DeviceBundleClickListener {
                override fun onDeviceBundleClicked(selectedDeviceBundle: DeviceBundle?) {
                    this@BuyContractPresenter.selectedDeviceBundle = selectedDeviceBundle
                    journeyType = if (selectedDeviceBundle != null) JourneyType.CONTRACT_PLAN else JourneyType.SIM_ONLY_OFFERS
                    if (journeyType == JourneyType.CONTRACT_PLAN) {
                        bundleCard?.collapse()
                        showCustomizeDevice()
                        return
                    }
                    if (isAlternateDeeplink()) {
                        bundleCard?.collapse()
                        continueAfterTariff()
                        return
                    }
                    bundleCard?.collapse()
                    showTariffPlans(false)
                }
            })
        }
    }

    /**
     * For example, "list" is true for DEEPLINK_PLAN_LIST, DEEPLINK_DETAIL and DEEPLINK_SIM_ONLY,
     * "detail" for the two alternate types, and any other string gives false.
     */
    private fun isDeeplinkTarget(analyticsType: String): Boolean {
        return when (analyticsType) {
            "list" -> mView.getDeeplinkType() == DeeplinkType.DEEPLINK_PLAN_LIST || mView.getDeeplinkType() == DeeplinkType.DEEPLINK_DETAIL || mView.getDeeplinkType() == DeeplinkType.DEEPLINK_SIM_ONLY
            "detail" -> mView.getDeeplinkType() == DeeplinkType.DEEPLINK_PLAN_LIST_ALTERNATE || mView.getDeeplinkType() == DeeplinkType.DEEPLINK_DETAIL_ALTERNATE
            else -> false
        }
    }

    /**
     * DEEPLINK_SIM_ONLY is not counted as alternate, even though handleDeeplink opens it on the
     * tariff card like the alternate types.
     */
    fun isAlternateDeeplink(): Boolean {
        return mView.getDeeplinkType() == DeeplinkType.DEEPLINK_PLAN_LIST_ALTERNATE
                || mView.getDeeplinkType() == DeeplinkType.DEEPLINK_DETAIL_ALTERNATE
    }

    /**
     * Returns null when there is no offer, the offer has no tariff, or the tariff has no contract
     * info. Otherwise it combines the tariff id and name with the contract agreement and device
     * installment.
     */
    private fun getTariffAgreement(): TariffAgreement? {
        val activeOffer = selectedOffer ?: return null
        return PriceBreakdownUtils.getTariff(activeOffer)?.let { activeTariff ->
            PriceBreakdownUtils.getContractInfo(activeTariff)?.let { activeContract ->
                TariffAgreement(activeTariff.id,
                        activeTariff.name,
                        activeContract.contractAgreement,
                        activeContract.deviceInstallment)
            }
        }
    }

    fun showCustomizeDevice() {
        initCustomizeDeviceCard()
        mView.addCard(customizeDeviceCard as View)
    }

    /**
     * The device card is wired to drive the host's continue button enabled and loading states and
     * to report card edits here. On the first pass it also receives the preselection map, and
     * completing that preselection calls onDeviceCustomized just as a continue click would.
     */
    private fun initCustomizeDeviceCard() {
        setStep(BuyContractStep.CUSTOMIZE_DEVICE, false)
        customizeDeviceCard = mRouter.createDeviceDetailCard(selectedDeviceBundle,
                PriceBreakdownUtils.getTariff(selectedOffer),
                getMsisdn(),
                mView.getVariantId(),
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getCategoryId() ?: offerData.categoryID,
                mView.getContractPreselection(),
                mView.getBundleId(),
                mView.isEligibilityAlreadyChecked(), isAlternateDeeplink())
        customizeDeviceCard?.apply {
            setOnContinueBtnEnabledStateChangeListener(object : CardListeners.ContinueEnabledListener {
                override fun onEnabledStateChanged(enabled: Boolean) {
                    mView.setContinueEnabled(enabled)
                }
            })
            setOnContinueBtnLoadingStateChangeListener(object : CardListeners.ContinueLoadingListener {
                override fun onLoadingStateChanged(isLoading: Boolean) {
                    (mView as ICmdHostView).setContinueLoading(isLoading)
                }
            })
            setOnLogEventsListener(LogEventsHandler(this@BuyContractPresenter))
            setOnCmdCardListener(this@BuyContractPresenter)
        }
        if (autoSelectEnabled) {
            val autoSelect = hashMapOf<String, String?>()
            // The device variant key is always set, even when the view returns null. The pairs
            // below are added only when both halves are non-empty: an installment occurrence of
            // "24" with an empty period adds neither installment key.
            autoSelect["device.variantId"] = mView.getDeviceVariantId()
            val installmentOccurrence = mView.getInstallmentOccurrence()
            val installmentPeriod = mView.getInstallmentPeriod()
            if (!installmentOccurrence.isNullOrEmpty() && !installmentPeriod.isNullOrEmpty()) {
                autoSelect["installment.occurance"] = installmentOccurrence
                autoSelect["installment.period"] = installmentPeriod
            }
            val preselectedTariffId = mView.getTariffId()
            if (!preselectedTariffId.isNullOrEmpty()) {
                autoSelect["tariff.id"] = preselectedTariffId
            }
            val contractOccurrence = mView.getContractOccurrence()
            val contractPeriod = mView.getContractPeriod()
            if (!contractOccurrence.isNullOrEmpty() && !contractPeriod.isNullOrEmpty()) {
                autoSelect["contract.occurance"] = contractOccurrence
                autoSelect["contract.period"] = contractPeriod
            }
            customizeDeviceCard?.setAutoSelect(autoSelect)
            customizeDeviceCard?.setAutoSelectCompleteListener(object : CardListeners.AutoSelectCompleteListener {
                override fun onAutoSelectComplete(contractCompleted: Boolean) {
                    onDeviceCustomized()
                }
            })
        }
        // load runs only after every listener and the auto-select map have been attached to the
        // card.
        customizeDeviceCard?.load()
    }

    override fun onEligibilityCheckFailed() {
        mView.showLoading(false)
        mView.showNotEligible()
    }

    /**
     * An offer without payment period options skips the payment period card and goes straight to
     * the price fetch in onPaymentPeriodSelected.
     */
    fun onDeviceCustomized() {
        logScreen(mBuyContractFlow.continueButtonAction, false)
        if (!PriceBreakdownUtils.hasPaymentPeriodOptions(selectedOffer)) {
            onPaymentPeriodSelected()
            return
        }
        val screenName = BuyContractStep.SELECT_PAYMENT_PERIOD
        logScreen(screenName.screenAction, true)
        setStep(screenName, false)
        paymentPeriodCard = mRouter.createPaymentPeriodCard(selectedOffer, getMsisdn(),
                mView.getVariantId(),
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getCategoryId() ?: offerData.categoryID,
                mView.isEligibilityAlreadyChecked(), isAlternateDeeplink())
        paymentPeriodCard?.setOnContinueBtnEnabledStateChangeListener(object : CardListeners.ContinueEnabledListener {
            override fun onEnabledStateChanged(enabled: Boolean) {
                mView.setContinueEnabled(enabled)
            }
        })
        paymentPeriodCard?.setOnLogEventsListener(LogEventsHandler(this@BuyContractPresenter))
        // The device card is marked complete and collapsed only when an offer exists; otherwise it
        // stays open above the new card.
        if (selectedOffer != null) {
            mView.onStepCompleted()
            customizeDeviceCard?.collapse()
        }
        paymentPeriodCard?.setOnCmdCardListener(this@BuyContractPresenter)
        // Only installment values are preselected on this card; completing that preselection
        // advances exactly as a continue click on this step does.
        if (autoSelectEnabled) {
            val autoSelect = hashMapOf<String, String?>()
            val installmentOccurrence = mView.getInstallmentOccurrence()
            val installmentPeriod = mView.getInstallmentPeriod()
            if (!installmentOccurrence.isNullOrEmpty() && !installmentPeriod.isNullOrEmpty()) {
                autoSelect["installment.occurance"] = installmentOccurrence
                autoSelect["installment.period"] = installmentPeriod
            }
            paymentPeriodCard?.setAutoSelect(autoSelect)

            paymentPeriodCard?.setAutoSelectCompleteListener(object : CardListeners.AutoSelectCompleteListener {
                override fun onAutoSelectComplete(contractCompleted: Boolean) {
                    onPaymentPeriodSelected()
                }
            })
        }
        mView.addCard(paymentPeriodCard as View)
    }

    /**
     * The continue button is set to loading and disabled first. The fetch happens only when the
     * device card has a selection, so without one the button stays loading and disabled here.
     */
    fun onPaymentPeriodSelected() {
        (mView as ICmdHostView).setContinueLoading(true)
        mView.setContinueEnabled(false)
        if (customizeDeviceCard?.getSelection() != null) {
            logScreen(mBuyContractFlow.continueButtonAction, false)
            mInteractor.fetchPriceBreakdown(createPriceRequest(), false)
        }
    }

    /**
     * autoSelected becomes the renderIntoContent flag of setStep, which hides the back button when
     * the tariff list is the deeplink's entry card. The last card argument is true for alternate
     * deeplinks and SIM-only journeys.
     */
    private fun showTariffPlans(autoSelected: Boolean) {
        (mView as ICmdHostView).setContinueLoading(true)
        mView.setContinueEnabled(false)
        setStep(BuyContractStep.SELECT_TARIFF_PLAN, autoSelected)
        tariffCard = mRouter.createTariffCard(selectedOffer,
                getMsisdn(),
                mView.getProductOfferingId(),
                mView.getVariantId(),
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getCategoryId() ?: offerData.categoryID,
                mView.getTariffCategoryId() ?: offerData.tariffCategoryID,
                tariffId,
                mView.isEligibilityAlreadyChecked(),
                isDeeplinkTarget("detail"),
                isAlternateDeeplink() || journeyType == JourneyType.SIM_ONLY_OFFERS)
        tariffCard?.apply {
            setOnContinueBtnEnabledStateChangeListener(object : CardListeners.ContinueEnabledListener {
                override fun onEnabledStateChanged(enabled: Boolean) {
                    mView.setContinueEnabled(enabled)
                }
            })
            setOnContinueBtnLoadingStateChangeListener(object : CardListeners.ContinueLoadingListener {
                override fun onLoadingStateChanged(isLoading: Boolean) {
                    (mView as ICmdHostView).setContinueLoading(isLoading)
                }
            })
            setOnCmdCardListener(this@BuyContractPresenter)
            // Preselection is added only when the view carries a non-empty tariff id. The
            // completion listener is attached in all cases and logs and fetches the price
            // breakdown like a continue click.
            if (autoSelectEnabled && !TextUtils.isEmpty(mView.getTariffId())) {
                setAutoSelect(hashMapOf<String, String?>("tariff.id" to mView.getTariffId()!!))
            }
            setAutoSelectCompleteListener(object : CardListeners.AutoSelectCompleteListener {
                override fun onAutoSelectComplete(contractCompleted: Boolean) {
                    logAction(mBuyContractFlow.continueButtonAction, false, null, null, false)
                    mInteractor.fetchPriceBreakdown(createPriceRequest(), true)
                }
            })
        }
        tariffCard?.setOnLogEventsListener(LogEventsHandler(this))
        // When an offer already exists, the previous step counts as skipped and the payment period
        // card, if any, is collapsed.
        if (selectedOffer != null) {
            mView.onStepSkipped()
            paymentPeriodCard?.collapse()
        }
        mView.addCard(tariffCard as View)
    }

    /**
     * Used by the alternate plan list deeplink and the alternate detail deeplink without a bundle
     * id, where the bundle list comes after the tariff card.
     */
    private fun showBundleListAfterTariff() {
        initBundleListCard()
        mView.onStepSkipped()
        tariffCard?.collapse()
        mView.addCard(bundleCard as View)
    }

    /**
     * Continue stays disabled until the consents card enables it. The card's success listener
     * moves the flow on through onConsentsAccepted.
     */
    internal fun showConsents() {
        val screenName = BuyContractStep.CONSENTS
        logScreen(screenName.screenAction, true)
        setStep(screenName, false)
        mView.setContinueEnabled(false)
        consentsCard = mRouter.createConsentsCard(tariffId,
                selectedOffer,
                journeyType == JourneyType.SIM_ONLY_OFFERS,
                profile, getMsisdn(),
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getCategoryId() ?: offerData.categoryID,
                mView.isEligibilityAlreadyChecked(), mView.getVariantId()
        )
        consentsCard?.apply {
            setOnContinueBtnEnabledStateChangeListener(object : CardListeners.ContinueEnabledListener {
                override fun onEnabledStateChanged(enabled: Boolean) {
                    mView.setContinueEnabled(enabled)
                }
            })
            setOnCmdCardListener(this@BuyContractPresenter)
            setOnContinueActionSuccessListener(object : CmdCardContract.ContinueActionListener {
                override fun onContinueActionSuccess(success: Boolean) {
                    onConsentsAccepted()
                }
            })
        }
        consentsCard?.setOnLogEventsListener(LogEventsHandler(this@BuyContractPresenter))
        mView.addCard(consentsCard as View)
    }

    // Removes every card after the edited one (and the edited one itself for the device detail) and reopens its step
    override fun onEditCard(backToCard: CmdCardContract) {
        autoSelectEnabled = false
        // For example, with cards [bundle, device, payment period, tariff], editing the payment
        // period card removes only the tariff card, while editing the device card removes device,
        // payment period and tariff.
        val removeCards = ArrayList<View>()
        var addToList = false
        for (view in mView.getCards()) {
            if (view === backToCard) {
                if (view !is DeviceDetailView) {
                    addToList = true
                    continue
                }
                addToList = true
            }
            if (addToList) {
                removeCards.add(view)
            }
        }
        val listener = object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                // Runs when the removal animation ends. An edited device card leaves the bundle
                // list current, so it maps to SELECT_BUNDLE, and any card not listed, such as the
                // bundle or identity card, maps to CUSTOMIZE_DEVICE.
                setStep(when (backToCard) {
                    customizeDeviceCard -> BuyContractStep.SELECT_BUNDLE
                    paymentPeriodCard -> BuyContractStep.SELECT_PAYMENT_PERIOD
                    tariffCard -> BuyContractStep.SELECT_TARIFF_PLAN
                    contactCard -> BuyContractStep.ENTER_CONTACT
                    deliveryAddressCard -> BuyContractStep.DELIVERY_ADDRESS
                    consentsCard -> BuyContractStep.CONSENTS
                    upfrontPaymentCard -> BuyContractStep.UPFRONT_PAYMENT_METHOD
                    else -> BuyContractStep.CUSTOMIZE_DEVICE
                }, false)
                mView.onCardsRemoved()
            }

            override fun onTransitionStart(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionResume(transition: Transition) {
            }
        }
        val cardView = backToCard as View
        val isDeviceDetail = cardView is DeviceDetailView
        // The animate flag is false only when the device card itself is being removed.
        mView.removeCards(removeCards, listener, !isDeviceDetail)
        // Removing the consents card triggers a fresh consent request. Personal detail and
        // delivery address list views are removed with false as the second argument, unlike the
        // rest.
        for (view in removeCards) {
            if (view is ConsentsView) {
                requestConsents()
            }
            mView.removeCard(view, view !is PersonalDetailView && view !is DeliveryAddressListView)
        }
        // After a device card edit the bundle list is reopened, created anew if it was never made,
        // and back is allowed again. Any other edited card is simply expanded.
        if (isDeviceDetail) {
            backAllowed = true
            val card = bundleCard
            if (card != null) {
                card.expand()
            } else {
                showBundleList()
            }
        } else {
            backToCard.expand()
        }
        (mView as ICmdHostView).setContinueLoading(false)
        mView.setContinueEnabled(true)
    }

    /**
     * Carries the same offer, profile and combo data as createPriceRequest, with the action set to
     * "consent". orderFlowEnabled is sent only when the host did not check eligibility itself.
     * Throws if offerData.maximumNumberOfCombos is null.
     */
    private fun requestConsents() {
        mInteractor.loadConsents(ConsentsRequest(
                tariffId = tariffId,
                categoryId = mView.getCategoryId() ?: offerData.categoryID,
                customerId = profile?.id,
                msisdn = getMsisdn(),
                productId = selectedOffer?.productId,
                segmentId = mView.getSegmentId() ?: offerData.segmentID,
                profileOwnerId = profile?.profileOwnerId,
                assetOwnerId = profile?.getAssetOwnerId(getMsisdn()),
                bundleVariantId = selectedOffer?.variantId,
                variantId = mView.getVariantId(),
                depositEnabled = offerData.depositEnabled,
                tariffAgreement = PriceBreakdownUtils.getAgreement(selectedOffer, offerData.tariffAgreementName),
                orderFlowEnabled = if (!mView.isEligibilityAlreadyChecked()) orderFlowEnabled else null,
                subsidyTariffPreDiscount = offerData.isSubsidyTariffPreDiscount,
                comboConfig = PriceBreakdownUtils.getComboConfig(offerData, journeyType == JourneyType.SIM_ONLY_OFFERS),
                action = "consent",
                maximumNumberOfCombos = offerData.maximumNumberOfCombos!!.toInt()))
    }

    /**
     * Turns off the loading state and re-enables continue in one call through setContinueLoading.
     */
    override fun onLoadingFinished() {
        setContinueLoading(false)
    }

    override fun onPriceDetailsClicked() {
        mView.openPriceDetails()
    }

    override fun onShowError(errorCode: Int) {
        mView.showErrorMessage(errorCode)
    }

    /**
     * The order submission composer resets the host when its button is used; its last flag is
     * false, while the other three composers pass true.
     */
    override fun getSubmitOrderErrorComposer(): ErrorComposer<SubmitOrderResponse> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, o.neh.ˊ(), ButtonBehaviour("Action.ResetHost"), false)
    }

    override fun getConsentsErrorComposer(): ErrorComposer<ProlongationUpdateResult> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, o.neh.ˊ(), ButtonBehaviour("Action.ResetHost"), true)
    }

    /**
     * The retry runnable only logs the retry event, and the button action closes the host.
     */
    override fun getEligibilityErrorComposer(): ErrorComposer<TariffEligibilityResponse> {
        return NetworkErrorComposerFactory.create(mView.viewContext, Runnable {
            logEligibilityEvent("cp_user_status_check_retry_clicked", null)
        }, o.neh.ˊ(), ButtonBehaviour("Action.CloseHost"), true)
    }

    override fun getTariffChangeErrorComposer(): ErrorComposer<IService.TariffChangeStatus> {
        return NetworkErrorComposerFactory.create(mView.viewContext, null, o.neh.ˊ(), ButtonBehaviour("Action.CloseHost"), true)
    }

    /**
     * The given value is stored as tariffId. When the customize device flow is skipped, the
     * deeplink decides what follows: plain list, detail and SIM-only deeplinks finish the tariff
     * card. The plan list alternate deeplink opens the bundle list. The detail alternate deeplink
     * opens the device card when a bundle id exists, and the bundle list when it does not.
     */
    override fun onTariffSelected(mobileNumber: String?, skipCustomizeDeviceFlow: Boolean) {
        tariffId = mobileNumber
        (mView as ICmdHostView).setContinueLoading(false)
        mView.setContinueEnabled(true)
        if (skipCustomizeDeviceFlow) {
            when (mView.getDeeplinkType()) {
                DeeplinkType.DEEPLINK_PLAN_LIST,
                DeeplinkType.DEEPLINK_DETAIL,
                DeeplinkType.DEEPLINK_SIM_ONLY -> {
                    mView.onStepCompleted()
                    tariffCard?.collapse()
                }
                DeeplinkType.DEEPLINK_PLAN_LIST_ALTERNATE -> {
                    showBundleListAfterTariff()
                    return
                }
                DeeplinkType.DEEPLINK_DETAIL_ALTERNATE -> {
                    if (mView.getBundleId() != null) {
                        initCustomizeDeviceCard()
                        mView.onStepCompleted()
                        tariffCard?.collapse()
                        mView.addCard(customizeDeviceCard as View)
                        return
                    }
                    showBundleListAfterTariff()
                    return
                }
                else -> {
                }
            }
        } else {
            // Outside alternate deeplinks, an offer without a plan still needs a tariff, so the
            // tariff list is shown and the flow stops here.
            if (!isAlternateDeeplink()) {
                if (selectedOffer?.characteristics?.plan == null) {
                    showTariffPlans(false)
                    return
                }
            }
            mView.onStepCompleted()
            // The card collapsed is the last one shown before the tariff decision: the payment
            // period card when options existed, otherwise the device card if an offer exists.
            if (!PriceBreakdownUtils.hasPaymentPeriodOptions(selectedOffer)) {
                if (selectedOffer != null) {
                    customizeDeviceCard?.collapse()
                }
            } else {
                paymentPeriodCard?.collapse()
            }
        }
        continueAfterTariff()
    }

    /**
     * Identity confirmation is needed only when the profile owner differs from the owner of the
     * asset behind this MSISDN, the feature is enabled and it was not done yet. With no profile
     * both sides are null and compare equal, so contact details follow directly.
     */
    fun continueAfterTariff() {
        if (profile?.profileOwnerId != profile?.getAssetOwnerId(getMsisdn())) {
            offerData.identityConfirmation?.let {
                if (it.enabled && !identityConfirmationDone) {
                    showIdentityConfirmation()
                    return
                }
            }
        }
        showContactDetails()
    }

    /**
     * IDENTITY_CONFIRMATION hides the continue button, so only the card's own success listener
     * moves on, through onIdentityConfirmed.
     */
    private fun showIdentityConfirmation() {
        val screenName = BuyContractStep.IDENTITY_CONFIRMATION
        logScreen(screenName.screenAction, true)
        setStep(screenName, false)
        identityConfirmationCard = mRouter.createIdentityConfirmationCard(mView.getAsset())
        identityConfirmationCard?.apply {
            setOnCmdCardListener(this@BuyContractPresenter)
            setOnContinueActionSuccessListener(object : CmdCardContract.ContinueActionListener {
                override fun onContinueActionSuccess(success: Boolean) {
                    onIdentityConfirmed()
                }
            })
        }
        mView.addCard(identityConfirmationCard as View)
    }

    /**
     * The contact card is created once and later only re-expanded. On its first creation after a
     * required identity check, the check is marked done and the identity card is collapsed and
     * dropped, so continueAfterTariff will not show it again.
     */
    private fun showContactDetails() {
        setStep(BuyContractStep.ENTER_CONTACT, false)
        val card = contactCard
        if (card == null) {
            offerData.identityConfirmation?.let {
                if (it.enabled && !identityConfirmationDone) {
                    identityConfirmationDone = true
                    mView.onStepCompleted()
                    identityConfirmationCard?.collapse()
                    identityConfirmationCard = null
                }
            }
            contactCard = mRouter.createPersonalDetailCard(getMsisdn(), tariffId)
            contactCard?.let {
                it.setOnContinueBtnEnabledStateChangeListener(object : CardListeners.ContinueEnabledListener {
                    override fun onEnabledStateChanged(enabled: Boolean) {
                        mView.setContinueEnabled(enabled)
                    }
                })
                it.setOnContinueBtnLoadingStateChangeListener(object : CardListeners.ContinueLoadingListener {
                    override fun onLoadingStateChanged(isLoading: Boolean) {
                        (mView as ICmdHostView).setContinueLoading(isLoading)
                    }
                })
                it.setOnContinueActionSuccessListener(ContactDetailsContinueListener(it, this))
                it.setOnCmdCardListener(this@BuyContractPresenter)
            }
            contactCard?.setOnLogEventsListener(LogEventsHandler(this@BuyContractPresenter))
        } else {
            card.expand()
        }
        mView.showCard(contactCard as View, !cardShown)
        cardShown = true
    }

    override fun onContinueLoadingStopped() {
        (mView as ICmdHostView).setContinueLoading(false)
    }

    override fun onPriceDetailsViewed() {
        logAction(mBuyContractFlow.priceDetailsViewedAction, false, null, null, false)
    }

    /**
     * Example: moving from CONSENTS to SUMMARY leaves previousStep at CONSENTS, clears any pending
     * transition and refreshes the buttons for SUMMARY.
     */
    internal fun setStep(STEP_TYPE: BuyContractStep, renderIntoContent: Boolean) {
        if (::mBuyContractFlow.isInitialized) {
            previousStep = mBuyContractFlow
        }
        mBuyContractFlow = STEP_TYPE
        transitioning = false
        updateButtons(STEP_TYPE, renderIntoContent)
    }

    /**
     * SELECT_PAYMENT_PERIOD, UPFRONT_PAYMENT_METHOD and any other step fall into the empty branch,
     * so the buttons keep whatever visibility the previous step left.
     */
    private fun updateButtons(STEP_TYPE: BuyContractStep, renderIntoContent: Boolean) {
        when (STEP_TYPE) {
            BuyContractStep.SELECT_BUNDLE -> {
                mView.setBackButtonVisible(false)
                mView.setContinueButtonVisible(true)
            }
            BuyContractStep.SELECT_TARIFF_PLAN -> {
                mView.setBackButtonVisible(!renderIntoContent)
                mView.setContinueButtonVisible(true)
            }
            BuyContractStep.CUSTOMIZE_DEVICE,
            BuyContractStep.ENTER_CONTACT,
            BuyContractStep.DELIVERY_ADDRESS,
            BuyContractStep.CONSENTS,
            BuyContractStep.SUMMARY -> {
                mView.setBackButtonVisible(true)
                mView.setContinueButtonVisible(true)
            }
            BuyContractStep.IDENTITY_CONFIRMATION -> {
                mView.setBackButtonVisible(true)
                mView.setContinueButtonVisible(false)
            }
            else -> {
            }
        }
    }

    /**
     * Opens the confirmation screen with the asset name and the order description, tracking data
     * and id from the response, any of which may be null.
     */
    override fun onOrderSubmitted(submitOrderResponse: SubmitOrderResponse?) {
        logAction("cp_confirmation_success_screen", false, null, null, false)
        mRouter.openConfirmation(mView.getAsset()?.name, submitOrderResponse?.description, false, submitOrderResponse?.orderTracking, submitOrderResponse?.orderId)
    }

    /**
     * Only logs the failure with the current selection and payment method; no view change is made
     * here.
     */
    override fun onOrderSubmitFailed(t: Throwable) {
        analyticsTracker.logError(t, selectedOffer,
                getMsisdn(),
                mView.getProductOfferingId(),
                mView.getCategoryId() ?: offerData.categoryID,
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getBundleId(),
                mView.getProfileType(),
                mView.getMonthlyPayment(),
                journeyType,
                mView.getVariantId(),
                selectedDeviceBundle?.position,
                (consentsCard?.getSelection() as Pair<*, *>?)?.first,
                previousStep,
                isAlternateDeeplink(),
                upfrontPaymentCard?.getSelection() as PaymentMethod?
        )
    }

    override fun onAssetLoaded(asset: IManageableAsset?) {
        mView.bindAsset(asset)
        mView.showAsset(asset)
    }

    override fun onError(message: String?) {
        mView.showErrorText(message)
    }

    override fun onCloseClicked() {
        mRouter.close()
    }

    /**
     * Falls back to a fixed app link when the offer data has no call to action configured.
     */
    override fun getCreditCheckFailedCta(): String {
        return offerData.creditCheckFailedCta ?: "app://overview.example"
    }

    /**
     * The detail list wins when it is non-empty, and only its first CONTRACT_PROLONGATION entry
     * decides. QUALIFIED opens the deeplink route. NOT_QUALIFIED either shows the
     * already-prolonged confirmation or checks tariff change. Any other status shows not eligible.
     * No prolongation entry at all also leads to the tariff change check.
     */
    override fun onEligibilityLoaded(response: TariffEligibilityResponse) {
        val detail = response.tariffOffer?.detail?.takeIf { it.isNotEmpty() }
        if (detail != null) {
            val eligibility = detail.firstOrNull {
                it.businessProcess == BusinessProcess.CONTRACT_PROLONGATION
            }
            if (eligibility != null) {
                when (eligibility.status) {
                    IMagentaUpgrade.ServiceEligibility.QUALIFIED -> {
                        handleDeeplink()
                        return
                    }
                    IMagentaUpgrade.ServiceEligibility.NOT_QUALIFIED -> {
                        logEligibilityEvent("cp_user_status_check_failed",
                                eligibility.reason?.description)
                        if (eligibility.reason?.code == CONTRACT_ALREADY_PROLONGED) {
                            mRouter.openConfirmation(getMsisdn(),
                                    eligibility.reason?.description, true,
                                    null,
                                    null)
                            return
                        }
                        checkTariffChangeEligibility(detail)
                        return
                    }
                    else -> {
                        mView.showLoading(false)
                        mView.showNotEligible()
                        return
                    }
                }
            }
            checkTariffChangeEligibility(detail)
            return
        }
        // Without details, the plain process list is used: prolongation opens the deeplink route,
        // and tariff change asks the interactor for the tariff change status. An empty or missing
        // list shows not eligible.
        val processes = response.tariffOffer?.businessProcesses?.takeIf { it.isNotEmpty() }
        if (processes != null) {
            if (processes.contains(BusinessProcess.CONTRACT_PROLONGATION)) {
                handleDeeplink()
                return
            }
            if (processes.contains(BusinessProcess.TARIFF_CHANGE)) {
                val msisdn = getMsisdn()
                mView.getProductOfferingId()!!
                mInteractor.checkTariffChangeStatus(msisdn)
                return
            }
            mView.showLoading(false)
            mView.showNotEligible()
            return
        }
        mView.showLoading(false)
        mView.showNotEligible()
    }

    /**
     * A null status means not eligible. A pending tariff change opens the tariff change screen for
     * the formatted MSISDN; any other status opens the tariff change offers with the raw MSISDN
     * from the view.
     */
    override fun onTariffChangeStatusLoaded(status: IService.TariffChangeStatus?) {
        if (status == null) {
            mView.showLoading(false)
            mView.showNotEligible()
        } else {
            if (status == IService.TariffChangeStatus.PENDING_TARIFF_CHANGE) {
                mRouter.openTariffChange(getMsisdn())
            } else {
                mView.getCategoryId()
                mView.getSegmentId()
                mView.getVariantId()
                mRouter.openTariffChangeOffers(mView.getMsisdn(), mView.getProductOfferingId())
            }
        }
    }

    /**
     * Only the first TARIFF_CHANGE entry counts, and it must be QUALIFIED to open the tariff
     * change screen; otherwise the user sees not eligible.
     */
    private fun checkTariffChangeEligibility(eligibility: List<ServiceEligibility>) {
        eligibility.firstOrNull {
            it.businessProcess == BusinessProcess.TARIFF_CHANGE
        }?.takeIf {
            it.status == IMagentaUpgrade.ServiceEligibility.QUALIFIED
        }?.let {
            mRouter.openTariffChange(getMsisdn())
            return
        }
        mView.showLoading(false)
        mView.showNotEligible()
    }

    /**
     * Only validation errors whose code, as a string, is in the credit check code set are handled.
     * The retry option needs both the caller's retry flag and enableFlowOnCreditFailed, and any
     * other error is ignored here.
     */
    override fun onCreditCheckError(retry: Boolean, throwable: Throwable?) {
        if (throwable is ValidationException
                && ValidationException.CODE_EXCEPTION_CREDIT_CHECK.contains(throwable.mCode.toString())) {
            logAction("cp_credit_check_failed", false, null, null, false)
            mView.showCreditCheckFailed(retry && offerData.enableFlowOnCreditFailed)
        }
    }

    override fun hideLoading() {
        mView.showLoading(false)
    }

    /**
     * The order type is ORDER when automated ordering is on and LEAD otherwise, sent by name.
     * orderFlowEnabled is only sent when the host did not check eligibility. Throws if
     * maximumNumberOfCombos is null.
     */
    internal fun createPriceRequest(): PriceRequest {
        return PriceRequest(tariffId,
                (if (offerData.automatedOrderEnabled) OrderType.ORDER else OrderType.LEAD).orderName,
                mView.getCategoryId() ?: offerData.categoryID,
                profile?.id,
                getMsisdn(),
                selectedOffer?.productId,
                mView.getSegmentId() ?: offerData.segmentID,
                profile?.profileOwnerId,
                profile?.getAssetOwnerId(getMsisdn()),
                mView.getVariantId(),
                selectedOffer?.variantId,
                offerData.depositEnabled,
                PriceBreakdownUtils.getAgreement(selectedOffer, offerData.tariffAgreementName),
                null,
                null,
                if (!mView.isEligibilityAlreadyChecked()) orderFlowEnabled else null,
                offerData.isSubsidyTariffPreDiscount,
                PriceBreakdownUtils.getComboConfig(offerData, journeyType == JourneyType.SIM_ONLY_OFFERS),
                offerData.maximumNumberOfCombos!!.toInt())
    }

    /**
     * Sends the same selection snapshot as logAction but with no payment method id argument (null)
     * and the selected offer always used.
     */
    internal fun logScreen(action: String?, isScreenView: Boolean) {
        analyticsTracker.logScreen(action, selectedOffer,
                getMsisdn(),
                mView.getProductOfferingId(),
                mView.getCategoryId() ?: offerData.categoryID,
                mView.getSegmentId() ?: offerData.segmentID,
                mView.getBundleId(),
                mView.getProfileType(),
                mView.getMonthlyPayment(),
                journeyType,
                mView.getVariantId(),
                selectedDeviceBundle?.position,
                (consentsCard?.getSelection() as Pair<*, *>?)?.first,
                previousStep,
                isScreenView,
                isAlternateDeeplink(),
                null,
                upfrontPaymentCard?.getSelection() as PaymentMethod?)
    }

    /**
     * A passed price breakdown takes precedence over selectedOffer for the analytics parameters;
     * the extra map is forwarded unchanged.
     */
    internal fun logAction(action: String?, isScreenView: Boolean, extraMap: HashMap<String, Any>?,
                           priceBreakdown: PriceBreakdown?, autoSelected: Boolean) {
        val offer = priceBreakdown ?: selectedOffer
        analyticsTracker.logAction(action,
                analyticsTracker.buildParams(offer,
                        getMsisdn(),
                        mView.getProductOfferingId(),
                        mView.getCategoryId() ?: offerData.categoryID,
                        mView.getSegmentId() ?: offerData.segmentID,
                        mView.getBundleId(),
                        mView.getProfileType(),
                        mView.getMonthlyPayment(),
                        journeyType,
                        mView.getVariantId(),
                        selectedDeviceBundle?.position,
                        (consentsCard?.getSelection() as Pair<*, *>?)?.first,
                        previousStep,
                        isScreenView,
                        isAlternateDeeplink(),
                        upfrontPaymentCard?.getSelection() as PaymentMethod?,
                        autoSelected),
                extraMap)
    }

    private fun logEligibilityEvent(event: String, reason: String?) {
        analyticsTracker.logEligibilityEvent(event, getMsisdn(), mView.getProductOfferingId(), mView.getProfileType(),
                mView.getMonthlyPayment(), isAlternateDeeplink(), reason)
    }

    override fun onProfileLoaded(profile: IProfile?) {
        this.profile = profile
    }

    override fun getTariffAgreementName(): String {
        return offerData.tariffAgreementName
    }

    /**
     * Payment period and tariff steps let their card retry. Every other step, including the
     * summary, reloads consents. It requires a step to have been set.
     */
    override fun onRetryClicked() {
        when (mBuyContractFlow) {
            BuyContractStep.SELECT_PAYMENT_PERIOD -> paymentPeriodCard?.retry()
            BuyContractStep.SELECT_TARIFF_PLAN -> tariffCard?.retry()
            else -> requestConsents()
        }
    }

    /**
     * A null result keeps the previous offer; both navigation buttons are shown in either case.
     */
    override fun onPriceBreakdownLoaded(selectedOffer: PriceBreakdown?) {
        selectedOffer?.let {
            this.selectedOffer = it
        }
        mView.setBackButtonVisible(true)
        mView.setContinueButtonVisible(true)
    }

    override fun onResume() {
        super.onResume()
        // Clears a transition flag that might still be set if the screen was paused
        // mid-transition, so back clicks are accepted again.
        transitioning = false
    }

    override fun onOverviewClicked() {
        mRouter.openOverview()
    }

    /**
     * Loading and enabled are always opposite: setContinueLoading(true) shows the spinner and
     * disables the button.
     */
    override fun setContinueLoading(isLoading: Boolean) {
        (mView as ICmdHostView).setContinueLoading(isLoading)
        mView.setContinueEnabled(!isLoading)
    }

    /**
     * Read by isBackAllowed and written by setBackAllowed and onEditCard.
     */
    private var backAllowed = true

    override fun setBackAllowed(pBackAllowed: Boolean) {
        backAllowed = pBackAllowed
    }

    override fun onTariffChangeFailed() {
        mView.showLoading(false)
        mView.showNotEligible()
    }

    /**
     * Proceeds only when the upfront payment card holds a selection; it then completes that step
     * and opens the consents card.
     */
    internal fun onUpfrontPaymentSelected() {
        if ((upfrontPaymentCard?.getSelection() as PaymentMethod?) != null) {
            mView.onStepCompleted()
            upfrontPaymentCard?.collapse()
            showConsents()
        }
    }

    /**
     * The continue action is logged even when no consents were selected, but the summary step
     * opens only with a selection. Its button reads "pay now" for PAY_AFTER_CHECKOUT with order
     * payment on, and "place order" otherwise.
     */
    internal fun onConsentsAccepted() {
        logAction(mBuyContractFlow.continueButtonAction, false, null, null, false)
        if (consentsCard?.getSelection() != null) {
            val screenName = BuyContractStep.SUMMARY
            logScreen(screenName.screenAction, true)
            setStep(screenName, false)
            mView.onStepCompleted()
            consentsCard?.collapse()
            if (offerData.automatedOrderEnabled && paymentSettings.getCmdUpfrontPaymentMethods().isOrderPaymentEnabled) {
                val paymentMethod = (upfrontPaymentCard?.getSelection() as PaymentMethod?)
                if (paymentMethod != null && paymentMethod == PaymentMethod.PAY_AFTER_CHECKOUT) {
                    mView.setContinueButtonText(R.string.cmd_summary_pay_now)
                    return
                }
            }
            mView.setContinueButtonText(R.string.cmd_summary_place_order)
        }
    }

    internal fun onIdentityConfirmed() {
        logAction(mBuyContractFlow.continueButtonAction, false, null, null, false)
        showContactDetails()
    }

    /**
     * For a RetrofitException with an error body, a null or empty message becomes an empty string,
     * otherwise the message itself is returned. Any other throwable, or a missing error body,
     * gives null.
     */
    override fun getErrorMessage(throwable: Throwable?): String? {
        if (throwable is RetrofitException) {
            val error = throwable.error
            if (error != null) {
                val message = error.message
                if (message.isNullOrEmpty()) {
                    return ""
                }
                return error.message
            }
        }
        return null
    }
}
