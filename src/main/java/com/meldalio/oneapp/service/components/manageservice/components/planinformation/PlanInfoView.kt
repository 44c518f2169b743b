/*
 * Shows a product's plan details in a custom LinearLayout: description, contract or subscription
 * expiry, plan type, actual spending, monthly fee, tariff-change buttons and a documents row. The
 * full constructor stores its collaborators and calls initialize. initialize inflates the layout,
 * injects fields, subscribes to download state and schedules screen tracking. The constructor then
 * fills rows from the DetailedProduct and starts the shimmer. The shimmer stays until the
 * presenter calls showAttachments, which ends in hideLoading. viewCache backs every view lookup,
 * and alertContainer only exists after the first attachment click. Until then showAlert and
 * download-state messages do nothing, and setPresenter must run before bindToLifecycle or
 * onAttachmentClicked.
 */
package com.meldalio.oneapp.service.components.manageservice.components.planinformation

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.core.AlertViewImpl
import app.core.AnalyticsTracker
import app.core.AttachmentClickListener
import app.core.AttachmentsBottomSheet
import app.core.BaseView
import app.core.ChatNavigator
import app.core.ScreenVisitor
import app.core.DateFormatUtil
import app.core.DownloadStateSubject
import app.core.ErrorContract
import javax.inject.Inject
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.Logger
import app.core.PlanInfoAlertPresenter
import app.core.PlanInfoContract
import app.core.PriceFormatter
import app.core.ProductCategory
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.StringUtils
import app.core.ServiceScreenResourceIds.AnalyticsScreen
import app.core.ServiceScreenResourceIds.ButtonId
import app.core.ServiceScreenResourceIds.StringIds
import app.core.ServiceScreenResourceIds.ViewId
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.core.utils.DownloadStateManager
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.service.components.manageservice.components.planinformation.elements.PlanInfoItem
import com.meldalio.oneapp.service.data.entities.downloadattachments.Attachment
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IMagentaUpgrade
import com.meldalio.oneapp.serviceinterface.data.entities.service.BusinessProcess
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

class PlanInfoView : LinearLayout, PlanInfoContract.View, BaseView, AttachmentClickListener, ErrorContract {

    companion object {
        /**
         * Runs from the delayed timer in initialize; an IllegalArgumentException from the tracker
         * is logged so that the timer subscriber does not fail.
         */
        private fun trackScreen(planInfoView: PlanInfoView) {
            try {
                planInfoView.mAnalyticsUtil.trackScreen(planInfoView)
            } catch (e: IllegalArgumentException) {
                Logger.error(e)
            }
        }

        /**
         * Builds a new sheet on every call, passes the list in its arguments Bundle, and registers
         * this view as its click listener so that clicks come back through onAttachmentClicked. It
         * needs mFragmentManager, which only the full constructor sets.
         */
        private fun showAttachmentsSheet(planInfoView: PlanInfoView, attachments: Serializable) {
            planInfoView.attachmentsBottomSheet = AttachmentsBottomSheet()
            val bundle = Bundle().apply {
                putSerializable(AttachmentsBottomSheet.attachmentsKey, attachments)
            }
            planInfoView.attachmentsBottomSheet.arguments = bundle
            planInfoView.attachmentsBottomSheet.attachmentClickListener = planInfoView
            planInfoView.attachmentsBottomSheet.show(planInfoView.mFragmentManager, planInfoView.attachmentsBottomSheet.tag)
        }

        /**
         * Shows the text only when both an alert container and a name exist, so download-state
         * emissions that arrive before the first attachment click are dropped.
         */
        private fun showPlanName(planInfoView: PlanInfoView, planName: String?) {
            planInfoView.alertContainer?.let { alertOverlayContainerView ->
                planName?.let {
                    planInfoView.alertPresenter?.showText(it, alertOverlayContainerView)
                }
            }
        }
    }

