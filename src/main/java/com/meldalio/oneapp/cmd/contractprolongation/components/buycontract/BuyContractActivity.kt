/*
 * Runs the contract purchase screen. It builds a BuyContractPresenter from collaborators held by
 * an injected router, then serves as that presenter's view. The presenter reads purchase
 * parameters through view getters, and almost all of them come straight from the launching
 * intent's extras. Some setters write back into that intent (the product and the plan name), so
 * later getter calls see the new values. A shared isLoading flag ties the loading methods to
 * back-press and resume handling: refreshPrices sets it, while hideLoading and showError clear it.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.buycontract

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.CartSummaryCardView
import com.meldalio.oneapp.core.components.cardanimation.BaseCardAnimationActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.ContactDisplayView
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset

import java.io.Serializable

import app.core.AppDialog
import app.core.BooleanCallback
import app.core.BuyContractPresenter
import app.core.ClickListeners
import app.core.ComponentInjector
import app.core.ConfirmDialog
import app.core.DeeplinkFlow
import javax.inject.Inject
import app.core.LinkResolver
import app.core.OfferNavigator
import app.core.ProlongationRouter
import app.core.ServiceLocator
import app.core.TariffChangeContract
import app.core.TariffChangeInteractor
import app.core.ThrottledClickListener
import app.core.Res.DimenIds
import app.core.Res.LayoutIds
import app.core.Res.StyleIds
import app.core.Res.ViewIds
import io.reactivex.Single

/**
 * Implements both the presenter's view contract and a boolean callback; the base class supplies
 * toolbar, mPresenter, mBtnContinue and the alert and language services used below.
 */
class BuyContractActivity : BaseCardAnimationActivity<TariffChangeContract.Presenter>(), TariffChangeContract.View2, BooleanCallback {

    /**
     * Filled by the inject call in initPresenter; reading it before that throws, because it is
     * lateinit.
     */
    @Inject
    lateinit var mBuilder : ProlongationRouter
    /**
     * While true, onBackPressed does nothing.
     */
    private var isLoading = false
    /**
     * showError dismisses this dialog if one is held and then drops the reference.
     */
    private var successRedirectDialog : AppDialog? = null

    override fun setView() {
        // The layout is set first so the findViewById lookups below find views in it.
        setContentView(LayoutIds.buyContract)
        super.setView()

        val mLoadingContainer = findViewById<ConstraintLayout>(ViewIds.loadingContainer)
        mLoadingContainer.background = backgroundDrawable()

        val cartSummaryCardView = findViewById<CartSummaryCardView>(ViewIds.cartSummary)

        // Ties the cart summary card to this activity's lifecycle stream.
        cartSummaryCardView.bindToLifecycle(lifecycleObservable)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ComponentInjector).inject(this)

