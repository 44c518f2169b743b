/*
 * Shows a bottom sheet where the user picks a new default payment method from a serialized list
 * passed in the fragment arguments. onViewCreated reads that list and switches between the empty
 * and content layouts. processPaymentMethods sorts the list, removes the currently preferred
 * method and hands the rest to the inner PaymentMethodAdapter, preselecting the first usable
 * entry. Row clicks move the shared selectedPaymentMethod and refresh rows through payload
 * updates. Submit passes the selection to the presenter, directly for pay-by-link and after a
 * confirmation dialog otherwise; views are looked up through a cache that is cleared when the view
 * is destroyed.
 */
package com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.meldalio.oneapp.core.data.entity.BankCardDetails
import com.meldalio.oneapp.core.widgets.AppRecycler
import com.meldalio.oneapp.core.widgets.SubmitButton
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar
import com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.elements.SelectPaymentMethodRowView
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService

import java.util.ArrayList
import java.util.Comparator
import java.util.HashMap

import kotlin.jvm.JvmField

import app.core.ConfirmDialog
import app.core.BottomSheetFragment
import com.braintreepayments.cardform.utils.CardType
import app.core.BankCardUtils
import app.core.ServiceLocator
import app.core.ListAdapter
import app.core.BaseListAdapter
import app.core.ListItem
import app.core.PaymentBuilder
import com.meldalio.oneapp.payment.di.PaymentComponent
import com.meldalio.oneapp.paymentinterface.data.TokenizedCard
import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails
import app.core.PaymentMethodItemModel
import app.core.PaymentMethodListItem
import app.core.R
import app.core.SelectDefaultPaymentMethodsContract
import app.core.SpacerListItem
import app.core.SubscriptionStatusAction
import app.core.TextViewUtils
import javax.inject.Inject

class SelectDefaultPaymentMethodsActivity : BottomSheetFragment<SelectDefaultPaymentMethodsContract.Presenter>(), SelectDefaultPaymentMethodsContract.View {

    /**
     * Filled by PaymentComponent in initPresenter; being lateinit, it throws if read before that
     * injection runs.
     */
    @Inject
    lateinit var mPaymentBuilder: PaymentBuilder

    /**
     * Created only when the argument list is non-empty, so it stays null for an empty list and
     * rows never exist to call notifySelectionChanged.
     */
    private var adapter: ListAdapter? = null

    /**
     * Set by processPaymentMethods to the last preferred entry in sorted order; stays null when
     * the list is empty or has no preferred entry.
     */
    private var preferredPaymentMethod: PaymentMethodDetails? = null

