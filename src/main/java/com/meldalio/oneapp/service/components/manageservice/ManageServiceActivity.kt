/*
 * Runs the detail screen for one managed service as the view that a presenter drives:
 * initPresenter creates the presenter through the injected ServiceBuilder, and onCreate calls
 * mPresenter.initialize() once the click listeners are bound. Most inputs come from the launching
 * Intent's extras, such as ids, category, privilege, tab and offer type, and several setters write
 * back into those extras so that later getters return the new values. The presenter then calls the
 * show/set/hide methods, which fill the header label and status chip, the amount rows, the
 * card-button rows, the router card and the router onboarding panel. Listener objects built with
 * `this` get the activity, and the companion's static helpers forward clicks to the presenter or
 * to views. The card-button rows follow a fixed sequence: showButtons lays them out, setChecked
 * reflows them, and hideEmptyState and onSelectionChanged switch them into and out of a loading
 * state.
 */
package com.meldalio.oneapp.service.components.manageservice

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.core.data.entity.ContextualHelpItemType
import com.meldalio.oneapp.core.data.entity.FragmentInfo
import com.meldalio.oneapp.core.data.entity.Price
import com.meldalio.oneapp.core.utils.alert.AlertContainerView
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppCardButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppSeekBar
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView
import com.meldalio.oneapp.core.widgets.detailinfoview.DetailInfoView
import com.meldalio.oneapp.service.api.response.OfferGroupsInfo
import com.meldalio.oneapp.service.components.addon.activateaddon.ActivateAddonFragment
import com.meldalio.oneapp.service.components.addon.activatespecialaddon.ActivateSpecialAddonFragment
import com.meldalio.oneapp.service.components.base.BaseServiceActivity
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen
import com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpFragment
import com.meldalio.oneapp.service.components.dashboard.serviceonboarding.HgwReviewConsentView
import com.meldalio.oneapp.service.components.manageservice.components.consumptionpage.ManageServiceConsumptionPageFragment
import com.meldalio.oneapp.service.components.manageservice.components.esimInfo.EsimInfoFragment
import com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset
import com.meldalio.oneapp.service.data.entities.service.OfferGroup
import com.meldalio.oneapp.service.data.entities.service.details.CreditBalanceContainer
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData
import com.meldalio.oneapp.service.elements.ButtonRowView
import com.meldalio.oneapp.serviceinterface.data.NotificationType
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

import java.io.Serializable
import java.util.AbstractMap
import java.util.ArrayList
import java.util.HashMap
import java.util.Stack

import app.core.ActionIconClickListener
import app.core.ActualSpendingRowClickListener
import app.core.ActualSpendingInfoListener
import app.core.AlertCallback
import app.core.AnalyticsConfig
import app.core.AnalyticsEvent
import app.core.AlertViewImpl
import app.core.AmountInfoListener
import app.core.AnimationFactory
import app.core.AppCardButtonConsumer
import app.core.AssetService
import app.core.BottomSheetHost
import app.core.ChatNavigator
import app.core.ConfirmDialog
import app.core.CostBreakdownConfirmListener
import app.core.CreditBalanceClickListener
import app.core.CreditBalanceHelpClickListener
import app.core.CreditBalanceInfoListener
import app.core.DeviceInstallmentClickListener
import app.core.ErrorContract
import app.core.FreezeConfirmListener
import app.core.HeaderActionClickListener
import app.core.HgwActivateDialogListener
import app.core.HgwCancelClickListener
import app.core.HgwIconClickListener
import app.core.HgwNextClickListener
import app.core.HgwSkipDialogListener
import app.core.HtmlFormatter
import app.core.IdEncoder
import app.core.InfoDialogConfirmListener
import app.core.JuvoBalanceInfoListener
import app.core.JuvoStatusClickListener
import app.core.LoanCardParams
import app.core.ManageServiceHost
import app.core.ManageServiceViews
import app.core.MessageResult
import app.core.MoreNotificationsClickListener
import app.core.OfferButtonClickListener
import app.core.PayBackClickListener
import app.core.PhoneContactBinder
import app.core.PhoneNumberTool
import app.core.PlanInfoChangeListener
import app.core.PlanInfoCloseListener
import app.core.PriceFormatter
import app.core.DateFormatUtil
import app.core.ResourceIds
import app.core.CoreScreenResourceIds
import app.core.ReviewConsentClickListener
import app.core.ScreenId
import app.core.ScreenVisitor
import app.core.SelectableFragment
import app.core.ServiceBuilder
import app.core.ServiceEnumMapper
import app.core.ServiceLocator
import app.core.ServiceDisplayMode
import app.core.ServiceUtils
import app.core.SelectionTarget
import app.core.ProductCategory
import app.core.TextJoiner
import app.core.UsageType
import app.core.ServicePrivilege
import app.core.FreezeState
import app.core.ThrottledClickListener

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.core.Logger
import com.squareup.picasso.Picasso
import javax.inject.Inject
import javax.inject.Named

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Minutes
import io.reactivex.Observable

/**
 * Implements several view contracts on one Activity, so a single presenter-facing object serves
 * the service detail, product detail, bottom-sheet host and selection roles; mPresenter,
 * mLanguageService, mAlertManager and the bottom-sheet helpers come from BaseServiceActivity.
 */
class ManageServiceActivity : BaseServiceActivity<ManageServiceViews.ManageServicePresenter>(), ManageServiceViews.ServiceDetailView, ManageServiceHost, BottomSheetHost, SelectionTarget, ManageServiceViews.ProductDetailView {

    // ManageServiceViews.ProductDetailView, the hub's router side: the home router's card of a
    // fixed-internet service (built for app.core.HgwHubSection, placed by addViewGroup), its
    // device list and router info; the other members show the product as the view members do.

    override fun createHgwView(securityState: String?, behavior: View.OnClickListener, key: String, tagsMap: HashMap<String, String>?,
                               response: com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse, offerId: String?, offerManaged: String?): ViewGroup =
            com.meldalio.oneapp.homegateway.components.manageservice.elements.HgwHomeCardView(this, mLanguageService, key, behavior).also { it.showDetails(response) }

    /**
     * Opens the router's hosts screen instead of drawing details inline. The intent comes from the
     * home-gateway component obtained by casting ServiceLocator's component to AppComponentImpl,
     * which throws ClassCastException for any other component type. A null tagsMap becomes an
     * empty map.
     */
    override fun showHgwDetails(key: String, response: com.meldalio.oneapp.homegatewayinterface.data.response.HgwHomeDetailResponse?, serviceId: String?,
                                offerId: String?, tagsMap: HashMap<String, String>?, productOrderSuccess: String?) {
        val builder = (ServiceLocator.getComponent() as app.core.AppComponentImpl).homeGatewayComponents()
        startActivity(builder.provideHostsActivityIntent(this, serviceId, key, tagsMap ?: HashMap()))
    }

    /**
     * Works only when the first child of mHgwDeviceContainer is an HgwHomeCardView, as placed by
     * addViewGroup; with any other child, or none, the safe cast gives null and nothing happens.
     */
    override fun showRouterInfo(routerInfo: com.meldalio.oneapp.homegatewayinterface.data.response.RouterInfo) {
        (mHgwDeviceContainer.getChildAt(0) as? com.meldalio.oneapp.homegateway.components.manageservice.elements.HgwHomeCardView)?.showRouterInfo(routerInfo)
    }

