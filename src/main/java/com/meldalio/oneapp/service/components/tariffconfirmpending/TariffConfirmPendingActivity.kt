/*
 * Shows the pending tariff plans for one product as a list, with a shimmer placeholder while
 * loading and a toolbar that can carry a pending-count badge. The presenter drives the screen. It
 * is injected through the ServiceLocator component and then registered with mServiceBuilder. It
 * appends cards one at a time through addItem, toggles setLoading, and reads the product and
 * product id from the launching intent's extras. The inner factory builds the two custom card
 * types and passes any other type to the base adapter. setPendingCount only has an effect after
 * setEnabled(true) has installed the options view that holds the counter.
 */
package com.meldalio.oneapp.service.components.tariffconfirmpending

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.BillItemDecoration
import app.core.BillItemsAdapter
import app.core.BaseListAdapter
import app.core.ErrorDialog
import app.core.ListItem
import app.core.R
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.TariffUpgradeContracts
import app.core.ScreenVisitor
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.toolbar.ServiceDetailsToolbar
import com.meldalio.oneapp.service.components.tariffplanupgradewidget.tariffplanupgrade.TariffPlanUpgradeListItemView
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct
import com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView
import javax.inject.Inject
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceScreenResourceIds
import com.facebook.shimmer.ShimmerFrameLayout

class TariffConfirmPendingActivity : BaseActivity<TariffUpgradeContracts.TariffConfirmView>(), TariffUpgradeContracts.TariffDetailView {

    @Inject
    internal lateinit var mServiceBuilder: ServiceBuilder

    lateinit var mCardListAdapter: BillItemsAdapter

    /** The layout brings its own service toolbar (id toolbar); the base layout's is hidden. */
    override fun getToolbar(): androidx.appcompat.widget.Toolbar? {
        // Searches only inside content_container, so this returns null when the content layout has
        // no toolbar view.
        val own = findViewById<View>(R.id.content_container)?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        // The base toolbar is hidden on every call, but only when it is a different view from the
        // returned one.
        super.getToolbar()?.takeIf { it !== own }?.visibility = View.GONE
        return own
    }
    /**
     * Each of these getters calls findViewById on every access; no reference is cached.
     */
    private val shimmerChooseTariff get() = findViewById<ShimmerFrameLayout>(R.id.shimmerChooseTariff)
    private val recycler_view get() = findViewById<RecyclerView>(R.id.recycler_view)
    private val flChooseTariffButton get() = findViewById<View>(R.id.flChooseTariffButton)
    private val sbChooseTariff get() = findViewById<View>(R.id.sbChooseTariff)
    /**
     * The cast requires the sbConfirm view to be an ErrorDialog, otherwise it throws on access.
     */
    private val sbConfirm get() = findViewById<View>(R.id.sbConfirm) as ErrorDialog

    override fun setView() {
        setContentView(R.layout.activity_choose_tariff)
    }

    override fun setLoading(loading: Boolean) {
        // Loading and content are exclusive: the shimmer replaces both the list and the
        // choose-tariff button, and the animation runs only while it is shown.
        if (loading) {
            shimmerChooseTariff.visibility = View.VISIBLE
            recycler_view.visibility = View.GONE
            flChooseTariffButton.visibility = View.GONE
            shimmerChooseTariff.startShimmer()
        } else {
            shimmerChooseTariff.visibility = View.GONE
            recycler_view.visibility = View.VISIBLE
            flChooseTariffButton.visibility = View.VISIBLE
            shimmerChooseTariff.stopShimmer()
        }
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as ScreenVisitor).visit(this)
        mServiceBuilder.register(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter must exist before the presenter calls addItem.
        mCardListAdapter = BillItemsAdapter(TariffConfirmPendingItemFactory(this))
        recycler_view.adapter = mCardListAdapter
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.addItemDecoration(BillItemDecoration(viewContext))

        sbChooseTariff.setOnClickListener { mPresenter.clearPendingDetail() }

        val items: DetailedProduct? =
            intent?.getSerializableExtra("TariffConfirmPendingActivity.Product") as DetailedProduct?
        if (items != null) {
            (getToolbar() as ServiceDetailsToolbar).setupContactDetails(items)
        }
    }

