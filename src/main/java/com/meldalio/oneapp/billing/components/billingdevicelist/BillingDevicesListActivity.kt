/*
 * Shows a list of billing devices in an activity that also implements
 * ServiceContract.ServicePresenter. setView sets up the header texts, the action button and the
 * list adapter. The other overrides switch the screen between progress, list and empty states and
 * pass items and selection into that adapter. showLoading reads the device list from the launching
 * intent. Taps on the action button and on rows go back to mPresenter, which comes from
 * BaseActivity.
 */
package com.meldalio.oneapp.billing.components.billingdevicelist

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.BaseListAdapter
import app.core.BillItemsAdapter
import app.core.BillingBuilder
import app.core.BillingDeviceListItem
import app.core.BillingViewInjector
import app.core.ListItem
import app.core.BillingScreenResourceIds
import app.core.ServiceContract
import app.core.ServiceLocator
import app.core.StringUtils
import com.meldalio.oneapp.billing.components.billingdevicelist.elements.BillingDeviceListItemView
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppButton
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import javax.inject.Inject

class BillingDevicesListActivity : BaseActivity<ServiceContract.ServiceView>(), ServiceContract.ServicePresenter {
    /**
     * Filled by the BillingViewInjector in initPresenter; because it is lateinit, reading it
     * before that throws.
     */
    @Inject lateinit var mBuilder: BillingBuilder
    private var adapter: BillItemsAdapter? = null

    /**
     * These lookups run on first use, so none of these views may be touched before setContentView
     * in setView has run.
     */
    private val titleView: TextView by lazy { findViewById<TextView>(BillingScreenResourceIds.Ids.tvTitle) }
    private val subtitleView: TextView by lazy { findViewById<TextView>(BillingScreenResourceIds.Ids.tvSubtitle) }
    private val actionButton: AppButton by lazy { findViewById<AppButton>(BillingScreenResourceIds.Ids.btnAction) }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        mBuilder.attach(this)
    }

    override fun setView() {
        setContentView(BillingScreenResourceIds.Layouts.billingDevicesListActivity)
        titleView.apply {
            // An empty localized text hides the title instead of leaving a blank line; the
            // subtitle below follows the same rule.
            val title = mLanguageService.getText(BillingScreenResourceIds.Strings.devicesListTitle)
            if (StringUtils.isEmpty(title)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
            }
        }
        subtitleView.apply {
            val title = mLanguageService.getText(BillingScreenResourceIds.Strings.devicesListSubtitle)
            if (StringUtils.isEmpty(title)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = title
            }
        }
        actionButton.setOnClickListener {
            mPresenter.showLoading()
        }
        // The adapter is built only once, so calling setView again keeps the same adapter and the
        // items already handed to it.
        if (adapter == null) {
            adapter = BillItemsAdapter(DevicesAdapter(this))
            findViewById<AppRecycler>(BillingScreenResourceIds.Ids.rvDevices).adapter = adapter
        }
    }

    /**
     * A retry puts the screen back into the progress state, with both the list and the empty view
     * hidden.
     */
    override fun retry() {
        setLoading(false)
    }

    /**
     * Empty state is set here directly rather than through setLoading, because setLoading always
     * hides the empty view.
     */
    override fun observeServices() {
        findViewById<AppProgressBar>(BillingScreenResourceIds.Ids.progressBar).visibility = View.GONE
        findViewById<AppRecycler>(BillingScreenResourceIds.Ids.rvDevices).visibility = View.GONE
        findViewById<View>(BillingScreenResourceIds.Ids.emptyView).visibility = View.VISIBLE
    }

    // true shows the device list, false shows the progress bar
    private fun setLoading(state: Boolean) {
        findViewById<AppProgressBar>(BillingScreenResourceIds.Ids.progressBar).visibility = if (state) View.GONE else View.VISIBLE
        findViewById<AppRecycler>(BillingScreenResourceIds.Ids.rvDevices).visibility = if (state) View.VISIBLE else View.GONE
        findViewById<View>(BillingScreenResourceIds.Ids.emptyView).visibility = View.GONE
    }

    /**
     * Returns the list passed in the launching intent under this key, or null when the extra is
     * absent; the generic element type cannot be checked at runtime by this cast.
     */
    override fun showLoading(): MutableList<out IService>? {
        return intent.getSerializableExtra("BillingDevicesListContract.Devices") as MutableList<out IService>?
    }

    override fun hideLoading() {
        setLoading(true)
    }

    /**
     * If setView has not yet created the adapter, the items are dropped.
     */
    override fun onServicesChanged(services: MutableList<ListItem<*>>?) {
        adapter?.setItems(services, true)
    }

    override fun onServiceSelected(service: ListItem<*>?) {
        adapter?.selectItem(service)
    }

    /**
     * Supplies row views: a row whose view type equals the billingDeviceListItem layout id gets a
     * BillingDeviceListItemView, and every other type falls back to BaseListAdapter.
     */
    inner class DevicesAdapter(context: Context) : BaseListAdapter(context) {
        override fun createItemView(context: Context, style: ListItem.ViewStyle?, type: Int): View {
            return when (type) {
                BillingScreenResourceIds.Layouts.billingDeviceListItem -> BillingDeviceListItemView(context)
                else -> super.createItemView(context, style, type)
            }
        }

        override fun bindItemView(view: View, item: ListItem<*>?) {
            super.bindItemView(view, item)
            // Each bind replaces the row's click listener, so a reused view reports the item it
            // now shows. The tap casts the item to BillingDeviceListItem, so a null item or any
            // other item type throws when tapped. A null service passes a null id to showError.
            view.setOnClickListener {
                mPresenter
                        .showError((item as BillingDeviceListItem).service?.id)
            }
        }
    }
}
