/*
 * Shows one device's billing details and lets the user move on to payment. initPresenter injects
 * the dependencies and attaches this activity as the presenter's view. The presenter reads
 * serviceId, then drives the screen through showLoading, showService and setPayEnabled.
 * showService hides the progress bar, reveals the content and fills each section, collapsing a
 * section's group when its data is missing. The presenter callbacks depend on initPresenter having
 * run first, because mDateFormatUtil is a lateinit field and throws if it is read before
 * injection.
 */
package com.meldalio.oneapp.billing.components.devicedetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.core.BillingBuilder
import app.core.BillingNavigator
import app.core.BillingResources
import app.core.BillingViewInjector
import app.core.DateFormatUtil
import javax.inject.Inject
import app.core.InfoViewHelper
import app.core.ServiceLocator
import app.core.ServicePaymentContract
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.service.elements.InfoView
import com.meldalio.oneapp.core.widgets.servicechipview.AppServiceChipTextView
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

/**
 * Acts as the DeviceDetailsView for the presenter and pulls every widget by id with findViewById
 * on each call, keeping no view references.
 */
class DeviceDetailsActivity : BaseActivity<ServicePaymentContract.Presenter>(), ServicePaymentContract.DeviceDetailsView {
    /**
     * initPresenter casts this field to BillingBuilder, so the injected instance must be a
     * BillingBuilder or the cast throws ClassCastException.
     */
    @Inject
    lateinit var mBillingBuilder: BillingNavigator

    /**
     * Formats the contract expiry date and supplies, through its languageService, the label used
     * as the format pattern.
     */
    @Inject
    lateinit var mDateFormatUtil: DateFormatUtil

    override fun setView() {
        // Every id that findViewById looks up below must exist in this layout.
        setContentView(BillingResources.Layouts.deviceDetails)
    }

    /**
     * Injection must come before attachView, since attachView reads the lateinit mBillingBuilder
     * that inject fills.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        (mBillingBuilder as BillingBuilder).attachView(this)
    }

    /**
     * The !! throws NullPointerException when the launching intent lacks this extra, so callers
     * must always put the device id under this key.
     */
    override val serviceId: String
        get() = intent.getStringExtra("DeviceDetailsContract.DeviceId")!!

    override fun setPayEnabled(isEnabled: Boolean) {
        // The button is hidden rather than disabled. A listener is only attached when the button
        // is shown.
        findViewById<AppButton>(BillingResources.Ids.payButton).visibility = if (isEnabled) View.VISIBLE else View.GONE

        if (isEnabled) {
            findViewById<AppButton>(BillingResources.Ids.payButton).setOnClickListener {
                // The device id extra must be present before the presenter is triggered
                val deviceId: String = intent.getStringExtra("DeviceDetailsContract.DeviceId")
                mPresenter.openServiceDetails()
            }
        }
    }

    override fun showLoading() {
        findViewById<AppProgressBar>(BillingResources.Ids.progressBar).visibility = View.VISIBLE
    }

