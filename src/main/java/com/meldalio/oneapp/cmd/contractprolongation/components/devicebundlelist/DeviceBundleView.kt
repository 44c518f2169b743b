/*
 * A selectable option view for the contract prolongation flow that shows device bundle offers. The
 * first constructor inflates the layout, injects the router and builds a BundleSelectionPresenter
 * from the router's streams and settings. The second constructor then stores the display values
 * that the presenter reads back through the View getters. The presenter drives the view through
 * showOffers and the visibility methods, and clicks on list items are sent back to the presenter.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist.elements.PlanItemView
import com.meldalio.oneapp.core.widgets.AppRecycler

import app.core.BaseOptionView
import app.core.BillItemsAdapter
import app.core.BaseListAdapter
import app.core.BundleOption
import app.core.BundleModel
import app.core.BundleSelectionPresenter
import app.core.ClickHandlerCallback
import app.core.ComponentInjector
import app.core.DefaultItemView
import app.core.DeviceBundleContract
import app.core.InjectConstructor
import app.core.LifecycleEvent
import app.core.ListItem
import app.core.PlaceholderItemView
import app.core.PlanItem
import app.core.ProlongationRouter
import app.core.R
import app.core.ServiceLocator
import app.core.ThrottledClickListener
import io.reactivex.Observable

class DeviceBundleView : BaseOptionView, DeviceBundleContract.View {

    private var presenter: DeviceBundleContract.Presenter? = null
    private var title: String? = null
    private var subtitle: String? = null
    private var imageUrl: String? = null
    private var smh: String? = null
    private var footer: String? = null
    private var flag: Boolean = false
    private var buttonText: String? = null
    private var amount: Double? = null
    private var optionalFlag: Boolean? = null
    private var planModel: BundleOption? = null
    /**
     * Defaults to hidden, so updateListVisibility collapses the options layout unless the full
     * constructor passes false.
     */
    private var offersHidden: Boolean = true
    private var lastFlag: Boolean = false


    /**
     * Filled by the inject call in the constructor; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @InjectConstructor
    lateinit var mBuilder: ProlongationRouter

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.device_proposition_layout, this, true)
        // Must run before the next line, which reads several mBuilder members to build the model
        // and presenter.
        ServiceLocator.get<ComponentInjector>().inject(this)
        // mModelStream.get() is read once here, so the model holds whatever the stream held when
        // the view was created.
        val model = BundleModel(mBuilder.mModelStream.get(), mBuilder.localeProvider, mBuilder.mDataManager.get())
        // isEnabled() and the CMS settings are also evaluated once, at construction, and then
        // passed into the presenter by value.
        presenter = BundleSelectionPresenter(this, model, mBuilder.eventTracker, mBuilder.cmdSettingsProvider.getCmdCmsSettings(), mBuilder.mServiceBuilder.get().isEnabled(), mBuilder.productMapper)
        bindChangeClick()
    }

    /**
     * Delegates to this(context) first, so the presenter exists before any of these fields is
     * assigned; until then they hold their defaults (null, false, offersHidden true).
     */
    constructor(
        context: Context,
        title: String?,
        subtitle: String?,
        smh: String?,
        imageUrl: String?,
        footer: String?,
        flag: Boolean,
        buttonText: String?,
        amount: Double?,
        optionalFlag: Boolean?,
        planModel: BundleOption?,
        offersHidden: Boolean,
        lastFlag: Boolean
    ) : this(context) {
        this.title = title
        this.subtitle = subtitle
        this.smh = smh
        this.imageUrl = imageUrl
        this.footer = footer
        this.buttonText = buttonText
        this.amount = amount
        this.flag = flag
        this.optionalFlag = optionalFlag
        this.planModel = planModel
        this.offersHidden = offersHidden
        this.lastFlag = lastFlag
    }


    /**
     * Layout resource ids are used as view types, so data.viewType and viewType compare against the
     * same R.layout values.
     */
    private inner class BundleItemFactory(context: Context) : BaseListAdapter(context) {

        /**
         * Both plan layouts share PlanItemView, and the viewType tells it which layout to use; any
         * type not listed here falls back to the base adapter.
         */
        override fun createItemView(context: Context, style: ListItem.ViewStyle?, viewType: Int): View {
            return if (viewType == R.layout.view_plan_item || viewType == R.layout.view_plan_item_wide) {
                PlanItemView(context, viewType)
            } else if (viewType == R.layout.view_placeholder) {
                PlaceholderItemView(context, viewType)
            } else if (viewType == R.layout.view_default_item) {
                DefaultItemView(context)
            } else {
                super.createItemView(context, style, viewType)
            }
        }


        override fun bindItemView(view: View, data: ListItem<*>?) {
            // A null item gets neither a click listener nor the base binding.
            if (data == null) return
            when (data.viewType) {
                R.layout.view_plan_item, R.layout.view_plan_item_wide -> {
                    view.setOnClickListener(ThrottledClickListener(ClickHandlerCallback {
                        // The payload is cast without a check, so any item carrying a plan layout
                        // type must hold a PlanItem.ViewModel or a ClassCastException is thrown on
                        // click.
                        this@DeviceBundleView.presenter?.onOfferSelected((data.data as PlanItem.ViewModel).offer)
                    }))
                }
                R.layout.view_default_item -> {
                    view.setOnClickListener(ThrottledClickListener(ClickHandlerCallback {
                        this@DeviceBundleView.presenter?.onMoreClicked()
                    }))
                }
            }
            // The base binding runs after the listener is attached; placeholder items and other
            // types get no listener from this method.
            super.bindItemView(view, data)
        }
    }




    override fun getTitle(): String? {
        return subtitle
    }

    override fun getSubtitle(): String? {
        return smh
    }

    override fun getImageUrl(): String? {
        return imageUrl
    }

    override fun getButtonTitle(): String? {
        return title
    }

    override fun getFooter(): String? {
        return footer
    }

    override fun isFlagSet(): Boolean {
        return flag
    }

    override fun getButtonText(): String? {
        return buttonText
    }

    override fun getAmount(): Double? {
        return amount
    }

    override fun getPlanModel(): BundleOption? {
        return planModel
    }

    override fun getOptionalFlag(): Boolean? {
        return optionalFlag
    }

    override fun isOffersHidden(): Boolean {
        return offersHidden
    }

    override fun isLastFlag(): Boolean {
        return lastFlag
    }

    override fun getViewContext(): Context {
        return context
    }

    override fun getChangeView(): TextView {
        return findViewById(R.id.offerChangeView)
    }

    override fun setPresenter(presenter: DeviceBundleContract.Presenter?) {
        this.presenter = presenter
    }

    override fun setProgressVisible(visible: Boolean) {
        findViewById<FrameLayout>(R.id.offerProgressLayout).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each call builds a new adapter and factory, so earlier items and listeners are replaced
     * rather than merged.
     */
    override fun showOffers(offers: ArrayList<ListItem<*>>) {
        val recyclerView = findViewById<AppRecycler>(R.id.rvOffers)
        val listAdapter = BillItemsAdapter(BundleItemFactory(context))
        listAdapter.items.clear()
        listAdapter.items.addAll(offers)
        BillItemsAdapter.prepare(offers, null)
        recyclerView.adapter = listAdapter
        // The list is shown and progress hidden here no matter what setProgressVisible set before.
        findViewById<AppRecycler>(R.id.rvOffers).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.offerProgressLayout).visibility = View.GONE
    }

    override fun updateListVisibility() {
        // Depends only on offersHidden, which changes only in the constructors.
        findViewById<LinearLayout>(R.id.dynamicBundleOptionsLayout).visibility = if (!offersHidden) View.VISIBLE else View.GONE
    }

    override fun clear() {
        presenter?.onCleared()
    }

    /**
     * Shows the loading layout before notifying the presenter; refresh is what hides it again.
     */
    override fun clearSelection() {
        findViewById<LinearLayout>(R.id.dynamicBundleLoadingLayout).visibility = View.VISIBLE
        presenter?.onProgressShown()
    }

    override fun refresh() {
        findViewById<LinearLayout>(R.id.dynamicBundleLoadingLayout).visibility = View.GONE
    }

    override fun bindToLifecycle(observable: Observable<LifecycleEvent>) {
        // Does nothing if no presenter is set.
        presenter?.bindToLifecycle(observable)
    }

    companion object {

        /**
         * Exposes the private presenter so code outside the instance can reach it.
         */
        fun getPresenter(view: DeviceBundleView): DeviceBundleContract.Presenter? {
            return view.presenter
        }
    }

    /**
     * This option always reports null as its value.
     */
    override fun getValue(): Any? {

        return null
    }

    override fun refresh2() {

    }

}
