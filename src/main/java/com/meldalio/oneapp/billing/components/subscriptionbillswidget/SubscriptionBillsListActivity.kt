/*
 * Lists the paid bills of one subscription service in a RecyclerView and acts as the view for
 * SubscriptionBillsContract. The service comes from the launching intent under SERVICE_PARAM_KEY.
 * initPresenter injects this activity and attaches it to the builder, and the presenter then
 * supplies rows through setLoading and showItems. Tapping a paid bill row passes its PaidBill back
 * to the presenter through the inner view factory.
 */
package com.meldalio.oneapp.billing.components.subscriptionbillswidget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseListAdapter
import app.core.BillItemDecoration
import app.core.ListAdapter as BillItemsAdapter
import app.core.BillingBuilder
import app.core.BillingNavigator
import app.core.BillingViewInjector
import javax.inject.Inject
import app.core.ListItem
import app.core.ServiceLocator
import app.core.BillingScreenResourceIds.Ids
import app.core.BillingScreenResourceIds.Layouts
import app.core.SubscriptionBillsContract
import com.meldalio.oneapp.billing.components.billshistory.elements.PaidBillListItemView
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

class SubscriptionBillsListActivity : BaseActivity<SubscriptionBillsContract.BillsListPresenter>(), SubscriptionBillsContract.BillsListView{

    /**
     * Declared as BillingNavigator but cast to BillingBuilder in initPresenter, so the injected
     * object must be a BillingBuilder or that cast throws a ClassCastException.
     */
    @Inject
    lateinit var billingBuilder: BillingNavigator

    override fun logScreenName() {
        mLazyLoadAnalyticsUtil.get().trackScreen(this, mPresenter.screenName)
    }

    /**
     * The intent extra must hold an IService; otherwise the cast throws.
     */
    override val service: IService
        get() = intent.getSerializableExtra(SERVICE_PARAM_KEY) as IService

    override fun setView() {
        setContentView(Layouts.SUBSCRIPTION_BILLS_LIST)
    }

    /**
     * Stays null until onCreate builds it, and showItems uses safe calls, so rows sent earlier are
     * dropped.
     */
    private var adapter: BillItemsAdapter? = null

    override fun initPresenter() {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        (billingBuilder as BillingBuilder).attachView(this)
    }

    /**
     * Looks up Ids.LIST after super.onCreate, so the content layout must be in place by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val subscriptionBillItemViewFactory = SubscriptionBillItemViewFactory(this)
        adapter = BillItemsAdapter(subscriptionBillItemViewFactory)
        findViewById<RecyclerView>(Ids.LIST).apply {
            layoutManager = LinearLayoutManager(context)
        }
        findViewById<RecyclerView>(Ids.LIST).addItemDecoration(BillItemDecoration(viewContext))
        findViewById<RecyclerView>(Ids.LIST).adapter = adapter
    }

    /**
     * Falls back to an empty string when the service has no id.
     */
    override val serviceId: String
        get() = (intent.getSerializableExtra(SERVICE_PARAM_KEY) as IService).id ?: ""

    override fun setLoading(isLoading: Boolean) {
        findViewById<ProgressBar>(Ids.LOADING_PROGRESS).visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Replaces the whole list and recomputes each item's position before a full refresh.
     */
    override fun showItems(items: ArrayList<ListItem<*>>) {
        adapter?.run {
            this.items.clear()
            this.items.addAll(items)
            BillItemsAdapter.assignPositions(items, null)
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * An inner class, so that its click handlers can reach the activity's presenter.
     */
    inner class SubscriptionBillItemViewFactory(context: Context) : BaseListAdapter(context) {

        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle?, type: Int): View {
            return when (type) {
                Layouts.PAID_BILL_LIST_ITEM -> PaidBillListItemView(context, false, false)
                else -> super.createItemView(context, viewStyle, type)
            }
        }

        override fun bindItemView(view: View?, item: ListItem<*>?) {
            super.bindItemView(view, item)
            // Only paid-bill rows whose data is a non-null PaidBill get a click listener; other
            // types and null data keep only the base binding.
            item?.run {
                when (item.viewType) {
                    Layouts.PAID_BILL_LIST_ITEM -> {
                        (view as PaidBillListItemView).run {
                            val paidBill = (item.data as PaidBill?)
                            paidBill?.run {
                                view.setOnClickListener {
                                    mPresenter.onBillClicked(paidBill)
                                }
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * With JvmField, the key is exposed to Java callers as a plain static field.
     */
    companion object {
        @JvmField
        var SERVICE_PARAM_KEY = "Param.Service"
    }

}