    /**
     * Layout-inflation constructor: only initialize runs, so product and mRxPermissions stay null,
     * no rows are filled and the title uses the generic heading.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    /**
     * Property initializers run after the super call and before this body, so the assignments
     * below are not overwritten by the initial null values.
     */
    constructor(context: Context,
                detailedProduct: DetailedProduct?,
                showActualSpendingDescription: Boolean,
                showMonthlyFeeDescription: Boolean,
                rxPermissions: ChatNavigator,
                fragmentManager: FragmentManager,
                buttonSeeOfferListener: View.OnClickListener?,
                buttonExtendContractListener: View.OnClickListener?,
                alertPresenter: PlanInfoAlertPresenter) : super(context) {

        // These must be set before initialize, which passes mRxPermissions to
        // mServiceBuilder.attach and picks the title from product's category.
        this.mRxPermissions = rxPermissions
        this.mFragmentManager = fragmentManager
        this.alertPresenter = alertPresenter
        this.product = detailedProduct
        initialize()

        // With no product, only initialize's work is done; the shimmer is also never started.
        if (detailedProduct == null) {
            return
        }
        showDescription(detailedProduct)

        // Prepaid products get no contract line at all.
        if (!detailedProduct.hasCategory(ProductCategory.MOBILE_PREPAID)) {

            // A subscription with an expiration date shows "expires on" with
            // EXPIRATION_DATE_PATTERN. Other products show contractExpires when the expiry is
            // valid and present, or NO_CONTRACT_PRESENT when it is flagged invalid. A subscription
            // without an expiration date also falls through to this contract branch.
            if (detailedProduct.category ==
                    ProductCategory.SUBSCRIPTION_SERVICE
                    && detailedProduct.expirationDate != null
            ) {
                showContractDetails(
                        mLanguageService.getString(
                                StringIds.SUBSCRIPTION_EXPIRES_ON,
                                mDateFormatUtil.format(
                                        mLanguageService.getString(StringIds.EXPIRATION_DATE_PATTERN),
                                        detailedProduct.expirationDate)))
            } else if (!detailedProduct.isInvalidContractExpiry) {
                detailedProduct.contractExpires?.let {
                    showContractDetails(
                            mLanguageService.getString(
                                    StringIds.CONTRACT_EXPIRES_ON,
                                    mDateFormatUtil.format(
                                            mLanguageService.getString(StringIds.CONTRACT_DATE_PATTERN),
                                            detailedProduct.contractExpires)))
                }
            } else {
                showContractDetails(mLanguageService.getString(StringIds.NO_CONTRACT_PRESENT))
            }
        }

        // Any non-null category makes the plan-type row visible; a category not listed in the when
        // below still shows the row, with an empty right heading.
        detailedProduct.category?.let { category ->
            findCachedViewById<PlanInfoItem>(ViewId.PLAN_TYPE).visibility = View.VISIBLE

            findCachedViewById<PlanInfoItem>(ViewId.PLAN_TYPE).apply {
                setLeftHeading(mLanguageService.getString(
                        StringIds.PLAN_TYPE_LABEL))
                setRightHeading(when (category) {
                    ProductCategory.MOBILE_POSTPAID -> mLanguageService.getString(
                            StringIds.MOBILE_POSTPAID)
                    ProductCategory.MOBILE_PREPAID -> mLanguageService.getString(
                            StringIds.MOBILE_PREPAID)
                    ProductCategory.MOBILE_INTERNET -> mLanguageService.getString(
                            StringIds.MOBILE_INTERNET)
                    ProductCategory.FIXED_VOICE -> mLanguageService.getString(
                            StringIds.FIXED_VOICE)
                    ProductCategory.FIXED_INTERNET -> mLanguageService.getString(
                            StringIds.FIXED_INTERNET)
                    ProductCategory.TV -> mLanguageService.getString(
                            StringIds.TV)
                    ProductCategory.ICT_CLOUD -> mLanguageService.getString(
                            StringIds.ICT_CLOUD)
                    ProductCategory.SUBSCRIPTION_SERVICE -> mLanguageService.getString(
                            StringIds.SUBSCRIPTION_SERVICE)
                    else -> {
                        ""
                    }
                })
            }
        }

        detailedProduct.actualSpending?.total?.let { priceDetail ->
            val price = priceDetail
            findCachedViewById<PlanInfoItem>(ViewId.ACTUAL_SPENDING).visibility = View.VISIBLE
            findCachedViewById<PlanInfoItem>(ViewId.ACTUAL_SPENDING).setLeftHeading(
                    mLanguageService.getString(
                            StringIds.ACTUAL_SPENDING_LABEL))

            // With no currency, an amount of 12 passes the ceil check and prints as "12", while
            // 12.5 prints as "12.50". String.format uses the default locale, so the decimal
            // separator can differ.
            if (!price.currencyCode.isNullOrEmpty()) {
                findCachedViewById<PlanInfoItem>(ViewId.ACTUAL_SPENDING).setRightHeading(
                        PriceFormatter.format(price.amount, price.currencyCode).toString())
            } else {
                // Without a currency, whole amounts are shown without decimals
                findCachedViewById<PlanInfoItem>(ViewId.ACTUAL_SPENDING).setRightHeading(
                        String.format(
                                if (Math.ceil(price.amount.toDouble()) == price.amount.toDouble()) "%.0f" else "%.2f",
                                price.amount))
            }

            // The explanatory text is added only when the caller asks for it; the row itself is
            // shown either way.
            if (showActualSpendingDescription) {
                findCachedViewById<PlanInfoItem>(ViewId.ACTUAL_SPENDING).setBottomDescription(
                        mLanguageService.getString(
                                StringIds.ACTUAL_SPENDING_DESCRIPTION))
            }
        }

        // Unlike actual spending, the monthly fee always goes through PriceFormatter, even without
        // a currency code.
        detailedProduct.monthlyFee?.let { price ->
            findCachedViewById<PlanInfoItem>(ViewId.MONTHLY_FEE).visibility = View.VISIBLE
            findCachedViewById<PlanInfoItem>(ViewId.MONTHLY_FEE).setLeftHeading(
                    mLanguageService.getString(
                            StringIds.MONTHLY_FEE_LABEL))
            findCachedViewById<PlanInfoItem>(ViewId.MONTHLY_FEE).setRightHeading(
                    PriceFormatter.format(price.amount, price.currencyCode))
            if (showMonthlyFeeDescription) {
                findCachedViewById<PlanInfoItem>(ViewId.MONTHLY_FEE).setBottomDescription(mLanguageService.getString(
                        StringIds.MONTHLY_FEE_DESCRIPTION))
            }
        }

        showTariffChangeButtons(detailedProduct, buttonSeeOfferListener, buttonExtendContractListener)

        // The shimmer runs until hideLoading hides it and shows the content container.
        findCachedViewById<ShimmerFrameLayout>(ViewId.SHIMMER).also { shimmerFrameLayout ->
            shimmerFrameLayout.visibility = View.VISIBLE
            shimmerFrameLayout.startShimmer()
        }
    }