    override fun isVisible(): Boolean {
        // Reports the deep-link extra, false when the launching intent did not set it.
        return intent.getBooleanExtra("is_deep_link_flag", false)
    }

    override fun setTitle(title: String) {
        // The value is stored under the ProductId key, so a later productId read returns it.
        intent.putExtra("TariffConfirmPendingActivity.ProductId", title)
    }

    override val adapter: ErrorDialog
        get() = sbConfirm

    override val productId: String?
        get() = intent.getStringExtra("TariffConfirmPendingActivity.ProductId")

    override val product: DetailedProduct?
        get() {
            val items: DetailedProduct? =
                intent?.getSerializableExtra("TariffConfirmPendingActivity.Product") as DetailedProduct?
            return items
        }

    override fun showSubmitButton() {
        sbChooseTariff.visibility = View.VISIBLE
    }

    override fun addItem(item: ListItem<*>) {
        // A single item is wrapped in a one-element list and appended after the existing cards.
        val items = ArrayList<ListItem<*>>()
        items.add(item)
        mCardListAdapter.addItems(items)
    }

    override fun toolbarContentHeight(): Int {
        return resources.getDimensionPixelSize(R.dimen.toolbar_height_compat)
    }

    override fun setEnabled(enabled: Boolean) {
        // Only true installs anything; false leaves any earlier options view in place.
        if (enabled) {
            val notificationView = View.inflate(viewContext, R.layout.view_pending, null)
            notificationView.setOnClickListener {
                dismissAlert(this@TariffConfirmPendingActivity)
            }
            val detailsToolbar = getToolbar() as ServiceDetailsToolbar
            detailsToolbar.setOptionsView(notificationView)
        }
    }

    override fun setPendingCount(count: Int) {
        // The counter lives inside the options view installed on the toolbar, if any
        val optionsView = (getToolbar() as ServiceDetailsToolbar).optionsView
        val counter: TextView? = optionsView?.findViewById(R.id.tvPendingCount)
        // For example, 3 shows the counter with "3"; zero or a negative count hides it. Without an
        // options view nothing changes.
        if (count > 0) {
            if (counter != null) {
                counter.visibility = View.VISIBLE
                counter.text = String.format("%d", count)
            }
            return
        }
        counter?.visibility = View.GONE
    }

    override fun setMaxCount(count: Int) {
        // The count is substituted into the "count" placeholder of the localized alert text.
        val text: CharSequence = mLanguageService.getString(
            R.string.act_tariff_upgrade_pending_plans_max_number_alert,
            mapOf(Pair("count", count))
        )

        // 4000L is passed as the display duration, and the button callback dismisses the alert
        // through the same helper as the toolbar view.
        mAlertManager?.show(text, 4000L, mLanguageService.getString(R.string.act_tariff_upgrade_pending_plans_max_number_button), {
            dismissAlert(this@TariffConfirmPendingActivity)
        })
    }

    protected inner class TariffConfirmPendingItemFactory(
        context: Context
    ) : BaseListAdapter(context) {

        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle?, type: Int): View {
            when (type) {
                ServiceScreenResourceIds.AnalyticsScreen.OFFER_PLAN -> {

                    // Pending and loading state are read from the presenter once, when the view is
                    // created, not on later binds.
                    val item = TariffPlanUpgradeListItemView(context, mPresenter.hasPendingTariff(), false, mPresenter.isLoading(), "", "", "", false, null, true)
                    item.setParentForAnimation(recycler_view)
                    // The choose-plan control is hidden, so on this screen the card only opens
                    // plan details.
                    item.mChoosePlan.visibility = View.GONE
                    item.setPlanDetailClickListener(View.OnClickListener { item.showPlanDetails() })

                    return item
                }

                ServiceScreenResourceIds.AnalyticsScreen.CONTENT_CARD_LAYOUT -> return StaticContentCardListItemView(context)

                else -> return super.createItemView(context, viewStyle, type)
            }
        }


        override fun bindItemView(view: View, item: ListItem<*>) {
            super.bindItemView(view, item)
        }
    }

    companion object {

        fun dismissAlert(activity: TariffConfirmPendingActivity) {
            // Loading is hidden before the alert display is dismissed; a null mAlertDisplay skips
            // the dismissal.
            activity.mPresenter.hideLoading()
            activity.mAlertDisplay?.dismiss()
        }
    }
}
