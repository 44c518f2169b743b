/*
 * Row view for one billing device. It injects its language service and inflates the item layout
 * into itself. bindData then fills the icon, name, amount and charge period from an IService.
 */
package com.meldalio.oneapp.billing.components.billingdevicelist.elements

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AddonDataView
import app.core.BillingViewInjector
import app.core.LanguageService
import app.core.ListItem
import app.core.BillingScreenResourceIds
import app.core.ServiceLocator
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import javax.inject.Inject

class BillingDeviceListItemView(private val mContext: Context) : FrameLayout(mContext), AddonDataView {
    @Inject lateinit var mLanguageService: LanguageService

    init {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        View.inflate(mContext, BillingScreenResourceIds.Layouts.billingDeviceListItem, this)
    }

    override fun bindData(data: Any?) {
        (data as IService?)?.let {
            findViewById<ImageView>(BillingScreenResourceIds.Ids.deviceIcon).setImageResource(it.categoryIconResId.toInt())
            findViewById<TextView>(BillingScreenResourceIds.Ids.tvDeviceName).text = it.name
            // Amount and period are both shown when productPrice is present and both hidden when
            // it is absent, so they always appear together. If productPrice is present but its
            // price is null, the amount view is shown with empty text.
            it.productPrice?.let {
                findViewById<TextView>(BillingScreenResourceIds.Ids.tvAmount).visibility = View.VISIBLE
                findViewById<TextView>(BillingScreenResourceIds.Ids.tvAmount).text = it.price?.format()
            } ?: run {
                findViewById<TextView>(BillingScreenResourceIds.Ids.tvAmount).visibility = View.GONE
            }
            it.productPrice?.let {
                findViewById<TextView>(BillingScreenResourceIds.Ids.tvPeriod)
                        .text = mLanguageService
                        .getText(it.getRecurringChargePeriodStringForDevice())
                findViewById<TextView>(BillingScreenResourceIds.Ids.tvPeriod).visibility = View.VISIBLE
            } ?: run {
                findViewById<TextView>(BillingScreenResourceIds.Ids.tvPeriod).visibility = View.GONE
            }
        }
    }

    /**
     * The padding is applied to the inner content layout, not to this FrameLayout.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        findViewById<ConstraintLayout>(BillingScreenResourceIds.Ids.contentLayout).setPadding(left, top, right, bottom)
    }

    override fun onRefresh(listener: ListItem.ItemListener?) {
    }

    override fun getViewType(): Int = 0
}