        // The presenter gets this activity as its view, an OfferNavigator for navigation and a
        // TariffChangeInteractor. The cipher tool and mDataManager.get() are passed both to the
        // interactor and to the presenter directly.
        val mPresenter = BuyContractPresenter(this,
                OfferNavigator(viewContext,
                    mBuilder,
                    mBuilder.mHomeBuilder.get(),
                    mBuilder.mServiceBuilder.get(),
                    mBuilder.mPaymentBuilder.get(),
                    mBuilder.trackingHelper),
                TariffChangeInteractor(mBuilder.cipherTool,
                        mBuilder.mDataManager.get(),
                        mBuilder.localeProvider,
                        mBuilder.mModelStream.get()),
                mBuilder.mDataManager.get(),
                mBuilder.cmdSettingsProvider.cmdCmsSettings,
                mBuilder.cipherTool,
                mBuilder.mServiceBuilder.get().isEnabled,
                mBuilder.productMapper,
                mBuilder.mPaymentSettingsProvider.paymentSettings,
                mBuilder.resourceProvider,
                mBuilder.helpAndSupportSettings)
        setPresenter(mPresenter)
    }

    /**
     * Like most getters here, this reads an extra whose key does not match the method name and
     * returns null when the extra is absent.
     */
    override fun getAssetId() : String? {
        return intent.getStringExtra("extra.categoryId")
    }

    override fun getSubscriptionId() : String? {
        return intent.getStringExtra("extra.tariffCategoryId")
    }

    override fun getCode() : String? {
        return intent.getStringExtra("extra.segmentID")
    }

    override fun getContractType() : String? {
        return intent.getStringExtra("extra.uuid")
    }

    override fun getPriceLabel() : String? {
        // The presentation model's productId wins; the extra is used when the model or its
        // productId is null.
        return (mPresenter.presentationModel?.productId ?: intent.getStringExtra("extra.productId"))
    }

    override fun getNotes() : String? {
        // Shares its key with getStatusText, but never consults the presentation model.
        return intent.getStringExtra("extra.selectedVariantId")
    }

    override fun getAssetType() : String? {
        return intent.getStringExtra("extra.installmentOccurance")
    }

    override fun getDescription() : String? {
        return intent.getStringExtra("extra.installmentPeriod")
    }

    override fun getHeaderText() : String? {
        return intent.getStringExtra("extra.tariffId")
    }

    override fun getSummary() : String? {
        return intent.getStringExtra("extra.tariffContractOccurance")
    }

    override fun getTariffLabel() : String? {
        return intent.getStringExtra("extra.tariffContractPeriod")
    }

    override fun getStatusText() : String? {
        return mPresenter.presentationModel?.variantId ?: intent.getStringExtra("extra.selectedVariantId")
    }

    override fun getAsset() : IManageableAsset? {
        return intent.getSerializableExtra("extra.product") as IManageableAsset?
    }

    override fun getBillingCycle() : String? {
        return intent.getStringExtra("extra.sid")
    }

    override fun isAssetSelected() : Boolean {
        // Returns false when the flag is missing.
        return intent.getBooleanExtra("is_deep_link_flag", false)
    }

    override fun isConfirmed() : Boolean {
        return intent.getBooleanExtra("extra.eligible", false)
    }

    override fun getAutoRenew() : Boolean? {
        // takeIf with hasExtra makes a missing extra return null rather than false, so callers can
        // tell absent from false.
        return intent.takeIf { it.hasExtra("extra.showSimOnly") }?.getBooleanExtra("extra.showSimOnly", false)
    }

    override fun getDisplayName() : String? {
        return intent.getStringExtra("extra.planName")
    }

    override fun getPriceValue() : Double? {
        // Returns null rather than 0.0 when the amount is missing, e.g. no extra → null, extra
        // 12.5 → 12.5.
        return intent.takeIf { it.hasExtra("extra.currentPlanAmount") }?.getDoubleExtra("extra.currentPlanAmount", 0.0)
    }

    override fun getActionLabel() : String? {
        return intent?.let { it.getStringExtra("extra.serCategory") }
    }

    override fun getDisplayModel() : DeeplinkFlow {
        // The extra is required: the non-null cast fails on a missing value or one of another
        // type.
        return intent?.getSerializableExtra("extra.deeplinkFlow") as DeeplinkFlow
    }

    override fun showAsset(asset : IManageableAsset) {
        // Posting defers the toolbar update to a later main-thread message. The asset must also be
        // a ContactDisplayView.Contact or the cast fails.
        Handler().post({
            (toolbar as ServiceDetailsToolbar).setupContactDetails(asset as ContactDisplayView.Contact)
        })
    }

    override fun toolbarContentHeight() : Int {
        return resources.getDimensionPixelSize(DimenIds.toolbarHeight)
    }

    override fun bindAsset(asset : IManageableAsset) {
        // Written back into the intent so later getAsset and hideKeyboard calls return this asset.
        intent?.putExtra("extra.product", asset as Serializable)
    }

    override fun screenCachingPrevention() {
        secureWindow()
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // When the product extra is present, the toolbar contact is set up after the current
        // message; when it is absent nothing is posted.
        val assetOverview =
                intent.getSerializableExtra("extra.product") as IManageableAsset?
        assetOverview?.apply {
            Handler().post({
                (this@BuyContractActivity.toolbar as ServiceDetailsToolbar).setupContactDetails(this as ContactDisplayView.Contact)
            })
        }

        // Continue asks the presenter to retry and back-to-overview shows the tariff list; both
        // clicks go through ThrottledClickListener.
        findViewById<AppButton>(ViewIds.btnContinue).setOnClickListener(ThrottledClickListener(ClickListeners.ClickHandlerCallback {
            mPresenter.onRetry()
        }))
        findViewById<AppButton>(ViewIds.btnBackToOverview).setOnClickListener(ThrottledClickListener(ClickListeners.ClickHandlerCallback {
            mPresenter.showTariffList()
        }))

        // The cart summary card shares the activity's presenter instance.
        findViewById<CartSummaryCardView>(ViewIds.cartSummary).setPresenter(mPresenter)
    }

    override fun webViewLocaleChanges() {
        resetWebViewAppLocaleChanges()
    }

    override fun initViews() {
        // These base-class fields must be assigned before onResult, setMessageRes, showError or
        // setRefreshing touch mBtnContinue.
        cardContainer = findViewById(ViewIds.cardContainer)
        mBtnContinue = findViewById(ViewIds.btnContinue)
        screenContainer = findViewById(ViewIds.screenContainer)
        scrollView = findViewById(ViewIds.scrollView)
    }

    override fun refreshPrices() {
        // Hides the main content behind the progress bar and blocks back presses until hideLoading
        // or showError runs.
        isLoading = true
        findViewById<LinearLayout>(ViewIds.mainContainer).visibility = View.GONE

        findViewById<AppProgressBar>(ViewIds.mainProgressBar).visibility = View.VISIBLE
    }

    fun hideLoading() {
        isLoading = false
        findViewById<LinearLayout>(ViewIds.mainContainer).visibility = View.VISIBLE

        findViewById<AppProgressBar>(ViewIds.mainProgressBar).visibility = View.GONE
        // Runs the card animation with 500 each time loading ends.
        animateCards(500)
    }

    override fun onResult(t : Boolean) {
        // true selects the confirm-change label, false the plain continue label.
        mBtnContinue.label = if (t) mLanguageService.getString(StyleIds.confirmChangeLabel) else mLanguageService.getString(StyleIds.continueLabel)
    }

    override fun setMessageRes(messageRes : Int) {
        mBtnContinue.setText(mLanguageService.getString(messageRes))
    }

    override fun setCheckboxChecked(checked : Boolean) {
        findViewById<LinearLayout>(ViewIds.contentContainer).visibility = if (checked) View.VISIBLE else View.GONE
    }

    override fun showSuccess() {
        findViewById<LinearLayout>(ViewIds.successContainer).visibility = View.VISIBLE
    }

    override fun showError() {
        isLoading = false
        if (successRedirectDialog != null) {
            successRedirectDialog!!.dismiss()
            successRedirectDialog = null
        }
        // Re-enables continue only if the presenter still allows the change.
        mBtnContinue.isEnabled = mPresenter.isChangeAllowed()
    }

    override fun setRefreshing(isEnabled : Boolean) {
        // Both conditions must hold: change allowed but isEnabled false leaves the button
        // disabled.
        mBtnContinue.isEnabled = mPresenter.isChangeAllowed() && isEnabled
    }

    override fun onBackPressed() {
        // super is not called, so back is left to the presenter, which is only told to disable
        // next when not loading.
        if (!isLoading) {
            mPresenter.setNextEnabled(false)
        }
    }

    override fun setSubtitle(subtitle : String?) {

        if (null != intent) {
            // Updating the extra makes later getDisplayName calls return this subtitle.
            intent!!.putExtra("extra.planName", subtitle)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isResetHost) {
            // The reset flag is cleared first. hideLoading then sets isLoading to false, so
            // setNextEnabled(true) runs on every reset.
            resetHost(false)
            hideLoading()
            if (!isLoading) {
                mPresenter.setNextEnabled(true)
            }
        }
    }

    override fun setSubmitEnabled(canCancel : Boolean) {
        // The dialog cannot be closed by tapping outside it. Only when canCancel is true does it
        // get a cancel button, which just hides loading.
        ConfirmDialog.Builder(this).apply {
            contentText = mLanguageService.getString(StyleIds.checkAlertDescription)
            titleText = mLanguageService.getString(StyleIds.creditCheckAlertTitle)
            alertText = mLanguageService.getString(StyleIds.creditCheckAlertCtaLabel)
            if (canCancel) {
                negativeText = mLanguageService.getString(StyleIds.cancelDialogButton)
                negativeListener = View.OnClickListener({
                    hideLoading()
                })
            }
            // Overview links go back to the tariff list, web links open externally, anything else is routed in-app
            positiveListener = View.OnClickListener({
                val selectedTariffCode = mPresenter.selectedTariffCode
                // Exact string match against the two overview schemes; any other value goes
                // through LinkResolver.
                if ("carrier://overview" == selectedTariffCode || "carrier://dashboard" == selectedTariffCode) {
                    mPresenter.showTariffList()
                } else {
                    when (LinkResolver.resolve(selectedTariffCode)) {
                        LinkResolver.LinkType.WEB -> {
                            mPresenter.openUrl(selectedTariffCode)
                            // With canCancel the screen stays and loading is hidden; without it
                            // the activity finishes after opening the link.
                            if (canCancel) {
                                hideLoading()
                            } else {
                                finish()
                            }
                        }
                        else -> {
                            // For non-web links the presenter opens the code with false as its
                            // second argument, and loading stays as it is.
                            mPresenter.openUrl(mPresenter.selectedTariffCode, false)
                        }
                    }
                }
            })
            backOverride = false
            cancelOnTouchOutside = false
        }.build().show()
    }

    override fun setLoadingVisible(visible : Boolean) {
        findViewById<ConstraintLayout>(ViewIds.loadingContainer).visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding the loading container also hides the bottom container, but showing it again does
        // not restore that container.
        if (!visible) {
            findViewById<ConstraintLayout>(ViewIds.bottomContainer).visibility = View.GONE
        }
    }

    override fun setPriceVisible(visible : Boolean) {
        // Despite its name, this toggles the continue button's visibility.
        findViewById<AppButton>(ViewIds.btnContinue).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setDescriptionVisible(visible : Boolean) {
        // Only a true value acts: each call inflates a fresh notification view for the toolbar,
        // while false leaves any earlier view in place.
        if (visible) {
            val notificationView = View.inflate(viewContext, LayoutIds.notificationView, null)
            notificationView.setOnClickListener {
                resetAndDismiss()
            }
            (toolbar as ServiceDetailsToolbar).setOptionsView(notificationView)
        }
    }

    override fun setTitleRes(titleRes : Int) {
        val notificationView = (toolbar as ServiceDetailsToolbar).optionsView
        val countView = notificationView?.findViewById<TextView>(ViewIds.badgeCount)

        // The value is shown as a badge count: 3 shows "3", while 0 or a negative value hides the
        // badge. A missing options view makes both branches no-ops.
        if (titleRes > 0) {
            countView?.apply {
                visibility = View.VISIBLE
                text = String.format("%d", titleRes)
            }
        } else {
            countView?.visibility = View.GONE
        }
    }

    override fun showStep(count : Int) {
        // Shows the plan-count message for 4000 ms, with the count filled into its placeholder;
        // the dismiss action runs resetAndDismiss.
        mAlertManager.show(mLanguageService.getString(StyleIds.planCountMessage, mapOf("count" to count)),
                4000L,
                mLanguageService.getString(StyleIds.dismissLabel),
                Runnable {
                    resetAndDismiss()
                })
    }

    override fun getExtras() : Bundle? {
        return intent.extras
    }

    override fun hideKeyboard() {
        // Re-applies the stored product to the toolbar; the nullable cast lets a missing product
        // pass null to setupContactDetails.
        val assetOverview =
                intent.getSerializableExtra("extra.product") as IManageableAsset?
        Handler().post({
            (toolbar as ServiceDetailsToolbar).setupContactDetails(assetOverview as ContactDisplayView.Contact?)
        })
    }

    private fun resetAndDismiss() {
        // Shared by the notification view click and the alert's dismiss action: it hides the
        // tariff list, then dismisses the alert.
        mPresenter.hideTariffList()
        mAlertDisplay.dismiss()
    }

}