    /**
     * The row currently chosen, shared by the submit button, the confirmation dialog and the
     * adapter's click handlers.
     */
    var selectedPaymentMethod: PaymentMethodItemModel? = null

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_default_payment_methods, container, false)
    }

    override fun initPresenter() {
        (ServiceLocator.getComponent() as PaymentComponent).inject(this)
        // Must follow inject, since mPaymentBuilder is uninitialized until then.
        mPaymentBuilder.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getViewById(R.id.submit_button) as SubmitButton).setLabel(mLanguageService.getString(R.string.payment_select_default_submit))
        // Each call reads the list again from the arguments.
        val isEmpty = getPaymentMethodDetailsList().isEmpty()
        (getViewById(R.id.empty_layout) as LinearLayout).visibility = if (isEmpty) View.VISIBLE else View.GONE
        (getViewById(R.id.content_layout) as LinearLayout).visibility = if (isEmpty) View.GONE else View.VISIBLE

        if (!getPaymentMethodDetailsList().isEmpty()) {
            adapter = ListAdapter(PaymentMethodAdapter(viewContext))
            val payMethodList = getViewById(R.id.list) as AppRecycler
            payMethodList.layoutManager = LinearLayoutManager(viewContext)
            payMethodList.adapter = adapter
            // Must run before the check below, because it is what assigns preferredPaymentMethod.
            processPaymentMethods()
        }
        // The current-default notice is skipped when the caller asked to delete the current
        // default; otherwise EXPIRED gets the expired text, ACTIVE hides the view, and any other
        // status gets the generic status text.
        if ((arguments == null || !arguments!!.getBoolean(deleteCurrentDefaultParam, false)) && preferredPaymentMethod != null) {
            val cardInfo = getViewById(R.id.current_default_card_info) as TextView
            when (preferredPaymentMethod!!.getStatus()) {
                TokenizedCard.Status.EXPIRED -> TextViewUtils.showText(cardInfo, mLanguageService.getString(R.string.payment_default_card_expired_info, getBrandName(preferredPaymentMethod!!.getBankCardDetails()), preferredPaymentMethod!!.getBankCardDetails()?.lastFourDigits))
                TokenizedCard.Status.ACTIVE -> cardInfo.visibility = View.GONE
                else -> TextViewUtils.showText(cardInfo, mLanguageService.getString(R.string.payment_default_card_status_info, getBrandName(preferredPaymentMethod!!.getBankCardDetails()), preferredPaymentMethod!!.getBankCardDetails()?.lastFourDigits))
            }
        }
        (getViewById(R.id.submit_button) as SubmitButton).setOnClickListener {
            // Pay-by-link goes straight to the presenter; every other case, including no
            // selection, goes through the confirmation dialog.
            if (selectedPaymentMethod?.paymentMethod?.isPayByLink() == true) {
                mPresenter.setDefaultPaymentMethod(selectedPaymentMethod?.paymentMethod)
            } else {
                showDeleteConfirmation(this)
            }
        }
    }

    /**
     * The positive listener reads selectedPaymentMethod when it is clicked, so a selection changed
     * after the dialog is built is the one submitted.
     */
    private fun showDeleteConfirmation(activity: SelectDefaultPaymentMethodsActivity) {
        val builder = ConfirmDialog.Builder(activity.viewContext)
        builder.titleText = activity.mLanguageService.getString(R.string.payment_subscriptions_popup_title)
        builder.contentText = activity.mLanguageService.getString(R.string.payment_subscriptions_popup_description)
        builder.alertText = activity.mLanguageService.getString(R.string.payment_subscriptions_popup_allow)
        builder.positiveListener = View.OnClickListener {
            activity.mPresenter.setDefaultPaymentMethod(activity.selectedPaymentMethod?.paymentMethod)
        }
        builder.negativeText = activity.mLanguageService.getString(R.string.payment_subscriptions_popup_cancel)
        builder.cancelableOverride = true
        builder.backOverride = true
        builder.build().show()
    }

    override fun onResume() {
        super.onResume()
        // Clears the reset flag first so that later resumes skip this block, then hides the
        // progress bar and shows the main container.
        if (isResetHost) {
            resetHost(false)
            showProgress(false)
        }
    }

    /**
     * Returns false when there are no arguments or the key is absent.
     */
    override fun shouldDeleteCurrentDefault(): Boolean = if (arguments != null) arguments!!.getBoolean(deleteCurrentDefaultParam, false) else false

    // An empty list from the arguments is replaced by a fresh one
    @Suppress("UNCHECKED_CAST")
    private fun getPaymentMethodDetailsList(): ArrayList<PaymentMethodDetails> {
        val list = arguments?.getSerializable(paymentMethodDetailsListParam) as ArrayList<PaymentMethodDetails>
        return if (list.isEmpty()) ArrayList() else list
    }

    override fun getPreferredPaymentMethod(): PaymentMethodDetails? = preferredPaymentMethod

    override fun showProgress(show: Boolean) {
        (getViewById(R.id.progress_bar) as ProgressBar).visibility = if (show) View.VISIBLE else View.GONE
        (getViewById(R.id.main_container) as RelativeLayout).visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * An empty name selects the plain header; otherwise the name is formatted into the header
     * string.
     */
    override fun setHeaderText(text: String) {
        if (text.isEmpty()) {
            (getViewById(R.id.header) as TextView).text = mLanguageService.getString(R.string.payment_select_default_header)
        } else {
            (getViewById(R.id.header) as TextView).text = mLanguageService.getString(R.string.payment_select_default_header_with_name, text)
        }
    }

    override fun showEmptyMessage(show: Boolean) {
        (getViewById(R.id.empty_message) as TextView).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Returns null when there are no arguments.
     */
    override fun getSubscriptionStatusAction(): SubscriptionStatusAction? = if (arguments != null) arguments!!.getSerializable(subscriptionStatusActionParam) as SubscriptionStatusAction? else null

    override fun getServiceDetail(): IService? = if (arguments != null) arguments!!.getSerializable(serviceDetailParam) as IService? else null

    /**
     * The brand name is mapped with BankCardUtils.fromName; CardType.UNKNOWN yields the localized
     * unknown-brand label, and any other type yields the brand's own toString.
     */
    private fun getBrandName(details: BankCardDetails?): String = if (BankCardUtils.fromName(details?.brand?.name) == CardType.UNKNOWN)
        mLanguageService.getString(R.string.payment_unknown_card_brand).toString()
    else
        details?.brand.toString()

    override fun finish() {
        super.finish()
    }

    override fun setToolbarNavigationListener(clickListener: View.OnClickListener) {
        (getViewById(R.id.toolbar) as AppFullBottomSheetToolbar).setNavigationOnClickListener(clickListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping cached views here keeps them from outliving the destroyed view hierarchy.
        viewCache?.clear()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns views from the cache and fills it lazily with findViewById results.
     */
    override fun getViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A cached null counts as a miss, so views not found earlier are searched for again.
        var view = viewCache!![viewId]
        if (view == null) {
            // Before the view exists, returns null and caches nothing.
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * Builds the adapter rows; each model's position is its index among the non-preferred entries,
     * which equals its adapter position because rows are added in that order.
     */
    private fun processPaymentMethods() {
        // Tokenized cards come first
        val sortedList = getPaymentMethodDetailsList()
                .sortedWith(Comparator { a: PaymentMethodDetails, b: PaymentMethodDetails -> compareValues(b.isTokenizedCard(), a.isTokenizedCard()) })
        // Example: sorted [A, P, B] with P preferred gives A position 0, skips P so tempIndx
        // becomes 1, and gives B position 2 - 1 = 1.
        val activeList = ArrayList<PaymentMethodItemModel>()
        var indx = 0
        var tempIndx = 0
        sortedList.forEach {
            if (it.isPreferred()) {
                tempIndx++
                preferredPaymentMethod = it
            } else {
                activeList.add(PaymentMethodItemModel(indx - tempIndx, it))
            }
            indx++
        }
        val adapterList = ArrayList<ListItem<*>>()
        if (activeList.isNotEmpty()) {
            // Only pay-by-link methods or ACTIVE tokenized cards qualify for preselection; if none
            // qualify, nothing is selected even though the button is enabled.
            val defaultList = activeList
                    .filter { it.paymentMethod?.isPayByLink() == true || (it.paymentMethod?.isTokenizedCard() == true && it.paymentMethod?.hasStatus(TokenizedCard.Status.ACTIVE) == true) }
            defaultList.firstOrNull()?.let {
                it.selected = true
                selectedPaymentMethod = it
            }
            (getViewById(R.id.submit_button) as SubmitButton).isEnabled = true
            activeList.forEach {
                adapterList.add(PaymentMethodListItem(it))
            }
        }
        // The bottom spacer is always appended, so the list gets at least one item even when
        // activeList is empty.
        adapterList.add(SpacerListItem(R.dimen.list_bottom_spacing))
        // setItems is followed by a full refresh so that the RecyclerView redraws every row.
        adapter?.setItems(adapterList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Inner so that it can read and write the fragment's selectedPaymentMethod and adapter.
     */
    protected inner class PaymentMethodAdapter(context: Context) : BaseListAdapter(context) {

        /**
         * Rows for item_select_payment_method get the custom radio row; other layouts fall back to
         * the base adapter.
         */
        override fun createItemView(context: Context, viewType: ListItem.ViewStyle, layout: Int): View =
                if (layout == R.layout.item_select_payment_method) {
                    SelectPaymentMethodRowView(context)
                } else {
                    super.createItemView(context, viewType, layout)
                }

        override fun bindItemView(itemView: View, data: ListItem<*>?) {
            super.bindItemView(itemView, data)
            // Null items skip the extra binding.
            if (data == null) return
            if (data.viewType == R.layout.item_select_payment_method) {
                val model = data.data as PaymentMethodItemModel?
                val viewHolder = itemView as SelectPaymentMethodRowView
                if (model != null) {
                    viewHolder.apply {
                        // The old row is unselected and refreshed before the reassignment, because
                        // notifySelectionChanged always refreshes whatever selectedPaymentMethod
                        // holds at the moment of the call.
                        setOnClickListener {
                            if (selectedPaymentMethod != null) {
                                selectedPaymentMethod!!.selected = false
                                notifySelectionChanged()
                            }
                            model.selected = true
                            selectedPaymentMethod = model
                            notifySelectionChanged()
                        }
                    }
                }
            }
        }

        /**
         * Payload binds only update the radio button from the first payload's selected flag
         * instead of rebinding the whole row.
         */
        override fun bindItemPayloads(itemView: View, data: ListItem<*>?, payloads: List<Any>) {
            super.bindItemPayloads(itemView, data, payloads)
            if (payloads.isNotEmpty() && payloads[0] is PaymentMethodItemModel) {
                val model = payloads[0] as PaymentMethodItemModel
                (itemView as SelectPaymentMethodRowView).setRadioButtonSelected(model.selected)
            }
        }

        private fun notifySelectionChanged() {
            // Sends the model itself as the payload that bindItemPayloads reads, at the position
            // set in processPaymentMethods.
            adapter!!.notifyItemChanged(selectedPaymentMethod!!.position, selectedPaymentMethod)
        }
    }

    /**
     * Argument keys shared with callers that build this fragment's Bundle.
     */
    companion object {
        @JvmField
        var deleteCurrentDefaultParam = "PARAM_DELETE_CURRENT_DEFAULT_PAYMENT_METHOD"

        @JvmField
        var paymentMethodDetailsListParam = "PARAM_PAYMENT_METHOD_DETAILS_LIST"

        @JvmField
        var subscriptionStatusActionParam = "SelectDefaultPaymentMethodsActivity.subscriptionStatusAction"

        @JvmField
        var serviceDetailParam = "SelectDefaultPaymentMethodsActivity.serviceDetail"

        const val resultErrorOccurred = "RESULT_ERROR_OCCURED"
    }
}
