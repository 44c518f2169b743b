/*
 * Shows a card listing the user's subscribed services in one of three states: shimmer placeholders
 * while loading, the rows of services, or an error view with a retry button. Construction injects
 * dependencies, attaches the view to the billing builder, inflates the layout and wires retry to
 * the presenter. A presenter must be set through setPresenter before bindToLifecycle, a retry
 * click or a row click, since those read it. showSubscriptions clears the container and adds one
 * row per service through bindServiceItem, which builds each ListItemView and sends its clicks to
 * the presenter.
 */
package com.meldalio.oneapp.billing.components.subscriptionswidget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.BillingBuilder
import app.core.BillingNavigator
import app.core.BillingViewInjector
import io.reactivex.functions.Consumer
import app.core.ErrorContract
import app.core.InfoViewHelper
import javax.inject.Inject
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.ListItem
import app.core.Logger
import io.reactivex.Observable
import app.core.R
import app.core.ServiceLocator
import app.core.SubscriptionsContract
import app.core.ThrottledClickListener
import app.core.ViewPlacementUtil
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.billing.components.subscriptionswidget.elements.ListItemView
import com.meldalio.oneapp.core.widgets.CommonErrorView
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import io.reactivex.internal.functions.Functions

class SubscriptionsWidgetView(context: Context) : FrameLayout(context), SubscriptionsContract.View, ErrorContract {

    /**
     * Injected as BillingNavigator but cast to BillingBuilder in init, so the injected object must
     * be a BillingBuilder or construction throws ClassCastException.
     */
    @Inject
    lateinit var mBillingBuilder: BillingNavigator

    @Inject
    lateinit var mLanguageService: LanguageService

    /**
     * Assigned only by setPresenter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: SubscriptionsContract.Presenter

    override val viewContext: Context
        get() = context

    /**
     * Injection has to come first because the next line reads mBillingBuilder.
     */
    init {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        (mBillingBuilder as BillingBuilder).attachView(this)
        LayoutInflater.from(context).inflate(R.layout.subscriptions_widget, this, true)

        (findViewById<View>(R.id.errorView) as CommonErrorView)
                .setErrorContent(
                        mLanguageService.getString(R.string.errorTitle),
                        mLanguageService.getString(R.string.retryButton)
                ) {
                    // The presenter is read when the button is clicked, not when this listener is
                    // created, so it may be set after construction.
                    mPresenter.onRetryClicked()
                }
    }

    override fun setPresenter(subscriptionsPresenter: SubscriptionsContract.Presenter) {
        mPresenter = subscriptionsPresenter
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        mPresenter.bindToLifecycle(lifecycle)
    }

