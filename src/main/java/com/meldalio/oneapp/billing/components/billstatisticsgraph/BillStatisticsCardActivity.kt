/*
 * Shows paid-bill statistics for one billing account: a bar chart, a list of paid bills, and
 * loading, empty and no-account states. The presenter drives the screen through the view contract.
 * showLoading and hideLoading swap shimmer placeholders with the title and info area. showBills
 * and showNoBills first reveal content through resetBillViews, and showChart fills the chart. The
 * account id and name come from the spinner, or from intent extras when the spinner gives null;
 * spinner selections after the first go to the presenter.
 */
package com.meldalio.oneapp.billing.components.billstatisticsgraph

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.BaseListAdapter
import app.core.BillItemDecoration
import app.core.ListAdapter
import app.core.BillingBuilder
import app.core.BillingNavigator
import app.core.BillingViewInjector
import app.core.BillStatisticsContract
import app.core.ChartBar
import app.core.ListItem
import app.core.R
import app.core.ServiceLocator
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppBarChart
import com.meldalio.oneapp.core.widgets.AppSpinner
import javax.inject.Inject

class BillStatisticsCardActivity : BaseActivity<BillStatisticsContract.Presenter>(), BillStatisticsContract.View {
    /**
     * Injected in initPresenter and then cast to BillingBuilder, so the injected navigator must be
     * a BillingBuilder or attach fails with a ClassCastException.
     */
    @Inject
    lateinit var mBuider: BillingNavigator

    /**
     * Created on the first showBills call and reused afterwards, so the RecyclerView adapter is
     * assigned only once per activity.
     */
    private var billAdapter: ListAdapter? = null

    /**
     * Resolved on first access, which must come after setContentView has inflated the layout.
     */
    private val billingAccountSpinner by lazy {
        findViewById<AppSpinner<String>>(R.id.spinnerBillingAccountName)
    }

    private val chartView by lazy {
        findViewById<AppBarChart>(R.id.statistics_chart)
    }

    companion object {
        const val billingAccountIdKey = "billing_account_id"
        const val billingAccountNameKey = "billing_account_name"
    }

