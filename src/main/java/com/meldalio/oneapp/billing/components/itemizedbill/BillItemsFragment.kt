/*
 * Shows an itemized bill as a paged list inside a bottom sheet and serves as the view side of
 * ItemizedBillContract. After injection, initPresenter hands the fragment to the billing builder,
 * and the presenter then drives it through setLoading, setItems for the first page and
 * setListItems for each later page. Scrolling near the end triggers loadMore, which appends a
 * progress row and asks the presenter to load. The adapter built in onViewCreated is state shared
 * by every list method, so none of them may run before the view exists.
 */
package com.meldalio.oneapp.billing.components.itemizedbill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BottomSheetFragment
import app.core.BillItemViewModel
import app.core.ListAdapter as BillItemsAdapter
import app.core.BillTitleItem
import app.core.BaseListAdapter
import app.core.BillingBuilder
import app.core.BillingViewInjector
import app.core.EndlessScrollListener
import app.core.FirstItemView
import javax.inject.Inject
import app.core.ItemizedBillContract
import app.core.LastItemView
import app.core.ListItem
import app.core.Logger
import app.core.ProgressItem
import app.core.ServiceLocator
import app.core.BillingResources.Ids
import app.core.BillingResources.Layouts
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.widgets.AppProgressBar
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import io.reactivex.Single

class BillItemsFragment : BottomSheetFragment<ItemizedBillContract.Presenter>(), ItemizedBillContract.View {

    /**
     * Filled by the inject call in initPresenter; calling attachView on it is what connects this
     * fragment to its presenter.
     */
    @Inject
    lateinit var mBillingBuilder: BillingBuilder

    /**
     * Created in onViewCreated but only set on the RecyclerView in setItems; every list method
     * reads it, so a call before onViewCreated fails on the uninitialized lateinit.
     */
    lateinit var mAdapter: BillItemsAdapter

    /**
     * Both labels come from the fragment arguments, which must be present because of the !!; a
     * missing key gives an empty string.
     */
    override val subtitle: String
        get() = this.arguments!!.getString(BILL_ID_KEY) ?: ""