    /**
     * Makes the widget visible and shows only the two shimmer placeholders, hiding the header,
     * list and error.
     */
    override fun showLoading() {
        visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFirst).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerSecond).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.subscriptionsContainer).visibility = View.GONE
        findViewById<TextView>(R.id.headerText).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.errorView).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFirst).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerSecond).startShimmer()
    }

    @SuppressLint("CheckResult")
    override fun showSubscriptions(subscriptions: List<IService>) {
        // Old rows are removed first so repeated calls replace the list instead of appending to
        // it; an empty list hides the whole widget, header included.
        findViewById<LinearLayout>(R.id.subscriptionsContainer).removeAllViews()
        if (subscriptions.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFirst).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerSecond).visibility = View.GONE
        findViewById<TextView>(R.id.headerText).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.subscriptionsContainer).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.errorView).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFirst).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerSecond).stopShimmer()
        // Emits indices 0 to size minus 1 in order, e.g. three services give 0, 1, 2, each bound
        // with getItemPosition(3, index). A throwable from binding reaches Logger.error, and rows
        // added before it stay in the container.
        Observable.range(0, subscriptions.size)
                .subscribe(
                        Consumer<Int> { index ->
                            bindServiceItem(this, subscriptions[index], InfoViewHelper.getItemPosition(subscriptions.size, index))
                        },
                        Consumer<Throwable> { throwable -> Logger.error(throwable) },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                )
    }

    /**
     * Unlike showLoading, the header stays visible above the error view.
     */
    override fun showError() {
        visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFirst).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(R.id.shimmerSecond).visibility = View.GONE
        findViewById<TextView>(R.id.headerText).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.subscriptionsContainer).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.errorView).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(R.id.shimmerFirst).stopShimmer()
        findViewById<ShimmerFrameLayout>(R.id.shimmerSecond).stopShimmer()
    }

    companion object {

        @JvmStatic
        fun bindServiceItem(view: SubscriptionsWidgetView, subscriptionData: IService?, position: ListItem.ItemListener?) {
            val containerView = ListItemView(view.context)
            // Without a service the item shows its empty state instead of the service details
            val hasService = subscriptionData != null
            containerView.findViewById<ImageView>(R.id.icon).visibility = if (hasService) View.VISIBLE else View.GONE
            containerView.findViewById<TextView>(R.id.title).visibility = if (hasService) View.VISIBLE else View.GONE
            containerView.findViewById<TextView>(R.id.subtitle).visibility = if (hasService) View.VISIBLE else View.GONE
            containerView.findViewById<ImageView>(R.id.arrow).visibility = if (hasService) View.VISIBLE else View.GONE
            containerView.findViewById<ImageView>(R.id.emptyIcon).visibility = if (!hasService) View.VISIBLE else View.GONE
            containerView.findViewById<TextView>(R.id.emptyText).visibility = if (!hasService) View.VISIBLE else View.GONE
            // A LAST or SINGLE position hides the divider, and so does a null position.
            if (position != null) {
                // Only items followed by another item get a divider
                val showDivider = position != ListItem.ItemListener.LAST && position != ListItem.ItemListener.SINGLE
                containerView.findViewById<View>(R.id.divider).visibility = if (showDivider) View.VISIBLE else View.GONE
            } else {
                containerView.findViewById<View>(R.id.divider).visibility = View.GONE
            }
            ViewPlacementUtil.bind(containerView, position)
            // Rows for the empty state get top and bottom padding of dimen_6 and no horizontal
            // padding.
            if (subscriptionData == null) {
                containerView.setPadding(
                        0,
                        containerView.resources.getDimensionPixelOffset(R.dimen.dimen_6),
                        0,
                        containerView.resources.getDimensionPixelOffset(R.dimen.dimen_6)
                )
            } else {
                containerView.findViewById<ImageView>(R.id.icon).setImageResource(subscriptionData.categoryIconResId!!.toInt())
                // A non-empty label wins; otherwise the title is the service's formatted name,
                // built with the row's phoneNumberTool.
                if (subscriptionData.getLabel().isNullOrEmpty()) {
                    ListItemView.setTextSafely(containerView.findViewById(R.id.title), subscriptionData.getFormattedName(containerView.phoneNumberTool))
                } else {
                    ListItemView.setTextSafely(containerView.findViewById(R.id.title), subscriptionData.getLabel())
                }
                // When Status.of returns null the subtitle is hidden again, overriding the
                // visibility set for services above.
                val status = IService.Status.of(subscriptionData.status)
                containerView.findViewById<TextView>(R.id.subtitle).visibility = if (status != null) View.VISIBLE else View.GONE
                if (status != null) {
                    ListItemView.setTextSafely(containerView.findViewById(R.id.subtitle), containerView.mLanguageService.getString(status.stringResId.toInt()))
                }
            }
            if (subscriptionData != null) {
                // Only rows with a service are clickable; ThrottledClickListener with 700 wraps
                // the handler that passes the service to the presenter.
                containerView.setOnClickListener(
                        ThrottledClickListener(700, View.OnClickListener {
                            view.mPresenter.onServiceClicked(subscriptionData)
                        })
                )
            }
            // Rows are appended in call order, so the list matches the order of the subscriptions.
            view.findViewById<LinearLayout>(R.id.subscriptionsContainer).addView(containerView)
        }
    }
}