    /**
     * Holds the download-state and timer subscriptions from initialize; they are disposed in
     * onDetachedFromWindow, after which anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Injected fields stay unset until visitPage in initialize runs, so none of them may be read
     * before that call.
     */
    @Inject
    lateinit var mDownloadStateManager: DownloadStateManager

    @Inject
    lateinit var mServiceBuilder: ServiceBuilder

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mDateFormatUtil: DateFormatUtil

    @Inject
    lateinit var mAnalyticsUtil: AnalyticsTracker
    /**
     * Maps view ids to found views; lookups that return null are retried on the next call (see
     * findCachedViewById).
     */
    private val viewCache = HashMap<Int, View?>()
    /**
     * Returned by getProduct and read for the title and offer-button label; it is null when built
     * from XML.
     */
    private var product: DetailedProduct? = null
    /**
     * Created from the sheet's container on the first attachment click; showAlert and showPlanName
     * do nothing while it is null.
     */
    private var alertContainer: AlertViewImpl? = null
    /**
     * Set by setPresenter; bindToLifecycle and onAttachmentClicked throw if they run before that.
     */
    private lateinit var mPresenter: PlanInfoContract.Presenter
    private var mRxPermissions: ChatNavigator? = null
    /**
     * Only the full constructor sets this, so the attachments sheet can only be shown from a view
     * built that way.
     */
    private lateinit var mFragmentManager: FragmentManager
    /**
     * Replaced by a new sheet each time the documents row is clicked.
     */
    private lateinit var attachmentsBottomSheet: AttachmentsBottomSheet
    private var alertPresenter: PlanInfoAlertPresenter? = null

    override fun getProduct() = product

    @SuppressLint("CheckResult")
    private fun initialize() {
        // Must come first, because every later findCachedViewById call searches this inflated
        // hierarchy.
        View.inflate(context, AnalyticsScreen.PLAN_INFO, this)
        (ServiceLocator.getComponent() as ScreenVisitor).visitPage(this)
        // Runs after visitPage because mServiceBuilder is only injected there; mRxPermissions is
        // null for the XML constructors.
        mServiceBuilder.attach(this, mRxPermissions)

        // reset the download state subject before subscribing to it
        mDownloadStateManager.stateSubject = null
        // A fresh subject is installed on the shared manager, and this view subscribes to that
        // instance.
        mDownloadStateManager.stateSubject = DownloadStateSubject.create()
        disposables.add(mDownloadStateManager.stateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each emission is expected to be a String and is shown as text in the alert
                    // container.
                    val fileName = it as String
                    showPlanName(this, fileName)
                })