    override fun setView() {
        setContentView(R.layout.activity_cc_bill_statistics_card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An account id extra switches on a fixed account-name label, filled from the spinner's
        // selected text when present, else from the name extra.
        if (intent.getStringExtra(billingAccountIdKey) != null) {
            val billingAccountText = findViewById<TextView>(R.id.bill_statistics_account_name)
            billingAccountText.text = billingAccountSpinner.getSelectedText() ?: intent.getStringExtra(billingAccountNameKey)
            billingAccountText.visibility = View.VISIBLE
        }
        // Added in onCreate, so the decoration is attached once per activity instance.
        findViewById<RecyclerView>(R.id.rvBills).addItemDecoration(BillItemDecoration(viewContext))
    }

    // the first selection callback is not forwarded to the presenter
    private var ignoreSelection = true

    /**
     * The spinner value wins over the extra; the cast throws if a selected value is not a String,
     * and the result is null when neither source has an id.
     */
    override fun getBillingAccountId() = billingAccountSpinner.getSelectedValue() as String? ?: intent.getStringExtra(billingAccountIdKey)

    override fun getBillingAccountName() = billingAccountSpinner.getSelectedText() ?: intent.getStringExtra(billingAccountNameKey)

    override fun initPresenter() {
        val component = ServiceLocator.getComponent() as BillingViewInjector
        component.inject(this)
        (mBuider as BillingBuilder).attach(this)
    }

    /**
     * noAccount only reaches applyContentVisibility, where it decides whether the spinner is
     * touched.
     */
    override fun showLoading(noAccount: Boolean) {
        applyContentVisibility(View.GONE, noAccount)
        findViewById<TextView>(R.id.titleText).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.infoContainer).visibility = View.GONE

        findViewById<LinearLayout>(R.id.shimmer_container).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmering_title_layout).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmering_value_layout).startShimmer()
    }

    private fun applyContentVisibility(visibility: Int, noAccount: Boolean) {
        // the spinner is left as it is when the intent carries an account id or noAccount is set
        if (!(intent.getStringExtra(billingAccountIdKey) != null || noAccount)) {
            findViewById<AppSpinner<String>>(R.id.spinnerBillingAccountName).visibility = visibility
        }
        chartView.visibility = visibility
        findViewById<TextView>(R.id.textBillsForAccountLabel).visibility = visibility

        findViewById<RecyclerView>(R.id.rvBills).visibility = visibility
        findViewById<LinearLayout>(R.id.textNoBillsMessageContainer).visibility = visibility
    }

    override fun hideLoading(noAccount: Boolean) {
        if (!noAccount) {
            findViewById<TextView>(R.id.textNoAccountsMessage).visibility = View.VISIBLE
        }

        // Content, including the bill list, stays hidden here; showBills or showNoBills bring it
        // back through resetBillViews.
        applyContentVisibility(View.GONE, noAccount)
        findViewById<LinearLayout>(R.id.textNoBillsMessageContainer).visibility = View.GONE

        findViewById<TextView>(R.id.titleText).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.infoContainer).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.shimmer_container).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmering_title_layout).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmering_value_layout).stopShimmer()
    }

    override fun showBills(items: List<ListItem<PaidBill>>) {
        // Makes the content visible again and hides the no-bills message before the list is
        // filled.
        resetBillViews()
        if(billAdapter == null) {
            billAdapter = ListAdapter(BillItemAdapter())
            findViewById<RecyclerView>(R.id.rvBills).adapter = billAdapter
            findViewById<RecyclerView>(R.id.rvBills).visibility = View.VISIBLE
        }
        billAdapter?.apply {
            this.items.clear()
            notifyDataSetChanged()
        }
        billAdapter?.apply {
            this.items.clear()
            // The list contents are replaced, then positions are renumbered from 0 before the
            // final notify redraws the rows.
            this.items.addAll(items)
            ListAdapter.updatePositions(items, 0)
        }
        billAdapter?.notifyDataSetChanged()
    }

    override fun showNoBills() {
        resetBillViews()
        // resetBillViews has just shown the list, so it is hidden again to leave only the
        // empty-state message.
        findViewById<RecyclerView>(R.id.rvBills).visibility = View.GONE

        findViewById<LinearLayout>(R.id.textNoBillsMessageContainer).visibility = View.VISIBLE
    }

    private fun resetBillViews() {
        // Passing false means the spinner follows the visibility unless the intent carries an
        // account id.
        applyContentVisibility(View.VISIBLE, false)
        findViewById<TextView>(R.id.titleText).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.infoContainer).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.shimmer_container).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmering_title_layout).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmering_value_layout).stopShimmer()
        findViewById<LinearLayout>(R.id.textNoBillsMessageContainer).visibility = View.GONE
    }

    override fun setAccounts(accounts: List<Pair<String, String>>) {
        billingAccountSpinner.setItems(accounts)
        // The listener is replaced on each call, but ignoreSelection is not reset, so only the
        // very first selection event of the activity is swallowed; index i maps into the same
        // accounts list passed to setItems, and first is sent as the account id.
        billingAccountSpinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (!ignoreSelection) {
                    mPresenter.selectBillingAccount(accounts[i].first)
                }
                ignoreSelection = false
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        })
    }

    override fun showChart(data: List<ChartBar>, billingCycleStartDay: CharSequence, selectedBillIndex: Int) {
        // Arguments are passed straight to the chart widget, which handles the bars and the
        // highlighted bill index.
        chartView.setBarData(data, billingCycleStartDay, selectedBillIndex)
    }

    inner class BillItemAdapter : BaseListAdapter(this@BillStatisticsCardActivity) {
        override fun createItemView(context: Context?, viewStyle: ListItem.ViewStyle?, type: Int): View {
            when (type) {
                // Paid-bill rows are built by the presenter; every other view type falls back to
                // the base adapter.
                R.layout.view_paid_bill -> return mPresenter.createPaidBillView(context)
                else -> return super.createItemView(context, viewStyle, type)
            }
        }

        override fun bindItemView(view: View?, item: ListItem<*>?) {
            super.bindItemView(view, item)
            item ?: return
            // The click listener is set on every bind, so a recycled row always opens the bill it
            // currently shows; rows with other data or view types get no listener here.
            if (item.data is PaidBill) {
                val bill = item.data as PaidBill
                when (item.viewType) {
                    R.layout.view_paid_bill -> view?.setOnClickListener { mPresenter.onBillClicked(bill) }
                }
            }
        }
    }

}