    /**
     * Every section follows one pattern: hide its group when the value is absent, otherwise fill
     * its widgets.
     */
    override fun showService(service: IService) {
        findViewById<AppProgressBar>(BillingResources.Ids.progressBar).visibility = View.GONE
        findViewById<ConstraintLayout>(BillingResources.Ids.contentLayout).visibility = View.VISIBLE

        findViewById<ImageView>(BillingResources.Ids.deviceIcon).setImageResource(service.categoryIconResId)
        findViewById<TextView>(BillingResources.Ids.tvDeviceName).text = service.name

        // The chip text is the localized label with the product service name inserted, paired with
        // the presenter's asset label for that name.
        if (service.nameOfProductService.isNullOrEmpty()) {
            findViewById<AppServiceChipTextView>(BillingResources.Ids.serviceChip).visibility = View.GONE
        } else {

            findViewById<AppServiceChipTextView>(BillingResources.Ids.serviceChip).setData(
                    mLanguageService.getString(BillingResources.Strings.serviceChipLabel, service.nameOfProductService),
                    service.nameOfProductService, mPresenter.getAssetLabel(service.nameOfProductService))
        }

        // A null expiry date hides the whole contract group. Otherwise the localized label serves
        // as the format pattern for the date.
        if (service.contractExpires != null) {
            findViewById<TextView>(BillingResources.Ids.tvContractExpires).text = mDateFormatUtil.format(
                    mDateFormatUtil.languageService.getString(BillingResources.Strings.contractExpiresLabel).toString(), service.contractExpires!!)
        } else {
            findViewById<Group>(BillingResources.Ids.contractGroup).visibility = View.GONE
        }

        // Both levels are checked. For example, a productPrice whose price is null still hides the
        // monthly group.
        if (service.productPrice == null || service.productPrice?.price == null) {
            findViewById<Group>(BillingResources.Ids.monthlyGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvMonthlyPayment).text = service.productPrice?.price?.format()
            findViewById<InfoView>(BillingResources.Ids.monthlyInfo).setText(mLanguageService.getString(BillingResources.Strings.monthlyInfo))
            findViewById<InfoView>(BillingResources.Ids.monthlyInfo).setRelativeView(findViewById<ImageView>(BillingResources.Ids.monthlyInfoIcon))
            // Tapping the icon shows the InfoView that setRelativeView anchored to that icon,
            // inside contentLayout.
            findViewById<ImageView>(BillingResources.Ids.monthlyInfoIcon).setOnClickListener {
                InfoViewHelper.showInfo(findViewById(BillingResources.Ids.monthlyInfo)
                        , findViewById(BillingResources.Ids.contentLayout))
            }
        }

        // The formatted text is tested rather than the raw amount, so a non-null amount that
        // formats to an empty string also hides the group.
        val formatRemAmount = service.remainingAmount?.format()
        if (formatRemAmount.isNullOrEmpty()) {
            findViewById<Group>(BillingResources.Ids.remainingGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvRemainingAmount).text = service.remainingAmount.format()
            findViewById<InfoView>(BillingResources.Ids.remainingInfo).setText(mLanguageService.getString(BillingResources.Strings.remainingInfo))
            findViewById<InfoView>(BillingResources.Ids.remainingInfo).setRelativeView(findViewById<ImageView>(BillingResources.Ids.remainingInfoIcon))
            findViewById<ImageView>(BillingResources.Ids.remainingInfoIcon).setOnClickListener {
                InfoViewHelper.showInfo(findViewById(BillingResources.Ids.remainingInfo)
                        , findViewById(BillingResources.Ids.contentLayout))
            }
        }

        if (service.description.isNullOrEmpty()) {
            findViewById<Group>(BillingResources.Ids.descriptionGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvDescription).text = service.description
        }

        if (service.productSerialNumber.isNullOrEmpty()) {
            findViewById<Group>(BillingResources.Ids.deviceIdGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvDeviceId).text = service.productSerialNumber
        }

        // roleDescription is passed to getString, so it acts as a string key rather than display
        // text.
        if (service.roleDescription == null) {
            findViewById<Group>(BillingResources.Ids.ownershipGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvOwnership).text = mLanguageService.getString(service.roleDescription!!)
        }

        // The same name drives both the chip and this row, so the two always show or hide
        // together.
        if (service.nameOfProductService.isNullOrEmpty()) {
            findViewById<Group>(BillingResources.Ids.relatedServiceGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvRelatedService).text = service.nameOfProductService
        }

        // For example, 3 remaining installments with an occurrence of 12 fills the label with 3
        // and 12. Zero installments, or no occurrence, hides the group.
        if (service.remainingInstallments == 0 || service.productPrice?.recurringChargeOccurrence == null) {
            findViewById<Group>(BillingResources.Ids.installmentsGroup).visibility = View.GONE
        } else {
            findViewById<TextView>(BillingResources.Ids.tvInstallments).text = mLanguageService.getString(
                    BillingResources.Strings.installmentsLabel, service.remainingInstallments, service.productPrice?.recurringChargeOccurrence)
        }
    }
}