        // Example: a MOBILE_PREPAID product gets PREPAID_PLAN_NAME_LABEL; a null product or any
        // other category gets PLAN_NAME_HEADING.
        val title: CharSequence = when (product?.category) {
            ProductCategory.MOBILE_PREPAID -> mLanguageService.getString(StringIds.PREPAID_PLAN_NAME_LABEL)
            ProductCategory.MOBILE_POSTPAID -> mLanguageService.getString(StringIds.POSTPAID_PLAN_NAME_LABEL)
            else ->
                mLanguageService.getString(StringIds.PLAN_NAME_HEADING)
        }

        findCachedViewById<TextView>(
                ViewId.HEADING_PLAN_NAME).text = title

        // Tracks the screen after a delay.
        disposables.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Fires once, 1000 ms after construction, on the main thread; if the view is
                    // detached sooner, disposal cancels it and nothing is tracked.
                    trackScreen(this)
                })
    }

    /**
     * Buttons change only when tariffChange is present; a pending status without tariffChange
     * passes the outer check but the let below skips.
     */
    private fun showTariffChangeButtons(
            detailedProduct: DetailedProduct,
            buttonSeeOffersListener: View.OnClickListener?,
            buttonExtendContractListener: View.OnClickListener?
    ) {
        if (detailedProduct.tariffChange != null || detailedProduct.tariffChangeStatus
                == IService.TariffChangeStatus.PENDING_TARIFF_CHANGE
        ) {

            detailedProduct.tariffChange?.let {
                // True when any detail entry is CONTRACT_PROLONGATION with QUALIFIED status; a
                // null detail list gives false.
                val isContractProlongationEligible = it.detail?.firstOrNull { upgradeEligibilityCheck ->
                    upgradeEligibilityCheck.businessProcess == BusinessProcess.CONTRACT_PROLONGATION
                            && upgradeEligibilityCheck.status == IMagentaUpgrade.ServiceEligibility.QUALIFIED
                } != null

                // Prolongation also counts when businessProcesses lists it; null or empty gives
                // false.
                val isContractProlongationBusinessProcess = !it.businessProcesses.isNullOrEmpty()
                        && it.businessProcesses?.contains(BusinessProcess.CONTRACT_PROLONGATION) == true

                // Example: detail [TARIFF_CHANGE/QUALIFIED] and businessProcesses
                // [CONTRACT_PROLONGATION] show both buttons; with both inputs empty, neither
                // button appears.
                val isEligible = isContractProlongationEligible or isContractProlongationBusinessProcess

                val isTariffChangeEligible = it.detail?.firstOrNull { upgradeEligibilityCheck ->
                    upgradeEligibilityCheck.businessProcess == BusinessProcess.TARIFF_CHANGE
                            && upgradeEligibilityCheck.status == IMagentaUpgrade.ServiceEligibility.QUALIFIED
                } != null

                val isTariffChangeBusinessProcess = !it.businessProcesses.isNullOrEmpty()
                        && it.businessProcesses?.contains(BusinessProcess.TARIFF_CHANGE) == true

                // Shows "see offers" when tariff change is qualified in detail or listed in
                // businessProcesses; the listener may be null.
                if (isTariffChangeBusinessProcess or isTariffChangeEligible) {

                    findCachedViewById<AppButton>(
                            ViewId.BTN_SEE_OFFERS).visibility = View.VISIBLE

                    findCachedViewById<AppButton>(
                            ViewId.BTN_SEE_OFFERS).setOnClickListener(buttonSeeOffersListener)

                    findCachedViewById<AppButton>(
                            ViewId.BTN_SEE_OFFERS).setText((when (product?.category) {
                        ProductCategory.MOBILE_PREPAID -> mLanguageService.getString(
                                StringIds.PREPAID_SEE_ALL_OFFERS)
                        ProductCategory.MOBILE_POSTPAID -> mLanguageService.getString(
                                StringIds.POSTPAID_SEE_ALL_OFFERS)
                        else ->
                            mLanguageService.getString(StringIds.SEE_OFFERS)
                    }))
                }
                // Shows "extend contract" with its listener when either prolongation check passed.
                if (isEligible) {

                    findCachedViewById<AppButton>(
                            ViewId.BTN_EXTEND_CONTRACT).visibility = View.VISIBLE

                    findCachedViewById<AppButton>(
                            ViewId.BTN_EXTEND_CONTRACT).setOnClickListener(buttonExtendContractListener)
                }
            }
        }
    }

    private fun showDescription(detailedProduct: DetailedProduct) {
        // Both the description and the plan-name heading stay untouched for a null or blank
        // description.
        if (!detailedProduct.description.isNullOrBlank()) {
            findCachedViewById<TextView>(
                    ViewId.DESCRIPTION).also { descriptionView ->
                detailedProduct.description.let { description ->
                    if (StringUtils.isEmpty(description)) {
                        descriptionView.visibility = View.GONE
                    } else {
                        descriptionView.visibility = View.VISIBLE
                        descriptionView.text = description
                    }
                }
            }
            // The plan-name heading is made visible only together with a non-blank description.
            findCachedViewById<TextView>(
                    ViewId.HEADING_PLAN_NAME).also { planNameView ->
                planNameView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called at most once, from the constructor's contract branch; the field stays as the layout
     * defines it otherwise.
     */
    private fun showContractDetails(contractDetailsText: CharSequence) {
        val contractDetailsField =
                findCachedViewById<TextView>(
                        ViewId.CONTRACT_DETAILS)
        contractDetailsField.let { detailsField ->
            detailsField.visibility = View.VISIBLE
            detailsField.text = contractDetailsText
        }
    }

    /**
     * A null or empty list leaves the documents row as it was; a non-empty list shows the row, and
     * clicking it opens the sheet with this list.
     */
    override fun showAttachments(attachments: List<Attachment>?) {
        attachments?.let { documents ->
            if (documents.isEmpty()) {
                null
            } else {
                documents
            }?.also {
                findCachedViewById<PlanInfoItem>(ViewId.DOCUMENTS).also { documentsItem ->
                    documentsItem.setLeftHeading(mLanguageService.getString(StringIds.DOCUMENTS_LABEL))
                    documentsItem.setRightIcon(ButtonId.RIGHT_ARROW)
                    documentsItem.visibility = View.VISIBLE
                    documentsItem.setOnClickListener {
                        // The list is put in the Bundle as Serializable, so the runtime list must
                        // implement it.
                        showAttachmentsSheet(this, documents as Serializable)
                    }
                }
            }
        }
        // Runs for every input, including null and empty lists, so loading always ends when
        // attachments arrive.
        hideLoading()
    }

    /**
     * Stops the shimmer animation as well as hiding it, then reveals the content container.
     */
    override fun hideLoading() {
        findCachedViewById<ShimmerFrameLayout>(ViewId.SHIMMER).also { containerView ->
            containerView.visibility = View.GONE
            containerView.stopShimmer()
        }
        findCachedViewById<LinearLayout>(ViewId.CONTENT).also { containerView ->
            containerView.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the listener to the toolbar's navigation button; null is passed through unchanged.
     */
    override fun setBackButtonClickListener(onClickListener: OnClickListener?) {
        findCachedViewById<AppFullBottomSheetToolbar>(
                ViewId.TOOLBAR).also { toolbar ->
            toolbar.setNavigationOnClickListener(onClickListener)
        }
    }

    override fun getView(): View = this

    override fun getViewContext() = context

    /**
     * Must be called before bindToLifecycle or any attachment click, since both use mPresenter.
     */
    override fun setPresenter(presenter: PlanInfoContract.Presenter) {
        this.mPresenter = presenter
    }

    /**
     * Dropped silently when the text is null or no attachment has been clicked yet.
     */
    override fun showAlert(text: CharSequence?, buttonText: CharSequence?, buttonAction: Runnable?) {
        if (text != null && alertContainer != null) {
            alertPresenter?.showAlert(text, buttonText, buttonAction, alertContainer!!)
        }
    }

    /**
     * Forwards the choice to the presenter first, then creates the alert container only once;
     * later clicks keep the first container.
     */
    override fun onAttachmentClicked(attachment: Attachment, container: AlertContainerView) {
        mPresenter.onAttachmentSelected(attachment)
        if (alertContainer == null) {
            alertContainer = AlertViewImpl(container)
        }
    }

    // Caches findViewById lookups by view id
    private fun <T : View?> findCachedViewById(id: Int): T {
        // HashMap.get returns null both for a missing id and for a stored null, so a view that was
        // not found is looked up again each time.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache[id] = view
        }
        // T is not reified, so the cast is unchecked; asking for the wrong type fails only where
        // the caller uses the result as T.
        return view as T
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels the pending tracking timer and the download-state subscription.
        disposables.dispose()
        disposables.clear()
    }

    /**
     * Hands the lifecycle stream to the presenter; setPresenter must have run first.
     */
    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>?) {
        mPresenter.bindToLifecycle(lifecycle)
    }
}