    /**
     * Packs the consent data into the ConsentFragment's arguments and opens it as a bottom sheet.
     * A null consents list stores a null response, session travels under the product-id key and
     * deviceName under the home-id key, and an asset that is not Serializable is stored as null.
     */
    override fun showConsents(consents: List<com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse>?, session: String?, deviceName: String?,
                              tagsMap: HashMap<String, String>?, asset: com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset?) {
        val sheet = com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("EXTRA_CONSENT_RESPONSE", consents?.let { com.meldalio.oneapp.homegatewayinterface.data.response.ConsentListResponse(it) })
            putString("EXTRA_PRODUCT_ID", session)
            putString("EXTRA_HOME_ID", deviceName)
            putSerializable("EXTRA_ANALYTICS_DATA", tagsMap ?: HashMap<String, String>())
            putSerializable("EXTRA_ASSET", asset as? java.io.Serializable)
        }
        openBottomSheetFragment(sheet)
    }

    override fun createConsentView(addConsentTitle: String?, key: String?, tagsMap: HashMap<String, String>?, offerNotManagedTitle: String?,
                                   response: com.meldalio.oneapp.homegatewayinterface.data.response.ConsentResponse?): ViewGroup =
            throw IllegalStateException("The router's consent row is not in the build")

    /**
     * Only the monthly-fee row is filled, through showProductInfo; the other amount rows have
     * their own show methods.
     */
    override fun showDetails(product: DetailedProduct) = showProductInfo(product)

    override fun showCategory(id: String?, category: ProductCategory) = showStatusInfo(category)

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * The title goes into the same header label that bindContact and buildServiceLabel write to,
     * so whichever call comes last decides the text shown.
     */
    override fun showProductTitle(name: String, product: DetailedProduct?) = setServiceTitle(name)

    /**
     * The offer view is just a TextView holding the offer name; a null name leaves the text empty.
     */
    override fun createOfferView(key: app.core.OfferKey?, offerName: String?): View = TextView(this).also { it.text = offerName }

    override fun showOrderInfo(nextClickDelayDate: DateTime?, product: DetailedProduct, params: FreezeState, loanCardParams: LoanCardParams) =
            showOrderDialog(params, loanCardParams, product)

    /**
     * Uses the builder's defaults for cancelability and buttons, unlike the other dialogs here,
     * which set cancelableOverride to false.
     */
    override fun showDialog(title: String?, message: String?) {
        val dialogBuilder = ConfirmDialog.Builder(viewContext)
        dialogBuilder.titleText = title
        dialogBuilder.contentText = message
        ConfirmDialog(dialogBuilder).show()
    }

    /**
     * Each product overwrites the header title, so after the loop the label shows the last
     * product's name. For example, products named A and B leave B. A null or empty list changes
     * nothing.
     */
    override fun showProductList(list: List<com.meldalio.oneapp.service.data.entities.service.Product>?) {
        list?.forEach { showProduct(it) }
    }

    /**
     * A product with a null name clears the title to an empty string.
     */
    override fun showProduct(product: com.meldalio.oneapp.service.data.entities.service.Product) = setServiceTitle(product.name ?: "")

    override fun showProductDetails(product: com.meldalio.oneapp.service.data.entities.service.Product, currentPriviledge: ServicePrivilege?, extraData: com.meldalio.oneapp.service.data.entities.service.details.ExtraData?) =
            showProduct(product)

    /**
     * Routes straight to the presenter, which opens the spending view itself.
     */
    override fun showSpendingInfo(serviceDetailsResponse: com.meldalio.oneapp.service.data.entities.service.details.ActualSpendingContainer?, id: String?) =
            mPresenter.openActualSpending(serviceDetailsResponse)

    override fun showJuvoStatus(serviceDetailsResponse: com.meldalio.oneapp.service.data.entities.service.details.JuvoStatusContainer?, id: String?) =
            mPresenter.openJuvoStatus(serviceDetailsResponse, id)

    /**
     * Hiding the loading state clears mHgwDeviceContainer, which removes the router card along
     * with any loader placed there.
     */
    override fun hideLoading() = finishLoading()

    override fun showDetailedProductHeader(detailedProduct: DetailedProduct) = showProductInfo(detailedProduct)

    override fun showContextualHelp(item: com.meldalio.oneapp.core.data.entity.ContextualHelpItem?, type: ContextualHelpItemType, serviceId: String?, offerId: String?) =
            mPresenter.showContextualHelp(type)

    override fun showDetailedProduct(product: DetailedProduct) = showProductInfo(product)

    /**
     * ACTION_VIEW lets the system pick a handler for the URL; if no app can handle it,
     * startActivity throws ActivityNotFoundException.
     */
    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun startExternalEmailActivity(emails: Array<String>) {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
        // recipients are passed in EXTRA_EMAIL.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, emails))
    }

    override fun startExternalDialingActivity(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)))
    }

    @BindView
    internal lateinit var mActualSpendingContainer: LinearLayout

    @BindView
    internal lateinit var mActualSpendingDivider: View

    @BindView
    lateinit var mActualSpendingView: AmountInfoView

    @BindView
    lateinit var mAddonsText: TextView

    @BindView
    lateinit var mAlertContainerView: AlertContainerView

    @BindView
    lateinit var mBannerContainer: FrameLayout

    @BindView
    lateinit var mCardButtonContainer: LinearLayout

    @BindView
    lateinit var mCardButtonContainerExtra: LinearLayout

    @BindView
    lateinit var mConsumptionParentContainer: FrameLayout

    /**
     * Main scrolling content. setContainerVisible hides it while the onboarding panel shows, and
     * it is also the container passed to the amount rows' setupInfoIcon.
     */
    @BindView
    lateinit var mContainer: LinearLayout

    // Null when the cipher tool could not be made (the Application's native keys are missing); the
    // encoder then gives no encrypted id.
    @Inject
    @Named("CoreCipherTool")
    @JvmField
    var mCoreCipherTool: AnalyticsConfig? = null

    /**
     * Credit-balance row container; showDiscountDetails hides it when the product has no credit
     * balance.
     */
    @BindView
    lateinit var mCreditBalanceContainer: LinearLayout

    @BindView
    lateinit var mCreditBalanceDivider: View

    @BindView
    lateinit var mCreditBalanceView: AmountInfoView

    @Inject
    lateinit var mDateFormatUtil: DateFormatUtil

    @BindView
    lateinit var mDeviceInstallmentContainer: LinearLayout

    @BindView
    lateinit var mDeviceInstallmentDivider: View

    @BindView
    lateinit var mDeviceInstallmentView: DetailInfoView

    @Inject
    lateinit var mHashTool: AssetService

    @BindView
    lateinit var mHeaderContainer: LinearLayout

    /**
     * Holds at most one router view at a time: addViewGroup replaces its child and sets its tag to
     * the view's simple class name, and finishLoading empties it.
     */
    @BindView
    lateinit var mHgwDeviceContainer: LinearLayout

    /**
     * Nullable; every use goes through a safe call or a null check, so the screen works without
     * this view.
     */
    @JvmField
    @BindView
    var mHgwIconContainer: LinearLayout? = null

    @JvmField
    @BindView
    var mHgwIconImage: ImageView? = null

    @BindView
    lateinit var mHgwOnboardingContainer: LinearLayout

    @BindView
    lateinit var mHgwOnboardingFooter: FrameLayout

    @BindView
    lateinit var mHgwOnboardingFooterCancelBtn: AppButton

    @BindView
    lateinit var mHgwOnboardingFooterNextBtn: AppButton

    /**
     * Nullable like the icon views; the progress and visibility setters skip it when it is null.
     */
    @JvmField
    @BindView
    var mHgwOnboardingSeekBar: AppSeekBar? = null

    /**
     * Review-consent strip toggled by setSpendingVisible.
     */
    @BindView
    lateinit var mHgwReviewConsentContainer: HgwReviewConsentView

    @BindView
    lateinit var mJuvoBalanceContianer: LinearLayout

    @BindView
    lateinit var mJuvoBalanceDueDate: TextView

    /**
     * Amount row for the Juvo balance, filled by showAssetDetails.
     */
    @BindView
    lateinit var mJuvoBalanceView: AmountInfoView

    @BindView
    lateinit var mJuvoPoints: TextView

    @BindView
    lateinit var mJuvoStatusContainer: LinearLayout

    @BindView
    lateinit var mJuvoStatusView: DetailInfoView

    @BindView
    lateinit var mMagentaBadge: LinearLayout

    @BindView
    lateinit var mMonthlyFeeContainer: LinearLayout

    @BindView
    lateinit var mMonthlyFeeDivider: View

    @BindView
    lateinit var mMonthlyFeeView: AmountInfoView

    /**
     * Shows how many notifications exist beyond the first; see setActive.
     */
    @BindView
    lateinit var mMoreNotificationBtn: AppButton

    /**
     * Pay-back button; showDiscountInfo only ever makes it visible and sets its label.
     */
    @BindView
    lateinit var mPayBackButton: AppButton

    /**
     * Formats contact numbers for the header label in bindContactName and buildServiceLabel.
     */
    @Inject
    lateinit var mPhoneNumberTool: PhoneNumberTool

    /**
     * Hidden on every setProductEnabled call.
     */
    @BindView
    lateinit var mPrepaidContainer: ButtonRowView

    @BindView
    lateinit var mProductPricesContainer: LinearLayout

    /**
     * Status chip shared by the suspension/outage logic in setProductEnabled and by the
     * notification-state setters; whichever runs last decides its text and colors.
     */
    @BindView
    lateinit var mProductStatusChip: TextView

    /**
     * Creates the presenter in initPresenter; the fragment stacks come from ServiceBuilder's
     * static functions instead.
     */
    @Inject
    lateinit var mServiceBuilder: ServiceBuilder

    @BindView
    lateinit var mServiceDetailNotificationContainer: LinearLayout

    /**
     * Loading placeholder, started by hideEmptyState and stopped by onSelectionChanged.
     */
    @BindView
    lateinit var mShimmerFrameLayout: ShimmerFrameLayout

    @BindView
    lateinit var mSubscriptionServiceDescription: TextView

    @BindView
    lateinit var mSubscriptionServiceHeaderView: LinearLayout

    @BindView
    lateinit var mSubscriptionServiceRenewDate: TextView

    @JvmField
    @BindView
    var mTextServiceDescription: TextView? = null

    /**
     * Starts false and becomes true after the first setProductEnabled. It decides whether later
     * calls rebind the contact, and isLoaded reports it.
     */
    private var productDetailsShown: Boolean = false

    /**
     * Set by showBackdrop only when the consumption fragment implements SelectableFragment;
     * setSelected and clearSelection rely on it being null otherwise.
     */
    protected var consumptionFragment: SelectableFragment? = null

    /**
     * Created in onCreate after super.onCreate; showStatusInfo uses it, so calling that method
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var iconBitmapGenerator: AnimationFactory

    /**
     * Latest progress dialog from showProgressDialog. Each call replaces the reference, so
     * hideContent can dismiss only the most recent one.
     */
    var dialog: ConfirmDialog? = null

    // True unless the privilege passed in the intent is READ_ONLY
    private var writeAccess = false

    /**
     * Sets the layout and the window background color.
     */
    override fun setView() {
        setContentView(ResourceIds.AnalyticsScreen.activity_manage_service)
        window.setBackgroundDrawableResource(ResourceIds.Colors.window_background)
    }

    /**
     * Registers the activity with the ScreenVisitor on every call but builds a presenter only when
     * none is set yet, passing the EXTRA_PRODUCT_TYPE string to the builder.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visitPage(this)
        if (!isPresenterSet()) {
            mServiceBuilder.createPresenter(this, intent.getStringExtra("EXTRA_PRODUCT_TYPE"))
        }
    }

    /**
     * writeAccess is computed before super.onCreate so that anything the base class runs during
     * creation already sees it. A missing EXTRA_PRIVILEGE gives null, and null is not READ_ONLY,
     * so access defaults to writable.
     */
    override fun onCreate(bundle: Bundle?) {
        val privilege = intent.getSerializableExtra("EXTRA_PRIVILEGE") as ServicePrivilege?
        writeAccess = ServicePrivilege.READ_ONLY != privilege
        super.onCreate(bundle)
        // The steps below read lateinit view fields and so must follow super.onCreate; a lateinit
        // field read before it is assigned throws.
        iconBitmapGenerator = AnimationFactory.with(this)
        mPayBackButton.setOnClickListener(PayBackClickListener(this))
        (findViewById<View>(ResourceIds.ViewId.img_header_action) as ImageView).setOnClickListener(HeaderActionClickListener(this))
        mMoreNotificationBtn.setOnClickListener(MoreNotificationsClickListener(this))
        val phoneContact = intent.getSerializableExtra("EXTRA_PHONE_NUMBER") as ContactDisplayView.ContactInfo?
        if (phoneContact != null) {
            // The contact binding is posted to this thread's looper, so it runs after onCreate
            // returns, which is after mPresenter.initialize() below.
            Handler().post(PhoneContactBinder(this))
        }
        // The presenter starts only after the pay-back, header-action and more-notifications
        // listeners are attached.
        mPresenter.initialize()
        // The throttled wrapper guards the router icon against rapid repeated taps; showEmptyState
        // installs the same wrapper again.
        mHgwIconContainer?.setOnClickListener(ThrottledClickListener(HgwIconClickListener(this)))
        mHgwOnboardingSeekBar?.let {
            it.setSeekBarBackgroundColor(ResourceIds.Colors.seek_bar_background)
            it.setSeekBarProgressLineColor(ResourceIds.Colors.seek_bar_progress)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * The presenter is told after the activity has been marked finishing.
     */
    override fun finish() {
        super.finish()
        mPresenter.onFinish()
    }

    /**
     * Reads the product id extra. showTitle overwrites that extra, so after it runs this returns
     * the new value.
     */
    override fun getServiceName(): String? {
        return intent.getStringExtra("EXTRA_PRODUCT_ID")
    }

    override fun getCategoryId(): String? {
        return intent.getStringExtra("EXTRA_CATEGORY_ID")
    }

    override fun getCategoryOfferListTitle(): String? {
        return intent.getStringExtra("EXTRA_CATEGORY_OFFER_LIST_TITLE")
    }

    override fun getInfo(): String? {
        return intent.getStringExtra("EXTRA_ADDON_ID")
    }

    /**
     * Defaults to false when the launch intent carries no EXTRA_ACTIVATE flag.
     */
    override fun isActive(): Boolean {
        return intent.getBooleanExtra("EXTRA_ACTIVATE", false)
    }

    /**
     * Stores the screen id in the intent; getStatusInfo reads the same EXTRA_FRAGMENT key back.
     */
    override fun showSpending(screenId: ScreenId) {
        intent.putExtra("EXTRA_FRAGMENT", screenId)
    }

    override fun getStatusInfo(): ScreenId? {
        // The extra is cast to ScreenId?; a value of another type throws ClassCastException, and a
        // missing one gives null.
        var fragment = intent.getSerializableExtra("EXTRA_FRAGMENT")
        return fragment as ScreenId?
    }

    override fun showTitle(homeId: String?) {
        intent.putExtra("EXTRA_PRODUCT_ID", homeId)
    }

    /**
     * Stores the home response under EXTRA_HGW_HOME_RESPONSE, which getProductName and getHomeId
     * both return. Only a non-null value starts the home lock-status subscription, and null just
     * clears the extra.
     */
    override fun showNotice(s: String?) {
        intent.putExtra("EXTRA_HGW_HOME_RESPONSE", s)
        if (s != null) {
            subcribeToHomeLockStatus()
        }
    }

    override fun getSubtitle(): String? {
        return intent.getStringExtra("EXTRA_PRODUCT_TYPE")
    }

    override fun getSpendingView(): UsageType? {
        // Missing tab gives null; a non-UsageType value throws ClassCastException.
        return intent.getSerializableExtra("EXTRA_TAB") as UsageType?
    }

    override fun getPrivilege(): ServicePrivilege? {
        var userRole2 = intent.getSerializableExtra("EXTRA_PRIVILEGE")
        return userRole2 as ServicePrivilege?
    }

    /**
     * Keeps a reference to the consumption fragment only when it is a SelectableFragment, then
     * adds it to consumption_container with the tag "ConsumptionFragment". commit() schedules the
     * transaction, so the fragment is attached on a later pass, not on return.
     */
    override fun showBackdrop() {
        val fragment: ManageServiceConsumptionPageFragment = mPresenter.getConsumptionFragment()
        if (fragment is SelectableFragment) {
            consumptionFragment = fragment
        }
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val i = ResourceIds.ViewId.consumption_container
        // Mirrors the fragment manager's own rule that a container id of 0 cannot host a fragment,
        // and fails early with the same message.
        if (i == 0) {
            throw IllegalArgumentException("Must use non-zero containerViewId")
        } else {
            fragmentTransaction.add(i, fragment, "ConsumptionFragment")
            fragmentTransaction.commit()
            return
        }
    }

    override fun openFeedback() {
        // Builds the plan-info sheet from the presenter's current product and info flags and gives
        // it handlers for chat, plan change and close. It is bound to the activity lifecycle
        // before opening as a bottom sheet tagged "PlanInfoTag".
        val view = PlanInfoView(viewContext,
                mPresenter.getProduct(),
                mPresenter.hasActualSpendingInfo(),
                mPresenter.hasMonthlyFeeInfo(),
                ChatNavigator(this),
                supportFragmentManager,
                PlanInfoChangeListener(this),
                PlanInfoCloseListener(this),
                object : AlertCallback {

                    override fun showMessage(message: CharSequence, alertView: AlertViewImpl) {
                        // The sheet's own alert view is registered with the activity's alert
                        // manager first, so the message shows inside the sheet rather than behind
                        // it.
                        this@ManageServiceActivity.mAlertManager?.registerDisplay(alertView)
                        mAlertManager?.showMessage(message, 2000L)
                    }

                    // Same as showMessage, but with an action label and a Runnable, and a longer
                    // duration value of 4000L in place of 2000L.
                    override fun showMessageWithAction(message: CharSequence, actionText: CharSequence, listener: Runnable, alertView: AlertViewImpl) {
                        this@ManageServiceActivity.mAlertManager?.registerDisplay(alertView)
                        mAlertManager?.show(message, 4000L, actionText, listener)
                    }

                })
        view.bindToLifecycle(getLifecycleObservable())
        openBottomSheetView(view, "PlanInfoTag")
    }

    /**
     * Only rebinds the router icon's throttled click listener; it changes no visibility.
     */
    override fun showEmptyState() {
        mHgwIconContainer?.setOnClickListener(ThrottledClickListener(HgwIconClickListener(this)))
    }

    /**
     * Opens the presenter's info bottom sheet; hideLoadingState opens the same sheet.
     */
    override fun showBlocked() {
        openBottomSheetFragment(mPresenter.getInfoBottomSheet())
    }

    @SuppressLint("CheckResult")
    override fun showValueAddedServices(rows: List<View>) {
        val container = findViewById<LinearLayout>(app.core.R.id.manage_service__vas_container)
        container.removeAllViews()
        rows.forEach { container.addView(it) }
        container.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Empties both button rows first, so each call fully replaces the layout. The first row's
     * visibility depends only on whether the list is empty, and the second row is filled only in
     * the four-button case.
     */
    override fun showButtons(list: List<AppCardButton>) {
        this@ManageServiceActivity.mCardButtonContainer.removeAllViews()
        this@ManageServiceActivity.mCardButtonContainerExtra.removeAllViews()
        this@ManageServiceActivity.mCardButtonContainer.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        when (list.size) {
            // Each corner button gets its own background resource, so the rounded corners match
            // its position in the grid.
            4 -> {
                // Four buttons are laid out as a 2x2 grid over both containers
                list[0].setItemBackgroundResource(ResourceIds.ButtonId.card_button_top_left)
                mCardButtonContainer.addView(list[0])

                list[1].setItemBackgroundResource(ResourceIds.ButtonId.card_button_top_right)
                mCardButtonContainer.addView(list[1])

                list[2].setItemBackgroundResource(ResourceIds.ButtonId.card_button_bottom_left)
                mCardButtonContainerExtra.addView(list[2])

                list[3].setItemBackgroundResource(ResourceIds.ButtonId.card_button_bottom_right)
                mCardButtonContainerExtra.addView(list[3])
            }
            else -> {
                // fromIterable emits on the subscribing thread with no scheduler, so every other
                // button count is handed to AppCardButtonConsumer one by one, in list order,
                // before this method returns.
                Observable.fromIterable(list).subscribe(
                    AppCardButtonConsumer(this)::accept
                )
            }
        }

    }

    /**
     * The container becomes visible with its first notification and never hides here;
     * showLegalText removes the children but leaves the visibility as it is.
     */
    override fun addServiceNotificationView(view: View) {
        if (mServiceDetailNotificationContainer.visibility == View.GONE) {
            mServiceDetailNotificationContainer.visibility = View.VISIBLE
        }
        mServiceDetailNotificationContainer.addView(view)
    }

    override fun setActive(active: Boolean) {
        // The more button shows only when active. Its label counts the notifications beyond the
        // first: the presenter's count minus one, so 4 notifications read as 3.
        mMoreNotificationBtn.visibility = if (active) View.VISIBLE else View.GONE

        if (active) {
            val placeholders: AbstractMap<String, Any> = HashMap()
            placeholders["count"] = this.mPresenter.getNotificationCount() - 1
            mMoreNotificationBtn.setText(mLanguageService.getFormattedString(ResourceIds.StringIds.more_notifications, placeholders))
        }
    }

    override fun showLegalText() {
        mServiceDetailNotificationContainer.removeAllViews()
    }

    /**
     * With EXTRA_PHONE_NUMBER present, the first call skips bindContact; from the second call on,
     * productDetailsShown is true and the product's own contact data is bound each time. Without
     * the extra it binds on every call.
     */
    override fun setProductEnabled(product: DetailedProduct, isPaidProduct: Boolean) {
        if (intent.getSerializableExtra("EXTRA_PHONE_NUMBER") as ContactDisplayView.ContactInfo? == null || productDetailsShown) {
            bindContact(product)
        }
        productDetailsShown = true

        // DetailedProduct is accepted where a ContactInfo is expected (showCostInfo passes one
        // directly), so the product supplies the name. This label overwrites whatever bindContact
        // just wrote.
        val labelText = buildServiceLabel(product.getCategory(), product as ContactDisplayView.ContactInfo)
        findViewById<TextView>(ResourceIds.ViewId.txt_service_label).text = labelText

        mPrepaidContainer.visibility = View.GONE

        // Sends a manage_service event with the encrypted service id, its hash and the service
        // key; mCoreCipherTool may be null, as described at its declaration.
        val analyticsUtil = mLazyLoadAnalyticsUtil.get()
        val event = AnalyticsEvent.create()
        event.params.put("sid", IdEncoder.encrypt(mCoreCipherTool, product.getId(), true))
        event.params.put("sid_hash", AssetService.hash(product.getId()))
        event.params.put("service", ServiceEnumMapper.toProductKey(product.getCategory()))
        analyticsUtil.track("manage_service", event)

        // The status is matched to SUSPENDED.name ignoring case, so "suspended" and "SUSPENDED"
        // both match. Suspension takes priority: the outage chip is considered only when the
        // product is not suspended.
        if (IService.Status.SUSPENDED.name.equals(product.getStatus(), true)) {
            mProductStatusChip.visibility = View.VISIBLE
            mProductStatusChip.text = mLanguageService.getString(ResourceIds.StringIds.status_suspended)
            mProductStatusChip.setTextColor(ContextCompat.getColor(this, ResourceIds.Colors.chip_text_suspended))
            // The color filter with SRC_ATOP tints the chip's existing background drawable instead
            // of replacing it, so the chip keeps its shape.
            mProductStatusChip.background
                    .setColorFilter(ContextCompat.getColor(this, ResourceIds.Colors.chip_background_suspended), PorterDuff.Mode.SRC_ATOP)
        } else {
            if (product.getServiceOutage() != null) {
                val model = ServiceUtils.buildOutageModel(mLanguageService, mDateFormatUtil, product.getServiceOutage())
                // An outage whose model builder returns null leaves the chip as it was; nothing
                // here hides it.
                if (model != null) {
                    mProductStatusChip.visibility = View.VISIBLE
                    mProductStatusChip.text = mLanguageService.getString(model.getType().getChipText())
                    mProductStatusChip.setTextColor(ContextCompat.getColor(viewContext, model.getType().getChipTextColor()))
                    mProductStatusChip.background
                            .setColorFilter(ContextCompat.getColor(this, model.getType().getBackgroundColor()), PorterDuff.Mode.SRC_ATOP)
                }
            }
        }

        product.getCategory()
        // The badge follows isPaidProduct alone; showProduct(DetailedProduct, Boolean) always
        // passes false.
        mMagentaBadge.visibility = if (isPaidProduct) View.VISIBLE else View.GONE
    }

    override fun setLabel(s: String?) {
        // Reads the target width and height from dimension resources, in pixels after toInt.
        val imageSize = resources.getDimension(ResourceIds.DimenIds.hgw_icon_width).toInt()
        val availableValue = resources.getDimension(ResourceIds.DimenIds.hgw_icon_height).toInt()
        if (mHgwIconImage != null) {
            // Picasso loads the URL asynchronously, resized to those dimensions. The placeholder
            // shows while it loads, and the same drawable stays on error, so a bad URL still shows
            // an icon.
            val picasso = Picasso.with(this)
            val uri = Uri.parse(s)
            val requestCreator = picasso.load(uri).placeholder(ResourceIds.ButtonId.hgw_icon_placeholder)
            requestCreator.resize(imageSize, availableValue)
            requestCreator.error(ResourceIds.ButtonId.hgw_icon_placeholder).into(mHgwIconImage!!, null)
        }
    }

    override fun setStatus(text: String?) {
        // Null or empty text leaves the description untouched. Text whose HTML renders to nothing
        // hides the view, and otherwise the view shows the rendered spans.
        if (mTextServiceDescription != null && text != null && !text.isEmpty()) {
            mTextServiceDescription?.apply {
                val spanned = HtmlFormatter.fromHtml(text)
                if (TextUtils.isEmpty(spanned)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    this.text = spanned
                }
            }
        }
    }

    private fun bindContact(contact: ContactDisplayView.ContactInfo?) {
        // A null contact is a no-op. Otherwise the name and avatar are bound first, and the label
        // may then be replaced below.
        if (contact == null) return
        val bundleResId = contact.getBundleResId()
        bindContactName(contact)
        bindContactAvatar(contact)

        // With a SERVICE_CATEGORY extra other than FIXED_INTERNET, the label becomes "category |
        // name". For fixed internet, or when there is no category, it keeps the plain name from
        // bindContactName.
        if (intent.getSerializableExtra("SERVICE_CATEGORY") as ProductCategory? != null
                && intent.getSerializableExtra("SERVICE_CATEGORY") as ProductCategory? != ProductCategory.FIXED_INTERNET) {
            findViewById<TextView>(ResourceIds.ViewId.txt_service_label).text = buildServiceLabel(intent.getSerializableExtra("SERVICE_CATEGORY") as ProductCategory, contact)
        }
    }

    /** The contact's formatted name (or label) in the header's service label. */
    private fun bindContactName(contact: ContactDisplayView.ContactInfo) {
        // A non-empty label wins over the formatted name; a null or empty label falls back to the
        // name formatted with mPhoneNumberTool.
        val label = contact.getLabel()
        findViewById<TextView>(ResourceIds.ViewId.txt_service_label).text =
                if (label.isNullOrEmpty()) contact.getFormattedName(mPhoneNumberTool) else label
    }

    /** The contact's icon in the header's category image, when it has one. */
    private fun bindContactAvatar(contact: ContactDisplayView.ContactInfo) {
        contact.getIconResId()?.let {
            findViewById<ImageView>(ResourceIds.ViewId.img_service_category).setImageResource(it)
        }
    }

    override fun showStatusInfo(category: ProductCategory) {
        // The category icon is drawn as a bitmap tinted with the category_icon color, through the
        // generator created in onCreate.
        findViewById<ImageView>(ResourceIds.ViewId.img_service_category).setImageBitmap(iconBitmapGenerator.createBitmap(ServiceUtils.getServiceTypeIcon(category), ResourceIds.Colors.category_icon, -1))
    }

    private fun buildServiceLabel(category: ProductCategory, contact: ContactDisplayView.ContactInfo): CharSequence {
        // At most one category text is added, since the category equals only one value, and the
        // formatted name always comes last. MOBILE_PREPAID gives "[prepaid text] | [name]", while
        // a category outside these six gives just the name.
        val parts = ArrayList<String>()

        if (category == ProductCategory.MOBILE_POSTPAID) parts.add(mLanguageService.getString(ResourceIds.StringIds.category_mobile_postpaid).toString())
        if (category == ProductCategory.MOBILE_PREPAID) parts.add(mLanguageService.getString(ResourceIds.StringIds.category_mobile_prepaid).toString())
        if (category == ProductCategory.FIXED_VOICE) parts.add(mLanguageService.getString(ResourceIds.StringIds.category_fixed_voice).toString())
        if (category == ProductCategory.TV) parts.add(mLanguageService.getString(ResourceIds.StringIds.category_tv).toString())
        if (category == ProductCategory.FIXED_INTERNET) parts.add(mLanguageService.getString(ResourceIds.StringIds.category_fixed_internet).toString())
        if (category == ProductCategory.MOBILE_INTERNET) parts.add(mLanguageService.getString(ResourceIds.StringIds.category_mobile_internet).toString())
        parts.add(contact.getFormattedName(mPhoneNumberTool))

        return TextJoiner.join(parts, " | ")
    }

    /**
     * Reflects the privilege from the launch intent or from the latest showStatus call.
     */
    override fun hasWriteAccess(): Boolean {
        return writeAccess
    }

    fun showBanner(view: View?) {
        // Clears the banner slot first, so a null view simply removes the current banner. A
        // non-null view is added at full width and its own content height.
        mBannerContainer.removeAllViews()
        view?.run {
            mBannerContainer.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    override fun showProductInfo(productDetails: DetailedProduct?) {
        // The row hides when there is no product or no monthly fee. Otherwise it shows the
        // heading, the description and the fee formatted with its currency code.
        if (productDetails == null || productDetails.getMonthlyFee() == null) {
            mMonthlyFeeContainer.visibility = View.GONE
            return
        }
        productDetails.getMonthlyFee()?.let { monthlyFeePrice ->
            mMonthlyFeeContainer.visibility = View.VISIBLE
            mMonthlyFeeView.setHeading(mLanguageService.getString(ResourceIds.StringIds.monthly_fee_heading))
            mMonthlyFeeView.setDescription(mLanguageService.getString(ResourceIds.StringIds.monthly_fee_description))
            // The info icon's visibility follows the presenter, but its listener is attached
            // either way.
            mMonthlyFeeView.setInfoIconVisible(mPresenter.hasMonthlyFeeInfo())
            mMonthlyFeeView.setRightText(PriceFormatter.format(monthlyFeePrice.getAmount(), monthlyFeePrice.getCurrencyCode()))
            mMonthlyFeeView.setupInfoIcon(AmountInfoListener(this), mContainer)
        }
    }

    /**
     * The row hides when there is no product or no credit balance. Otherwise the displayed amount,
     * the expiry sub-heading, the help button and the detail click are all derived from the one
     * balance object.
     */
    override fun showDiscountDetails(asset: DetailedProduct?, isHgwHome: Boolean, isTariffPending: Boolean) {
        if (asset == null || asset.getCreditBalance() == null) {
            mCreditBalanceContainer.visibility = View.GONE
            return
        }
        val creditBalance = asset.getCreditBalance()
        var priceBalance: Price? = null
        // Router homes prefer the overall total and other products prefer the primary total, each
        // falling back to the other. With total 10 and primary 8, a router home shows 10 and any
        // other product shows 8.
        priceBalance =
            if (isHgwHome) {
                if (creditBalance.getTotal() != null)
                    creditBalance.getTotal()
                else
                    creditBalance.getPrimaryTotal()
            } else
                if (creditBalance.getPrimaryTotal() != null)
                    creditBalance.getPrimaryTotal()
                else
                    creditBalance.getTotal()

        mCreditBalanceContainer.visibility = View.VISIBLE
        // The amount text is set only when the chosen price has an amount and a non-empty currency
        // code; otherwise the row keeps its previous right text.
        priceBalance?.let {
            it.getAmount()?.run {
                if (!(it.getCurrencyCode().isNullOrEmpty())) {
                    mCreditBalanceView.setRightText(PriceFormatter.format(it.getAmount(), it.getCurrencyCode()))
                }
            }
        }

        // A pending tariff overrides the expiry text. With no valid-until date and no pending
        // tariff, the sub-heading is left as it was.
        if (isTariffPending) {
            mCreditBalanceView.setSubHeading(mLanguageService.getString(ResourceIds.StringIds.credit_balance_tariff_pending))
        } else if (creditBalance.getValidUntil() != null) {
            // Counts whole days from the start of today. Valid until tomorrow at 10:00 gives 1, so
            // "1 day left". Later today gives 0, which goes to the minutes check. Any past day is
            // negative and reads as expired.
            val numberOfDays = Days.daysBetween(DateTime.now().withTimeAtStartOfDay(), creditBalance.getValidUntil()).getDays()

            val placeholders: AbstractMap<String, Any> = HashMap()
            // Negative counts are clamped to 0 for the placeholder, although only the days-left
            // branch uses it.
            placeholders["numberOfDays"] = Math.max(numberOfDays, 0)

            if (numberOfDays == 0) {
                // At 0 days the exact time decides: valid until 18:00 when it is now 09:00 leaves
                // 540 minutes, so the text is "expires today"; a time already past reads as
                // expired.
                if (Minutes.minutesBetween(DateTime.now(), creditBalance.getValidUntil()).getMinutes() > 0)
                    mCreditBalanceView.setSubHeading(mLanguageService.getString(ResourceIds.StringIds.credit_balance_expires_today))
                else
                    mCreditBalanceView.setSubHeading(mLanguageService.getString(ResourceIds.StringIds.credit_balance_expired))
            } else if (numberOfDays > 0) {
                mCreditBalanceView.setSubHeading(mLanguageService.getFormattedString(ResourceIds.StringIds.credit_balance_days_left, placeholders))
            } else {
                mCreditBalanceView.setSubHeading(mLanguageService.getString(ResourceIds.StringIds.credit_balance_expired))
            }
        }
        mCreditBalanceView.setHeading(mLanguageService.getString(ResourceIds.StringIds.credit_balance_heading))
        // The info icon shows only when the description is non-null and non-empty.
        mCreditBalanceView.setInfoIconVisible(!(creditBalance.getDescription()?.isEmpty() ?: true))
        // When contextual help is on, the help container inside the row is shown and the presenter
        // is told that the CREDIT_BALANCE help was displayed.
        if (mPresenter.isContextualHelpEnabled()) {
            mCreditBalanceView.findViewById<LinearLayout>(CoreScreenResourceIds.IdIds.help_container).visibility = View.VISIBLE
            mCreditBalanceView.setHelpButtonClickListener(CreditBalanceHelpClickListener(this))
            mPresenter.onContextualHelpShown(ContextualHelpItemType.CREDIT_BALANCE)
        }
        mCreditBalanceView.setupInfoIcon(
            CreditBalanceInfoListener(this, creditBalance),
            mContainer
        )
        mCreditBalanceView.setDescription(creditBalance.getDescription())

        // The row opens balance details only for prepaid mobile, with the feature enabled, a total
        // present and at least one balance-detail entry.
        if (asset.getCategory() === ProductCategory.MOBILE_PREPAID
                && mPresenter.isBalanceDetailsEnabled()
                && creditBalance.getTotal() != null && creditBalance.getBalanceDetails() != null && creditBalance.getBalanceDetails().size > 0)
            mCreditBalanceView.setItemOnClickListener(
                CreditBalanceClickListener(this)
            )
    }

    /**
     * Shows the pay-back button only for a router home whose Juvo balance has a total, and only
     * when no tariff is pending. This method never hides the button. Any total amount above zero
     * selects the "with balance" label, so 0.00 gets the "without balance" label.
     */
    override fun showDiscountInfo(asset: DetailedProduct, isHgwHome: Boolean, isTariffPending: Boolean) {
        val juvoBalance = asset.getJuvoBalance()
        if (asset.getJuvoBalance() != null && isHgwHome
                && juvoBalance.getTotal() != null && !isTariffPending) {
            mPayBackButton.visibility = View.VISIBLE
            if (juvoBalance.getTotal().getAmount().toDouble() > 0) {
                mPayBackButton.text = mLanguageService.getString(ResourceIds.StringIds.juvo_button_with_balance)
            } else {
                mPayBackButton.text = mLanguageService.getString(ResourceIds.StringIds.juvo_button_without_balance)
            }
        }
    }

    override fun setDescription(deviceDescription: CharSequence) {
        // Shows the device-installment row with a heading, the given description on the right, an
        // arrow, and a click listener.
        mDeviceInstallmentContainer.visibility = View.VISIBLE
        mDeviceInstallmentView.setHeading(mLanguageService.getString(ResourceIds.StringIds.device_installment_heading))
        mDeviceInstallmentView.setRightText(deviceDescription)
        mDeviceInstallmentView.showArrow()
        mDeviceInstallmentView.setItemOnClickListener(DeviceInstallmentClickListener(this))
    }

    override fun addViewGroup(viewGroup: ViewGroup) {
        // Removing the old child first keeps the single-child layout that showRouterInfo relies
        // on. The tag records the simple class name of the current view.
        mHgwDeviceContainer.removeAllViews()
        mHgwDeviceContainer.addView(viewGroup)
        mHgwDeviceContainer.tag = viewGroup.javaClass.simpleName
        // Views implementing ErrorContract are tied to the activity's lifecycle observable when
        // they are added.
        if (viewGroup is ErrorContract) {
            (viewGroup as ErrorContract).bindToLifecycle(getLifecycleObservable())
        }
    }

    override fun finishLoading() {
        mHgwDeviceContainer.removeAllViews()
    }

    /**
     * Builds a non-cancelable confirmation whose title, confirm label, dismiss label and body all
     * depend on the freeze state; any other state uses the CANCEL_FREEZE strings. Confirming hands
     * the state and payment params to FreezeConfirmListener.
     */
    override fun showOrderDialog(freezeState: FreezeState, paymentParams: LoanCardParams, details: DetailedProduct) {
        val dialogBuilder = ConfirmDialog.Builder(viewContext)
        dialogBuilder.cancelableOverride = false
        dialogBuilder.titleText = when (freezeState) {
            FreezeState.CANCEL_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_title_cancel)
            FreezeState.ACTIVATE_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_title_activate)
            FreezeState.ACTIVATE_SUSPENDED -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_title_suspended)
            else -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_title_cancel)
        }

        dialogBuilder.positiveListener = FreezeConfirmListener(this, freezeState, paymentParams)

        dialogBuilder.alertText = when (freezeState) {
            FreezeState.CANCEL_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_confirm_cancel)
            FreezeState.ACTIVATE_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_confirm_activate)
            FreezeState.ACTIVATE_SUSPENDED -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_confirm_suspended)
            else -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_confirm_cancel)
        }

        dialogBuilder.negativeText = when (freezeState) {
            FreezeState.CANCEL_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_dismiss_cancel)
            // Activation and suspension share the same dismiss text; only cancellation has its
            // own.
            FreezeState.ACTIVATE_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_dismiss)
            FreezeState.ACTIVATE_SUSPENDED -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_dismiss)
            else -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_dismiss_cancel)
        }

        dialogBuilder.contentText = when (freezeState) {
            FreezeState.CANCEL_FREEZE -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_message_cancel)
            // Pay-by-link takes priority over a stored card. Both bodies are filled with the
            // formatted monthly fee and its charge-period text, and with neither option the body
            // is an empty string.
            FreezeState.ACTIVATE_FREEZE -> {
                if (paymentParams.isPayByLink()) {
                    mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_message_activate_pay_by_link,
                            details.getMonthlyFeeProductPrice().getPrice().format(),
                            details.getMonthlyFeeProductPrice().getRecurringChargePeriod().getChargePeriodString(
                                    mLanguageService,
                                    mPresenter.getChargePeriodOption(),
                                    details.getMonthlyFeeProductPrice().getRecurringChargeDuration())
                    )
                } else if (paymentParams.getBankCardDetails() != null) {
                    // The card variant also fills in the card brand, or an empty string when the
                    // brand is null, and the card's last four digits, before the fee and period.
                    mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_message_activate_card,
                            if (paymentParams.getBankCardDetails() != null && paymentParams.getBankCardDetails().getBrand() != null) paymentParams.getBankCardDetails().getBrand().toString() else "",
                            paymentParams.getBankCardDetails().getLastFourDigits(),
                            details.getMonthlyFeeProductPrice().getPrice().format(),
                            details.getMonthlyFeeProductPrice().getRecurringChargePeriod().getChargePeriodString(
                                    mLanguageService,
                                    mPresenter.getChargePeriodOption(),
                                    details.getMonthlyFeeProductPrice().getRecurringChargeDuration())
                    )
                } else {
                    ""
                }
            }
            FreezeState.ACTIVATE_SUSPENDED -> {
                if (paymentParams.isPayByLink()) {
                    mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_message_suspended_pay_by_link,
                            details.getMonthlyFeeProductPrice().getPrice().format(),
                            details.getMonthlyFeeProductPrice().getRecurringChargePeriod().getChargePeriodString(
                                    mLanguageService,
                                    mPresenter.getChargePeriodOption(),
                                    details.getMonthlyFeeProductPrice().getRecurringChargeDuration())
                    )
                } else if (paymentParams.getBankCardDetails() != null) {
                    mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_message_suspended_card,
                            if (paymentParams.getBankCardDetails() != null && paymentParams.getBankCardDetails().getBrand() != null) paymentParams.getBankCardDetails().getBrand().toString() else "",
                            paymentParams.getBankCardDetails().getLastFourDigits(),
                            details.getMonthlyFeeProductPrice().getPrice().format(),
                            details.getMonthlyFeeProductPrice().getRecurringChargePeriod().getChargePeriodString(
                                    mLanguageService,
                                    mPresenter.getChargePeriodOption(),
                                    details.getMonthlyFeeProductPrice().getRecurringChargeDuration())
                    )
                } else {
                    ""
                }
            }
            else -> mLanguageService.getString(ResourceIds.StringIds.freeze_dialog_message_cancel)
        }
        // Each call shows a new dialog; this method keeps no reference to it.
        ConfirmDialog(dialogBuilder).show()
    }

    override fun getServiceStatus(): ProductCategory? {
        // Missing extra gives null; a value of another type throws ClassCastException.
        val status = intent.getSerializableExtra("SERVICE_CATEGORY")

        return status as ProductCategory?
    }

    override fun getOfferGroupsType(): OfferGroupsInfo.Type? {
        val type = intent.getSerializableExtra("EXTRA_OFFER_TYPE")

        return type as OfferGroupsInfo.Type?
    }

    override fun getOfferCategory(): OfferGroup.Category? {
        return intent.getSerializableExtra("EXTRA_OFFER_GROUP_CATEGORY") as OfferGroup.Category?
    }

    override fun showUnblocked() {
        // Shows the chip in the TAURUS_BEING_DELIVERED state. The background is tinted with the
        // type's chip color, and that same color id then picks the text color.
        mProductStatusChip.visibility = View.VISIBLE
        mProductStatusChip.text = mLanguageService.getString(NotificationType.TAURUS_BEING_DELIVERED.getChipText())
        mProductStatusChip.background
                .setColorFilter(ContextCompat.getColor(this, NotificationType.TAURUS_BEING_DELIVERED.getChipColor()), PorterDuff.Mode.SRC_ATOP)
        setChipTextColor(NotificationType.TAURUS_BEING_DELIVERED.getChipColor())
    }

    override fun hideSubtitle() {
        // Shows the chip in the CONFIRM_TARIFF state, with text and colors from that notification
        // type.
        mProductStatusChip.visibility = View.VISIBLE
        mProductStatusChip.text = mLanguageService.getString(NotificationType.CONFIRM_TARIFF.getChipText())
        mProductStatusChip.background
                .setColorFilter(ContextCompat.getColor(this, NotificationType.CONFIRM_TARIFF.getChipColor()), PorterDuff.Mode.SRC_ATOP)
        setChipTextColor(NotificationType.CONFIRM_TARIFF.getChipColor())
    }

    override fun hideTitle() {
        // Shows the chip in the TAURUS_SCHEDULED_FOR_FREEZE state, with text and colors from that
        // notification type.
        mProductStatusChip.visibility = View.VISIBLE
        mProductStatusChip.text = mLanguageService.getString(NotificationType.TAURUS_SCHEDULED_FOR_FREEZE.getChipText())
        mProductStatusChip.background
                .setColorFilter(ContextCompat.getColor(this, NotificationType.TAURUS_SCHEDULED_FOR_FREEZE.getChipColor()), PorterDuff.Mode.SRC_ATOP)
        setChipTextColor(NotificationType.TAURUS_SCHEDULED_FOR_FREEZE.getChipColor())
    }

    override fun showErrorState() {
        // Shows the chip in the TAURUS_FROZEN state, with text and colors from that notification
        // type.
        mProductStatusChip.visibility = View.VISIBLE
        mProductStatusChip.text = mLanguageService.getString(NotificationType.TAURUS_FROZEN.getChipText())
        mProductStatusChip.background
                .setColorFilter(ContextCompat.getColor(this, NotificationType.TAURUS_FROZEN.getChipColor()), PorterDuff.Mode.SRC_ATOP)
        setChipTextColor(NotificationType.TAURUS_FROZEN.getChipColor())
    }

    override fun hideErrorState() {
        // Takes the chip text from SUSPENDED_SERVICE and both colors from TAURUS_SUSPENDED.
        mProductStatusChip.visibility = View.VISIBLE
        mProductStatusChip.text = mLanguageService.getString(NotificationType.SUSPENDED_SERVICE.getChipText())
        mProductStatusChip.background
                .setColorFilter(ContextCompat.getColor(this, NotificationType.TAURUS_SUSPENDED.getChipColor()), PorterDuff.Mode.SRC_ATOP)
        setChipTextColor(NotificationType.TAURUS_SUSPENDED.getChipColor())
    }

    // Picks the chip text color that matches the given chip background color
    private fun setChipTextColor(type: Int) {
        // Compares the color resource id against the known chip backgrounds;
        // chip_background_suspended maps to chip_text_suspended, and any unknown id falls back to
        // chip_text_default.
        when (type) {
            ResourceIds.Colors.chip_background_primary -> mProductStatusChip.setTextColor(
                ContextCompat.getColor(viewContext,
                    ResourceIds.Colors.chip_text_primary
                )
            )
            ResourceIds.Colors.chip_background_secondary -> mProductStatusChip.setTextColor(
                ContextCompat.getColor(viewContext,
                    ResourceIds.Colors.chip_text_secondary
                )
            )
            ResourceIds.Colors.chip_background_suspended -> mProductStatusChip.setTextColor(
                ContextCompat.getColor(viewContext,
                    ResourceIds.Colors.chip_text_suspended
                )
            )
            else -> mProductStatusChip.setTextColor(
                ContextCompat.getColor(viewContext,
                    ResourceIds.Colors.chip_text_default
                )
            )
        }
    }

    override fun showAssetDetails(productDetails: DetailedProduct?) {
        // The Juvo balance row hides when there is no product or no Juvo balance.
        if (productDetails == null || productDetails.getJuvoBalance() == null) {
            mJuvoBalanceContianer.visibility = View.GONE
            return
        }

        val juvoBalance = productDetails.getJuvoBalance()
        val juvoBalancePrice = juvoBalance.getTotal()

        mJuvoBalanceContianer.visibility = View.VISIBLE
        // The amount is set only when the balance has a total; otherwise the right text keeps its
        // previous value.
        juvoBalancePrice?.let {
            mJuvoBalanceView.setRightText(PriceFormatter.format(juvoBalancePrice.getAmount(), juvoBalancePrice.getCurrencyCode()))
        }

        // The due-date line shows only with a valid-until date. The date is formatted with a
        // pattern string that itself comes from the language service, so the format can differ by
        // language.
        mJuvoBalanceDueDate.visibility = if (juvoBalance.getValidUntil() != null) View.VISIBLE else View.GONE

        juvoBalance.getValidUntil()?.let {
            mJuvoBalanceDueDate.text = mLanguageService.getString(ResourceIds.StringIds.juvo_balance_due_date, mDateFormatUtil.format(mLanguageService.getString(ResourceIds.StringIds.juvo_balance_date_format), juvoBalance.getValidUntil()))
        }

        mJuvoBalanceView.setupInfoIcon(JuvoBalanceInfoListener.INSTANCE, mContainer)
        mJuvoBalanceView.setHeading(mLanguageService.getString(ResourceIds.StringIds.juvo_balance_heading))
        // The info icon follows the description as in the credit-balance row: shown only when the
        // description is non-null and non-empty.
        mJuvoBalanceView.setInfoIconVisible(!(juvoBalance.getDescription()?.isEmpty() ?: true))
        mJuvoBalanceView.setDescription(juvoBalance.getDescription())
        mJuvoBalanceView.setSubHeading(mLanguageService.getString(ResourceIds.StringIds.juvo_balance_sub_heading))
    }

    override fun showProductActions(productDetails: DetailedProduct?) {

        // The Juvo status row hides when there is no product or no Juvo status.
        if (productDetails == null || productDetails.getJuvoStatus() == null) {
            mJuvoStatusContainer.visibility = View.GONE
            return
        }

        val juvoStatus = productDetails.getJuvoStatus()

        mJuvoStatusContainer.visibility = View.VISIBLE
        mJuvoStatusView.setHeading(mLanguageService.getString(ResourceIds.StringIds.juvo_status_heading))
        if (juvoStatus.getLevelName() != null) {
            // The level name is converted with toInt() and used as a string resource id, so it
            // must hold a numeric id.
            mJuvoStatusView.setSubHeading(mLanguageService.getString(juvoStatus.getLevelName().toInt()))
        }
        // The points line shows only when points are present. It reads "[points text] [progress]",
        // where the progress is the points-to-next-level text, or the top-level text when no
        // points are left.
        mJuvoPoints.visibility = if (juvoStatus.getPoints() != null) View.VISIBLE else View.GONE
        juvoStatus.getPoints()?.let {
            val placeholders: AbstractMap<String, Any> = HashMap()
            placeholders["points"] = juvoStatus.getPoints().getCreditScore()
            mJuvoPoints.text = StringBuilder()
                    .append(mLanguageService.getFormattedString(ResourceIds.StringIds.juvo_points, placeholders))
                    .append(" ")
                    .append(if (juvoStatus.getPoints().getPointToNextLevel().toFloat() > 0) {

                        // With points remaining but no next-level name, the progress part is an
                        // empty string, leaving just the points text and a trailing space.
                        juvoStatus.getNextLevelName()?.let {
                            mLanguageService.getString(ResourceIds.StringIds.juvo_points_to_next_level, juvoStatus.getPoints().getPointToNextLevel(), mLanguageService.getString(juvoStatus.getNextLevelName().toInt()))
                        } ?: ""
                    } else {
                        mLanguageService.getString(ResourceIds.StringIds.juvo_top_level_reached)
                    })
                    .toString()
        }
        mJuvoStatusView.showArrow()
        mJuvoStatusView.setRightText(mLanguageService.getString(ResourceIds.StringIds.juvo_status_details))
        // The listener carries the product, so a click opens the Juvo status for the product that
        // was current when the row was drawn.
        mJuvoStatusView.setItemOnClickListener(JuvoStatusClickListener(this, productDetails))
    }

    override fun showCostDetails(details: DetailedProduct?) {
        // The row hides unless the product has an actual-spending block with a total.
        if (details == null || details.getActualSpending() == null || details.getActualSpending().getTotal() == null) {
            mActualSpendingContainer.visibility = View.GONE
            return
        }

        mActualSpendingContainer.visibility = View.VISIBLE

        val total = details.getActualSpending().getTotal()
        val currencyCode = total.getCurrencyCode()
        if (!currencyCode.isNullOrEmpty()) {
            mActualSpendingView.setRightText(PriceFormatter.format(total.getAmount(), total.getCurrencyCode()))
        } else {
            // Whole amounts are shown without decimals
            val format = if (java.lang.Double.valueOf(Math.ceil(total.getAmount().toDouble())).equals(total.getAmount())) "%.0f" else "%.2f"
            // Without a currency code, a whole amount such as 12.0 prints as "12" and 12.5 prints
            // as "12.50". String.format uses the default locale, so the decimal separator follows
            // the device.
            mActualSpendingView.setRightText(String.format(format, total.getAmount()))
        }

        mActualSpendingView.setHeading(mLanguageService.getString(ResourceIds.StringIds.actual_spending_heading))
        mActualSpendingView.setDescription(mLanguageService.getString(ResourceIds.StringIds.actual_spending_description))
        mActualSpendingView.setInfoIconVisible(mPresenter.hasActualSpendingInfo())
        mActualSpendingView.setupInfoIcon(ActualSpendingInfoListener(this), mContainer)
        // The row becomes clickable only when there are spending items and the presenter enables
        // spending details.
        if (details.getActualSpending().getItems() != null && !details.getActualSpending().getItems().isEmpty() && mPresenter.isActualSpendingDetailsEnabled()) {
            mActualSpendingView.setItemOnClickListener(ActualSpendingRowClickListener(this, details))
        }
    }

    override fun setChecked(checked: Boolean) {
        // Only the false case reflows the buttons; true returns immediately.
        if (checked) return
        if (mCardButtonContainerExtra.childCount > 0) {
            // Detach the buttons from the second row before moving them into the first one
            val extraButtons = (0 until mCardButtonContainerExtra.childCount).map { mCardButtonContainerExtra.getChildAt(it) }
            mCardButtonContainerExtra.removeAllViews()
            extraButtons.forEach { mCardButtonContainer.addView(it) }
        }
        // After the merge, the last button in the first row is removed. The four-button grid ends
        // as three buttons weighted 0.33 each, and a row of three ends as two weighted 0.5.
        mCardButtonContainer.removeViewAt(mCardButtonContainer.childCount - 1)
        val weightSum = if (mCardButtonContainer.childCount == 3) 0.33f else 0.5f
        // One LayoutParams instance is shared by every remaining card button; each one also gets
        // the plain card background, so the corner backgrounds set by showButtons are replaced.
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weightSum)
        for (i in 0..(mCardButtonContainer.childCount - 1)) {
            if (mCardButtonContainer.getChildAt(i) is AppCardButton) {
                (mCardButtonContainer.getChildAt(i)).setLayoutParams(params)
                (mCardButtonContainer.getChildAt(i) as AppCardButton).setItemBackgroundResource(ResourceIds.ButtonId.card_button_background)
            }
        }
        // Forces a new layout pass, so the changed weights take effect right away.
        mCardButtonContainer.requestLayout()
    }

    override fun hideEmptyState() {
        // Starts the shimmer and puts every card button in both rows into the loading state, with
        // its clickable frame disabled; onSelectionChanged undoes each of these steps.
        mShimmerFrameLayout.visibility = View.VISIBLE
        mShimmerFrameLayout.startShimmer()
        for (i in 0..(mCardButtonContainer.childCount - 1))
            if (mCardButtonContainer.getChildAt(i) is AppCardButton) {
                (mCardButtonContainer.getChildAt(i) as AppCardButton).setLoadingState(true)
                (mCardButtonContainer.getChildAt(i) as AppCardButton).let {
                    it.findViewById<FrameLayout>(CoreScreenResourceIds.IdIds.card_btn).isEnabled = false
                }
            }
        for (i in 0..(mCardButtonContainerExtra.childCount - 1))
            if (mCardButtonContainerExtra.getChildAt(i) is AppCardButton) {
                (mCardButtonContainerExtra.getChildAt(i) as AppCardButton).setLoadingState(true)
                (mCardButtonContainerExtra.getChildAt(i) as AppCardButton).let {
                    it.findViewById<FrameLayout>(CoreScreenResourceIds.IdIds.card_btn).isEnabled = false
                }
            }

    }

    override fun onSelectionChanged() {
        // Stops the shimmer and re-enables every card button in both rows, reversing
        // hideEmptyState.
        mShimmerFrameLayout.visibility = View.GONE
        mShimmerFrameLayout.stopShimmer()
        for (i in 0..(mCardButtonContainer.childCount - 1))
            if (mCardButtonContainer.getChildAt(i) is AppCardButton) {
                (mCardButtonContainer.getChildAt(i) as AppCardButton).setLoadingState(false)
                (mCardButtonContainer.getChildAt(i) as AppCardButton).let {
                    it.findViewById<FrameLayout>(CoreScreenResourceIds.IdIds.card_btn).isEnabled = true
                }
            }
        for (i in 0..(mCardButtonContainerExtra.childCount - 1))
            if (mCardButtonContainerExtra.getChildAt(i) is AppCardButton) {
                (mCardButtonContainerExtra.getChildAt(i) as AppCardButton).setLoadingState(false)
                (mCardButtonContainerExtra.getChildAt(i) as AppCardButton).let {
                    it.findViewById<FrameLayout>(CoreScreenResourceIds.IdIds.card_btn).isEnabled = true
                }
            }
    }

    override fun showError(error: Throwable) {
        // Errors are only logged; nothing is shown to the user here.
        Logger.log(error)
    }

    override fun showAccessories(productDetails: DetailedProduct?) {
        // Tracks the screen view, adding the service key only when the product and its category
        // are known.
        val event = AnalyticsEvent()

        if (productDetails != null && productDetails.getCategory() != null) {
            event.params.put("service", ServiceEnumMapper.toProductKey(productDetails.getCategory()))
        }
        mLazyLoadAnalyticsUtil.get().trackScreen(this, event)
    }

    override fun showStatus(privilege: ServicePrivilege) {
        // Writes the privilege into the intent and recomputes writeAccess from it, so
        // getPrivilege, hasWriteAccess and getDisplayMode all agree afterwards.
        intent.putExtra("EXTRA_PRIVILEGE", privilege)
        val serializableExtra = intent.getSerializableExtra("EXTRA_PRIVILEGE") as ServicePrivilege?
        writeAccess = ServicePrivilege.READ_ONLY != serializableExtra
    }

    override fun isSelected(): Boolean {
        // Reads the deep-link flag; it is false when absent.
        return intent.getBooleanExtra("is_deep_link_flag", false)
    }

    override fun isEnabled(): Boolean {
        // Reads the call-list deep-link flag; it is false when absent.
        return intent.getBooleanExtra("is_call_list_deep_link", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The presenter sees every result first. A message from a MessageResult request is shown
        // only when the result is OK, data is present, the message is non-empty and an alert
        // manager exists.
        mPresenter.onActivityResult(requestCode, resultCode)

        if (RESULT_OK == resultCode && MessageResult.getRequestCode() == requestCode && data != null) {
            val message = data.getStringExtra(MessageResult.getMessageExtraKey())
            if (!message.isNullOrEmpty() && mAlertManager != null) {
                mAlertManager?.show(data.getStringExtra(MessageResult.getMessageExtraKey()), false)
            }
        }
    }

    override fun copyTrackingCode(trackingCode: String) {
        // Copies the code to the clipboard as plain text under the label "Tracking code", then
        // confirms with a short toast.
        val clipboard = viewContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Tracking code", trackingCode)
        clipboard.primaryClip = clip
        Toast.makeText(viewContext, mLanguageService.getString(ResourceIds.StringIds.tracking_code_copied), Toast.LENGTH_SHORT).show()
    }

    override fun dismissBottomSheet() {
        super.dismissBottomSheet()
    }

    override fun getAction(): String? {
        return intent.getStringExtra("EXTRA_ACTION")
    }

    override fun showProductDialog(productId: String?, productCategory: ProductCategory?, categoryName: String?, addonId: String?, hasAction: Boolean, details: DetailedProduct?, privilege: ServicePrivilege?) {
        // The addon stack is built without an addon id. The addon id, the activate flag and the
        // product type travel in the arguments of the ActivateSpecialAddonFragment appended last.
        val fragmentStack = ServiceBuilder.createAddonStack(productId, productCategory, categoryName, details, privilege, null)
        val fragmentInfo = Bundle()
        fragmentInfo.putSerializable("productId", productId)
        fragmentInfo.putSerializable("categoryName", categoryName)
        fragmentInfo.putSerializable("addonId", addonId)
        fragmentInfo.putSerializable("activateAddon", hasAction)
        fragmentInfo.putBoolean("is_deep_link_flag", true)
        fragmentInfo.putSerializable("Service.Category", productCategory)
        // TV products are tagged "ProductType.FixedTV", and every other category, including null,
        // is tagged "ProductType.Default".
        if (ProductCategory.TV == productCategory) {
            fragmentInfo.putSerializable("EXTRA_PRODUCT_TYPE", "ProductType.FixedTV")
        } else {
            fragmentInfo.putSerializable("EXTRA_PRODUCT_TYPE", "ProductType.Default")
        }
        fragmentStack.add(FragmentInfo(ActivateSpecialAddonFragment::class.java.name, fragmentInfo))
        openFragmentStack(fragmentStack)
    }

    override fun showPromoDialog(productId: String?, productCategory: ProductCategory?, categoryName: String?, details: DetailedProduct?, privilege: ServicePrivilege?, addonId: String?) {
        // Unlike showProductDialog, the addon id goes straight into the stack builder and no extra
        // fragment is appended.
        openFragmentStack(ServiceBuilder.createAddonStack(productId, productCategory, categoryName, details, privilege, addonId))
    }

    override fun showSerialized(details: DetailedProduct, serialized: Serializable?, alertContent: Serializable?) {
        // Opens the stack that ServiceBuilder builds from the product and the two serialized
        // payloads.
        openFragmentStack(ServiceBuilder.createDetailsStack(details, serialized, alertContent))
    }

    override fun showOfferDialog(productId: String?, productCategory: ProductCategory?, addonId: String?, activate: Boolean, details: DetailedProduct?, privilege: ServicePrivilege?, type: OfferGroupsInfo.Type?) {
        // Builds the offer stack, then appends ActivateSpecialAddonFragment with the ids, the
        // activate flag, the product type and the offer type.
        val fragmentStack = ServiceBuilder.createOfferStack(details, type, privilege)
        val fragmentInfo = Bundle()
        fragmentInfo.putSerializable("productId", productId)
        fragmentInfo.putSerializable("addonId", addonId)
        fragmentInfo.putSerializable("activateAddon", activate)
        fragmentInfo.putBoolean("is_deep_link_flag", true)
        fragmentInfo.putSerializable("Service.Category", productCategory)
        if (ProductCategory.TV == productCategory) {
            fragmentInfo.putSerializable("EXTRA_PRODUCT_TYPE", "ProductType.FixedTV")
        } else {
            fragmentInfo.putSerializable("EXTRA_PRODUCT_TYPE", "ProductType.Default")
        }
        fragmentInfo.putSerializable("offer_group_info_type", type)
        fragmentStack.add(FragmentInfo(ActivateSpecialAddonFragment::class.java.name, fragmentInfo))
        openFragmentStack(fragmentStack)
    }

    override fun showOfferDetails(productId: String?, productCategory: ProductCategory?, addonId: String?, activate: Boolean, details: DetailedProduct?, privilege: ServicePrivilege?, type: OfferGroupsInfo.Type?, category: OfferGroup.Category?) {
        // Like showOfferDialog, but it appends the regular ActivateAddonFragment and also passes
        // the offer-group category.
        val fragmentStack = ServiceBuilder.createOfferStack(details, type, privilege)
        val fragmentInfo = Bundle()
        fragmentInfo.putSerializable("offer_group_category", category)
        fragmentInfo.putSerializable("offer_group_info_type", type)
        fragmentInfo.putSerializable("productId", productId)
        fragmentInfo.putSerializable("addonId", addonId)
        fragmentInfo.putSerializable("activateAddon", activate)
        fragmentInfo.putBoolean("is_deep_link_flag", true)
        fragmentInfo.putSerializable("Service.Category", productCategory)
        if (ProductCategory.TV == productCategory) {
            fragmentInfo.putSerializable("EXTRA_PRODUCT_TYPE", "ProductType.FixedTV")
        } else {
            fragmentInfo.putSerializable("EXTRA_PRODUCT_TYPE", "ProductType.Default")
        }
        fragmentStack.add(FragmentInfo(ActivateAddonFragment::class.java.name, fragmentInfo))
        openFragmentStack(fragmentStack)
    }

    override fun showAsset(asset: ManageableAsset, details: DetailedProduct, privilege: ServicePrivilege, status: Boolean) {
        // Stacks the asset's info screen first and the call-list screen after it; the call list
        // gets a null PIN and the product.
        val fragmentStack = Stack<FragmentInfo>()
        fragmentStack.add(ServiceBuilder.createAssetFragmentInfo(asset, details, privilege, status))
        val bundle = Bundle()
        bundle.putSerializable("PIN", null)
        bundle.putSerializable("PRODUCT", details)
        fragmentStack.add(FragmentInfo(CallListScreen::class.java.name, bundle))
        openFragmentStack(fragmentStack)
    }

    override fun hideAsset(asset: ManageableAsset, details: DetailedProduct, privilege: ServicePrivilege, status: Boolean) {
        // Same asset info entry, followed by the OTP request screen; that screen's product is
        // stored under the lowercase key "product".
        val fragmentStack = Stack<FragmentInfo>()
        fragmentStack.add(ServiceBuilder.createAssetFragmentInfo(asset, details, privilege, status))
        val fragmentInfo = Bundle()
        fragmentInfo.putSerializable("product", details)
        fragmentStack.add(FragmentInfo(RequestOtpFragment::class.java.name, fragmentInfo))
        openFragmentStack(fragmentStack)
    }

    override fun getProductName(): String? {
        // Returns the same extra as getHomeId, which showNotice writes.
        return intent.getStringExtra("EXTRA_HGW_HOME_RESPONSE")
    }

    /**
     * Finds the costs button by comparing its title with the localized costs string, so the match
     * depends on that exact text. true swaps the icon for a loader and shows the loading title;
     * false reverses this. Only the first match changes.
     */
    override fun setCostVisible(costVisible: Boolean) {
        val childCount = mCardButtonContainer.childCount
        for (i in 0..(childCount - 1)) {
            val child = mCardButtonContainer.getChildAt(i)
            val view = child as AppCardButton
            if (mLanguageService.getString(ResourceIds.StringIds.card_button_costs).equals(view.title)) {
                view.findViewById<ImageView>(CoreScreenResourceIds.IdIds.img_card_btn).visibility = if (costVisible) View.GONE else View.VISIBLE
                view.findViewById<AppProgressBar>(CoreScreenResourceIds.IdIds.loader).visibility = if (costVisible) View.VISIBLE else View.GONE
                view.updateTitle(if (costVisible) mLanguageService.getString(ResourceIds.StringIds.card_button_costs_loading) else mLanguageService.getString(ResourceIds.StringIds.card_button_costs_loaded))
                break
            }
        }
    }

    /**
     * Enables the first card button whose title equals the costs string.
     */
    override fun updateView() {
        val childCount = mCardButtonContainer.childCount
        for (i in 0..(childCount - 1)) {
            val child = mCardButtonContainer.getChildAt(i) as AppCardButton
            if (mLanguageService.getString(ResourceIds.StringIds.card_button_costs).equals(child.title)) {
                child.setItemEnabled(true)
                break
            }
        }
    }

    /**
     * Enables or disables the first offers button found by title. The click listener is attached
     * only when enabling, so disabling leaves any earlier listener in place.
     */
    override fun setOfferButtonEnabled(enabled: Boolean) {
        val childCount = mCardButtonContainer.childCount
        for (i in 0..(childCount - 1)) {
            val child = mCardButtonContainer.getChildAt(i) as AppCardButton
            if (mLanguageService.getString(ResourceIds.StringIds.card_button_offers).equals(child.title)) {
                child.setItemEnabled(enabled)
                if (enabled) {
                    child.setOClickListener(OfferButtonClickListener(this))
                }
                break
            }
        }
    }

    /**
     * While loading, the next button shows its loading state and cancel is disabled. Ending the
     * load always resets the next label to "next", replacing a finish or continue label set by
     * setFlags.
     */
    override fun setOnboardingLoading(loading: Boolean) {
        mHgwOnboardingFooterNextBtn.setLoading(loading)
        mHgwOnboardingFooterCancelBtn.isEnabled = !loading
        if (!loading) {
            mHgwOnboardingFooterNextBtn.text = mLanguageService.getString(ResourceIds.StringIds.hgw_onboarding_next)
        }
    }

    override fun isReady(): Boolean {
        // The onboarding panel counts as ready when it is visible; onBackPressed uses the same
        // check.
        return mHgwOnboardingContainer.visibility == View.VISIBLE
    }

    override fun setProgressValue(value: Float) {
        // Animated progress update; skipped when the seek bar is absent.
        mHgwOnboardingSeekBar?.setProgress(value, true)
    }

    override fun setEnabledState(enabled: Boolean?) {
        // true shows the seek bar and false hides it.
        mHgwOnboardingSeekBar?.visibility = if (enabled!!) View.VISIBLE else View.GONE
    }

    override fun getExtraDataMap(): HashMap<String, String> {
        // Returns a shallow copy, so callers can add tags without changing the map stored in the
        // intent. A missing extra yields a fresh empty map.
        val extraDataMapSerializableExtra = intent.getSerializableExtra("EXTRA_ANALYTICS_MAP")
        if (extraDataMapSerializableExtra == null) {
            return HashMap()
        }
        return (extraDataMapSerializableExtra as HashMap<String, String>).clone() as HashMap<String, String>
    }

    override fun showManagedAsset(asset: ManageableAsset, details: DetailedProduct, privilege: ServicePrivilege, status: Boolean) {
        // Stacks the asset's info screen first and the eSIM info screen after it, with the product
        // passed under the eSIM contract's key.
        val fragmentStack = Stack<FragmentInfo>()
        fragmentStack.add(ServiceBuilder.createAssetFragmentInfo(asset, details, privilege, status))
        val fragmentInfo = Bundle()
        fragmentInfo.putSerializable("EsimInfoContract.Extra.DetailProduct", details)
        fragmentStack.add(FragmentInfo(EsimInfoFragment::class.java.name, fragmentInfo))
        openFragmentStack(fragmentStack)

    }

    override fun getProductId(): String? {
        // Reads the product id that resetView clears.
        return intent.getStringExtra("EXTRA_HGW_PRODUCT_ID")
    }

    override fun getOfferName(): String? {
        return intent.getStringExtra("EXTRA_ENCRYPTED_HGW_PRODUCT_ID")
    }

    // Qualified: inside the activity the simple name is ComponentActivity's nested ExtraData.
    override fun getExtraData(): com.meldalio.oneapp.service.data.entities.service.details.ExtraData? {
        return intent.getSerializableExtra("EXTRA_EXTRA_DATA") as com.meldalio.oneapp.service.data.entities.service.details.ExtraData?
    }

    override fun resetView() {
        // Clears the extra by storing a null String, so getProductId returns null afterwards.
        intent.putExtra("EXTRA_HGW_PRODUCT_ID", null as String?)
    }

    override fun setContainerVisible(visible: Boolean, viewGroup: ViewGroup?) {
        // Swaps the main content for the onboarding panel and back. When visible, viewGroup must
        // be non-null: it becomes the panel's only child, and the next and cancel listeners are
        // bound. When hidden, the panel is emptied and the main content returns.
        if (visible) {
            mHgwOnboardingContainer.removeAllViews()
            mHgwOnboardingContainer.addView(viewGroup)
            mHgwOnboardingContainer.tag = viewGroup!!.javaClass.simpleName
            // Binds ErrorContract views to the lifecycle, as addViewGroup does for the router
            // card.
            if (viewGroup is ErrorContract) {
                (viewGroup as ErrorContract).bindToLifecycle(getLifecycleObservable())
            }

            mHgwOnboardingFooterNextBtn.setOnClickListener(HgwNextClickListener(this))
            mHgwOnboardingFooterCancelBtn.setOnClickListener(HgwCancelClickListener(this))
        } else {
            mHgwOnboardingContainer.removeAllViews()
        }

        mHgwOnboardingContainer.visibility = if (visible) View.VISIBLE else View.GONE
        mHgwOnboardingFooter.visibility = if (visible) View.VISIBLE else View.GONE
        mContainer.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun setFlags(hasNext: Boolean, isSuccess: Boolean) {
        // Cancel shows only while there is a next step. The next button then reads next; on the
        // last step it reads finish after success and continue otherwise.
        mHgwOnboardingFooterCancelBtn.visibility = if (hasNext) View.VISIBLE else View.GONE
        if (hasNext) {
            mHgwOnboardingFooterNextBtn.text = mLanguageService.getString(ResourceIds.StringIds.hgw_onboarding_next)
        } else if (isSuccess) {
            mHgwOnboardingFooterNextBtn.text = mLanguageService.getString(ResourceIds.StringIds.hgw_onboarding_finish)
        } else {
            mHgwOnboardingFooterNextBtn.text = mLanguageService.getString(ResourceIds.StringIds.hgw_onboarding_continue)
        }
    }

    override fun openSupport() {
        // Non-cancelable router activation prompt: confirm goes to HgwActivateDialogListener and
        // the skip button to HgwSkipDialogListener.
        val dialogBuilder = ConfirmDialog.Builder(viewContext)
        dialogBuilder.cancelableOverride = false
        dialogBuilder.titleText = mLanguageService.getString(ResourceIds.StringIds.hgw_dialog_title)
        dialogBuilder.positiveListener = HgwActivateDialogListener(this)
        dialogBuilder.alertText = mLanguageService.getString(ResourceIds.StringIds.hgw_dialog_activate)
        dialogBuilder.negativeListener = HgwSkipDialogListener(this)
        dialogBuilder.negativeText = mLanguageService.getString(ResourceIds.StringIds.hgw_dialog_skip)
        dialogBuilder.contentText = mLanguageService.getString(ResourceIds.StringIds.hgw_dialog_message)
        ConfirmDialog(dialogBuilder).show()
    }

    override fun showContent() {
        // Non-cancelable info dialog; only the confirm button has a listener, and it also shows a
        // sub-message.
        val dialogBuilder = ConfirmDialog.Builder(viewContext)
        dialogBuilder.cancelableOverride = false
        dialogBuilder.titleText = mLanguageService.getString(ResourceIds.StringIds.info_dialog_title)
        dialogBuilder.positiveListener = InfoDialogConfirmListener(this)
        dialogBuilder.alertText = mLanguageService.getString(ResourceIds.StringIds.info_dialog_confirm)
        dialogBuilder.negativeText = mLanguageService.getString(ResourceIds.StringIds.info_dialog_cancel)
        dialogBuilder.contentText = mLanguageService.getString(ResourceIds.StringIds.info_dialog_message)
        dialogBuilder.subContent = mLanguageService.getString(ResourceIds.StringIds.info_dialog_sub_message)
        ConfirmDialog(dialogBuilder).show()
    }

    override fun showCostBreakdown(details: DetailedProduct) {
        // Non-cancelable cost prompt whose confirm listener carries the product it was opened for.
        val dialogBuilder = ConfirmDialog.Builder(viewContext)
        dialogBuilder.cancelableOverride = false
        dialogBuilder.titleText = mLanguageService.getString(ResourceIds.StringIds.cost_dialog_title)
        dialogBuilder.positiveListener = CostBreakdownConfirmListener(this, details)
        dialogBuilder.alertText = mLanguageService.getString(ResourceIds.StringIds.cost_dialog_confirm)
        dialogBuilder.negativeText = mLanguageService.getString(ResourceIds.StringIds.cost_dialog_cancel)
        dialogBuilder.contentText = mLanguageService.getString(ResourceIds.StringIds.cost_dialog_message)
        ConfirmDialog(dialogBuilder).show()
    }

    override fun setSpendingVisible(spendingVisible: Boolean) {
        // The click listener is attached on every call, whether the view is being shown or hidden.
        mHgwReviewConsentContainer.visibility = if (spendingVisible) View.VISIBLE else View.GONE
        mHgwReviewConsentContainer.setupClickListener(ReviewConsentClickListener(this))
    }

    override fun showProgressDialog(sequence: CharSequence) {
        // Shows a progress-only dialog and keeps it in dialog so that hideContent can dismiss it.
        val dialogBuilder = ConfirmDialog.Builder(viewContext)
        dialogBuilder.progressTitle = sequence
        dialogBuilder.progressVisible = true
        dialog = ConfirmDialog(dialogBuilder)
        dialog?.show()
    }

    override fun hideContent() {
        // Dismisses the latest progress dialog; does nothing when none was shown.
        dialog?.dismiss()
    }

    override fun isManageable(): Boolean {
        // Delegates to the base class's service-access check.
        return hasServiceAccess()
    }

    companion object {

        @JvmStatic
        fun refreshService(activity: ManageServiceActivity) {
            activity.mPresenter.refreshService()
        }

        /**
         * Intentionally empty.
         */
        @JvmStatic
        fun doNothing() {}

        @JvmStatic
        fun onTariffChangeClicked(activity: ManageServiceActivity) {
            // Compares the tariff-change status by identity; a pending change opens the
            // pending-change view, and any other status starts a new tariff change for the same
            // product.
            if (activity.mPresenter.getProduct().getTariffChangeStatus() === IService.TariffChangeStatus.PENDING_TARIFF_CHANGE) {
                activity.mPresenter.showPendingTariffChange(activity.mPresenter.getProduct(), true)
            } else {
                activity.mPresenter.changeTariff(activity.mPresenter.getProduct(), true)
            }
        }

        @JvmStatic
        fun onPrimaryActionClicked(activity: ManageServiceActivity) {
            activity.mPresenter.onPrimaryAction(activity.mPresenter.getProduct())
        }

        @JvmStatic
        fun onFreezeClicked(activity: ManageServiceActivity) {
            activity.mPresenter.onFreezeClicked()
        }

        @JvmStatic
        fun addCardButton(activity: ManageServiceActivity, appCardButton: AppCardButton) {
            // Appends the button to the first row only, with no background or weight changes.
            activity.mCardButtonContainer.addView(appCardButton)
        }

        @JvmStatic
        fun setMonthlyFeeDividerVisible(activity: ManageServiceActivity, visible: Boolean) {
            activity.mMonthlyFeeDivider.visibility = if (visible) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun onMoreClicked(activity: ManageServiceActivity) {
            activity.mPresenter.onMoreClicked()
        }

        @JvmStatic
        fun setCreditDividerVisible(activity: ManageServiceActivity, creditBalance: CreditBalanceContainer, visible: Boolean) {
            // The divider is changed only when the balance has no valid-until date; with a date it
            // keeps its current visibility.
            if (creditBalance.getValidUntil() == null) {
                activity.mCreditBalanceDivider.visibility = if (visible) View.GONE else View.VISIBLE
            }
        }

        @JvmStatic
        fun onLinkClicked(activity: ManageServiceActivity) {
            activity.mPresenter.onLinkClicked()
        }

        @JvmStatic
        fun onAction1Clicked(activity: ManageServiceActivity) {
            activity.mPresenter.onAction1Clicked()
        }

        @JvmStatic
        fun onFreezeDialogConfirmed(activity: ManageServiceActivity, freezeState: FreezeState, paymentParams: LoanCardParams?) {
            // A null paymentParams is passed on to the presenter unchanged.
            activity.mPresenter.onFreezeConfirmed(freezeState, paymentParams)
        }

        @JvmStatic
        fun onJuvoStatusClicked(activity: ManageServiceActivity, productDetails: DetailedProduct) {
            // Opens the Juvo status using the product's own status block and id.
            activity.mPresenter.openJuvoStatus(productDetails.getJuvoStatus(), productDetails.getId())
        }

        @JvmStatic
        fun setActualSpendingDividerVisible(activity: ManageServiceActivity, visible: Boolean) {
            activity.mActualSpendingDivider.visibility = if (visible) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun onActualSpendingClicked(activity: ManageServiceActivity, productDetails: DetailedProduct) {
            // Opens spending details from the product's actual-spending block.
            activity.mPresenter.openActualSpending(productDetails.getActualSpending())
        }

        @JvmStatic
        fun openBottomSheetDetails(activity: ManageServiceActivity) {
            activity.openBottomSheetFragment(activity.mPresenter.getDetailsBottomSheet())
        }

        @JvmStatic
        fun onConfirmClicked(activity: ManageServiceActivity) {
            // Passes true here, while a back press during onboarding passes false.
            activity.mPresenter.finishHgwOnboarding(true)
        }

        @JvmStatic
        fun onDeclineClicked(activity: ManageServiceActivity) {
            // Passes true here; the skip button in the activation dialog calls the same method
            // with false.
            activity.mPresenter.declineHgwOnboarding(true)
        }

        @JvmStatic
        fun onHgwActivateClicked(activity: ManageServiceActivity) {
            // Starts the activation first, then records the click as an analytics event in the
            // "HGW" category.
            activity.mPresenter.activateHgw()
            activity.mPresenter.trackEvent("HGW Onboarding Dialog Activate Clicked", "HGW")
        }

        @JvmStatic
        fun onHgwSkipClicked(activity: ManageServiceActivity) {
            activity.mPresenter.declineHgwOnboarding(false)
            activity.mPresenter.trackEvent("HGW Onboarding Dialog Skip Clicked", "HGW")
        }

        @JvmStatic
        fun onLinkRequested(activity: ManageServiceActivity) {
            activity.mPresenter.requestLink()
        }

        @JvmStatic
        fun onNotificationClicked(activity: ManageServiceActivity, productDetails: DetailedProduct) {
            // Shows the loading dialog before handing the product's notification action to the
            // presenter; hideContent is what dismisses it.
            activity.showProgressDialog(activity.mLanguageService.getString(ResourceIds.StringIds.progress_loading))
            activity.mPresenter.onNotificationAction(productDetails)
        }

        @JvmStatic
        fun loadProductDetails(activity: ManageServiceActivity) {
            activity.mPresenter.loadProductDetails()
        }

        @JvmStatic
        fun navigateBack(activity: ManageServiceActivity) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun bindPhoneContact(activity: ManageServiceActivity) {
            // Binds the contact from the launch intent; a missing EXTRA_PHONE_NUMBER makes
            // bindContact a no-op.
            activity.bindContact(activity.intent.getSerializableExtra("EXTRA_PHONE_NUMBER") as ContactDisplayView.ContactInfo?)
        }

        @JvmStatic
        fun onRefreshClicked(activity: ManageServiceActivity) {
            activity.mPresenter.refresh()
        }

        @JvmStatic
        fun onCheckClicked(activity: ManageServiceActivity) {
            activity.mPresenter.onCheckClicked()
        }
    }

    /**
     * Left empty; the only trackScreen call in this class is in showAccessories.
     */
    override fun logScreenName() {
    }

    override fun setSelected(isSelected: Boolean) {
        // Forwarded only when showBackdrop stored a SelectableFragment; otherwise nothing happens.
        consumptionFragment?.onSelectedChanged(isSelected)
    }

    /**
     * Supplies the bound alert container to the base class.
     */
    override fun alertContainerView() = mAlertContainerView

    override fun collapseBottomSheet() {
        // When a bottom sheet is attached, the success message goes to the sheet's alert manager
        // and also to the activity's, so it can appear in both places.
        mAppBottomSheet?.takeIf { it.isAdded }?.run { getAlertManager().showMessage(mLanguageService.getString(ResourceIds.StringIds.action_success_message), 5000L) }
        mAlertManager?.showMessage(mLanguageService.getString(ResourceIds.StringIds.action_success_message), 5000L)
    }

    override fun onBackPressed() {
        // While the onboarding panel is visible, back ends onboarding with false and the activity
        // stays open.
        if (mHgwOnboardingContainer.visibility == View.VISIBLE) {
            mPresenter.finishHgwOnboarding(false)
            return
        }
        super.onBackPressed()
    }

    override fun isHgwOnboardingPending(): Boolean {
        return mPresenter.isHgwOnboardingPending()
    }

    override fun setBlocked(isVisible: Boolean) {
        // true shows the action icon and attaches its listener; false changes nothing, so an icon
        // that is already visible stays.
        if (isVisible) {
            val drawable = ResourceIds.ButtonId.action_icon
            findViewById<ImageView>(ResourceIds.ViewId.img_action).setImageDrawable(viewContext.getDrawable(drawable))
            val listener = ActionIconClickListener(this)
            findViewById<ImageView>(ResourceIds.ViewId.img_action).visibility = View.VISIBLE
            findViewById<ImageView>(ResourceIds.ViewId.img_action).setOnClickListener(listener)
        }
    }

    override fun showCostInfo(productDetails: DetailedProduct) {
        // Rebuilds the header label as "category | name" from the product alone, without the
        // intent's category extra.
        val labelText = buildServiceLabel(productDetails.getCategory(), productDetails)
        findViewById<TextView>(ResourceIds.ViewId.txt_service_label).text = labelText
    }

    override fun reload() {
        // Opens the presenter's details bottom sheet, the same one openBottomSheetDetails opens.
        openBottomSheetFragment(mPresenter.getDetailsBottomSheet())
    }

    override fun hideLoadingState() {
        openBottomSheetFragment(mPresenter.getInfoBottomSheet())
    }

    override fun getHomeId(): String? {
        return intent.getStringExtra("EXTRA_HGW_HOME_RESPONSE")
    }

    // The rest of ManageServiceViews.ServiceDetailView.

    override fun setServiceTitle(title: CharSequence) {
        // Shares the label view with bindContact, setProductEnabled and showCostInfo; the last
        // writer wins.
        findViewById<TextView>(ResourceIds.ViewId.txt_service_label).text = title
    }

    override fun setCode(subtitle: String?) {
        // Sets only the text; showSubtitle is what makes the view visible.
        mSubscriptionServiceDescription.text = subtitle
    }

    override fun setRating(rating: Float?) {
    }

    override fun setContentVisible(show: Boolean) {
        // The same view that setContainerVisible hides while onboarding runs.
        mContainer.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun getUserPrivilege(): ServicePrivilege? {
        // Reads the privilege from the intent, including any value written by showStatus.
        return getPrivilege()
    }

    override fun setUserPrivilege(privilege: ServicePrivilege) {
        // Goes through showStatus, so writeAccess is recomputed along with the intent extra.
        showStatus(privilege)
    }

    override fun clearSelection(): Boolean {
        // Deselects the consumption fragment if there is one, and reports whether there was one.
        setSelected(false)
        return consumptionFragment != null
    }

    override fun setCheckable(isCheckable: Boolean) {
    }

    override fun showAccessoryList(detailedProduct: DetailedProduct?) {
        showAccessories(detailedProduct)
    }

    override fun showProduct(detailedProduct: DetailedProduct, editable: Boolean) {
        // Always passes false for the paid flag, so the badge is hidden, then fills the
        // monthly-fee row.
        setProductEnabled(detailedProduct, false)
        showProductInfo(detailedProduct)
    }

    override fun showBottomSheetError(throwable: Throwable) {
        showError(throwable)
    }

    override fun showLoadingState() {
        hideEmptyState()
    }

    override fun showSubtitle() {
        mSubscriptionServiceDescription.visibility = View.VISIBLE
    }

    override fun getOfferTitle(): String? {
        return getCategoryOfferListTitle()
    }

    override fun getDisplayMode(): ServiceDisplayMode {
        // MANAGE unless the current privilege is READ_ONLY.
        return if (writeAccess) ServiceDisplayMode.MANAGE else ServiceDisplayMode.READ_ONLY
    }

    override fun isLoaded(): Boolean {
        // True once setProductEnabled has run at least once.
        return productDetailsShown
    }
}