    /**
     * The title is read from MSISDN_KEY, while the subtitle above uses BILL_ID_KEY.
     */
    override val title: String
        get() = this.arguments!!.getString(MSISDN_KEY) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(Layouts.ITEMIZED_BILL_FRAGMENT, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemizedBillViewFactory = ItemizedBillViewFactory(viewContext)

        mAdapter = BillItemsAdapter(itemizedBillViewFactory)

        val layoutManager = LinearLayoutManager(viewContext)

        view.findViewById<RecyclerView>(Ids.RECYCLER_VIEW).layoutManager = layoutManager

        // The callback defers loadMore with post, so the adapter is not changed while the
        // RecyclerView is still dispatching the scroll.
        view.findViewById<RecyclerView>(Ids.RECYCLER_VIEW).addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore() {
                view.findViewById<RecyclerView>(Ids.RECYCLER_VIEW)
                        .post {
                            loadMore()
                        }
            }

        })

        // The toolbar menu is set only when the presenter supplies a popup window.
        mPresenter.getPopupWindow()?.let {
            view.findViewById<AppFullBottomSheetToolbar>(Ids.TOOLBAR).setMenu(it)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns early while an OTP is still needed or a submission is running, so scrolling cannot
     * start a load then. Otherwise a single ProgressItem is passed to updateItems as the footer
     * shown while the presenter loads.
     */
    private fun loadMore() {
        if (mPresenter.isOtpRequired() || mPresenter.isSubmitting()) {
            return
        }
        mAdapter.updateItems(arrayListOf<ListItem<*>>(ProgressItem()), false)
        mPresenter.showLoading()
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        mBillingBuilder.attachView(this)
    }

    fun setNavigationClickListener(listener: View.OnClickListener?) {
        requireView().findViewById<AppFullBottomSheetToolbar>(Ids.TOOLBAR).setNavigationOnClickListener(listener)
    }

    override fun setLoading(isLoading: Boolean) {
        // The presenter asks for the loading state on create, before the view exists: the layout
        // starts loading.
        if (view == null) return
        requireView().findViewById<AppProgressBar>(Ids.PROGRESS_BAR).visibility = if (isLoading) View.VISIBLE else View.GONE
        requireView().findViewById<RecyclerView>(Ids.RECYCLER_VIEW).visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Refreshes the last row only when it is a progress row; because it reads items[itemCount -
     * 1], it expects the adapter to hold at least one item.
     */
    override fun showProgress() {
        val lastItemIndex = mAdapter.itemCount - 1
        val isProgress = mAdapter.items[lastItemIndex] is ProgressItem
        if (isProgress) {
            mAdapter.notifyItemChanged(mAdapter.itemCount - 1)
        }

    }

    /**
     * Any exception from dismissing the top fragment is logged instead of thrown.
     */
    override fun dismissBottomSheet() {
        try {
            (activity as BaseActivity<*>?)?.dismissTopFragment()
        } catch (exception: Exception) {
            Logger.log(exception)
        }
    }

    /**
     * Handles the first page: it hides the progress bar, attaches the adapter, replaces all items
     * and recomputes each item's position before a full refresh.
     */
    override fun setItems(listItems: List<ListItem<*>>) {

        setLoading(false)
        val recyclerView = requireView().findViewById<RecyclerView>(Ids.RECYCLER_VIEW)
        recyclerView.adapter = mAdapter

        mAdapter.items.clear()
        mAdapter.items.addAll(listItems)
        BillItemsAdapter.assignPositions(listItems, null)

        mAdapter.notifyDataSetChanged()
    }

    override fun setListItems(listItems: MutableList<ListItem<*>>) {
        showProgress()
        // If the new page opens with a bill title and the list ends with a bill item, that item is
        // marked LAST and put at the head of the page. For example, a list [Title A, item1, item2]
        // and a page [Title B, item3] give item2 the LAST position, and the page becomes [item2,
        // Title B, item3] before updateItems.
        if (listItems.isNotEmpty() && listItems[0] is BillTitleItem) {
            if (mAdapter.items[mAdapter.itemCount - 1] is BillItemViewModel) {
                val lastItemizedBillItem = mAdapter.items[mAdapter.itemCount - 1]
                lastItemizedBillItem.position = ListItem.ItemListener.LAST
                mAdapter.notifyItemChanged(mAdapter.itemCount - 1)
                listItems.add(0, lastItemizedBillItem)
            }
        }
        mAdapter.updateItems(listItems, false)
    }

    /**
     * Adds first-item and last-item views to the base factory, and every other view type falls
     * through to BaseListAdapter.
     */
    class ItemizedBillViewFactory(context: Context) : BaseListAdapter(context) {
        override fun createItemView(context: Context, viewStyle: ListItem.ViewStyle?, type: Int): View {
            return when (type) {
                Layouts.LAST_ITEM_VIEW -> LastItemView(context)
                Layouts.FIRST_ITEM_VIEW -> FirstItemView(context)
                else -> super.createItemView(context, viewStyle, type)
            }
        }

        override fun bindItemView(view: View?, item: ListItem<*>?) {
            super.bindItemView(view, item)
            // The indicator shows on every such row except at the matching edge: a FirstItemView
            // hides it at FIRST and a LastItemView hides it at LAST. The casts rely on
            // createItemView having built the view that matches the item's view type.
            if (item != null && Layouts.FIRST_ITEM_VIEW == item.viewType) {
                val firstItemView = view as FirstItemView
                firstItemView.position = item.position
                firstItemView.findViewById<View>(Ids.FIRST_ITEM_INDICATOR).visibility = if (firstItemView.position != ListItem.ItemListener.FIRST)
                    View.VISIBLE
                else
                    View.GONE
            } else if (item != null && Layouts.LAST_ITEM_VIEW == item.viewType) {
                val lastItemView = view as LastItemView
                lastItemView.position = item.position
                lastItemView.findViewById<View>(Ids.LAST_ITEM_INDICATOR).visibility = if (lastItemView.position != ListItem.ItemListener.LAST)
                    View.VISIBLE
                else
                    View.GONE
            }
        }

    }

    /**
     * Argument keys read by subtitle and title.
     */
    companion object {
        const val BILL_ID_KEY = "BillItemsFragment.BillId"
        const val MSISDN_KEY = "BillItemsFragment.DownloadConfirmationMSISDN"
    }

}
