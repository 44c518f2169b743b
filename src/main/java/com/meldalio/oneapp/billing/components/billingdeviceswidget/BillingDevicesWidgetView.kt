/*
 * Card widget that shows the user's device in one of three states: a loading shimmer, an error
 * with retry, or the device name. It can also expand or collapse its card container with an
 * animation. It gets its presenter through setPresenter and forwards retry taps, header taps and
 * lifecycle events to it; until a presenter is set, these are dropped. Each of the three show
 * methods sets the visibility of the same nine views, so any state can follow any other without
 * leftovers. showCard and hideCard animate only when the container's visibility really changes.
 */
package com.meldalio.oneapp.billing.components.billingdeviceswidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet
import app.core.BillingBuilder
import app.core.BillingDevicesWidgetContract
import app.core.BillingNavigator
import app.core.BillingViewInjector
import app.core.ErrorContract
import app.core.LanguageService
import app.core.LifecycleEvent
import app.core.BillingScreenResourceIds
import app.core.ServiceLocator
import app.core.ThrottledClickListener
import app.core.TransitionHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.core.widgets.CommonErrorView
import io.reactivex.Observable
import javax.inject.Inject

class BillingDevicesWidgetView(context: Context, private val mAnimationParent: ViewGroup) : ConstraintLayout(context), BillingDevicesWidgetContract.View, ErrorContract {
    /**
     * Declared as BillingNavigator but cast to BillingBuilder in init, so an injected object of
     * any other type makes construction throw.
     */
    @Inject lateinit var mBuilder: BillingNavigator
    @Inject lateinit var mLanguageService: LanguageService

    private var presenter: BillingDevicesWidgetContract.Presenter? = null

    override val viewContext: Context get() = context

    /**
     * Injection has to come first, because the attach call and the text lookups below read the
     * injected fields.
     */
    init {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        (mBuilder as BillingBuilder).attach(this)
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls that follow can find them.
        LayoutInflater.from(context).inflate(BillingScreenResourceIds.Layouts.billingDevicesWidget, this, true)

        // These two localized texts become the error view's negative and positive actions, and the
        // lambda passed with them calls onRetryClicked.
        val actionNegative = mLanguageService.getText(BillingScreenResourceIds.Strings.devicesWidgetErrorText)
        val actionPositive = mLanguageService.getText(BillingScreenResourceIds.Strings.devicesWidgetRetryText)
        findViewById<CommonErrorView>(BillingScreenResourceIds.Ids.errorView).setAction(actionNegative, actionPositive) {
            presenter?.onRetryClicked()
        }
        // Header taps go through ThrottledClickListener with 700 as its argument, so quick
        // repeated taps do not each reach onCardClicked. The header is hidden while loading, so it
        // can only be tapped in the error and device states.
        findViewById<ConstraintLayout>(BillingScreenResourceIds.Ids.cardHeader).setOnClickListener(ThrottledClickListener(700) {
            presenter?.onCardClicked()
        })
    }

    override fun setPresenter(presenter: BillingDevicesWidgetContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * If this is called before setPresenter, the lifecycle stream is not passed on.
     */
    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        presenter?.bindToLifecycle(lifecycle)
    }

    /**
     * Error state keeps the title and header visible above the error view and hides all device
     * details and both shimmers.
     */
    override fun showError() {
        findViewById<TextView>(BillingScreenResourceIds.Ids.widgetTitle).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(BillingScreenResourceIds.Ids.cardHeader).visibility = View.VISIBLE
        findViewById<CommonErrorView>(BillingScreenResourceIds.Ids.errorView).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.titleShimmer).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.deviceShimmer).visibility = View.GONE
        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceLabel).visibility = View.GONE
        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceTitle).visibility = View.GONE
        findViewById<FrameLayout>(BillingScreenResourceIds.Ids.deviceIcon).visibility = View.GONE
        findViewById<ImageView>(BillingScreenResourceIds.Ids.arrowIcon).visibility = View.GONE

        // The shimmers are stopped as well as hidden, so their animation does not keep running
        // while they are off screen.
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.titleShimmer).stopShimmer()
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.deviceShimmer).stopShimmer()
    }

    /**
     * Loading state shows only the two shimmers and starts their animation; the title and header
     * are hidden too.
     */
    override fun showLoading() {
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.titleShimmer).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.deviceShimmer).visibility = View.VISIBLE

        findViewById<TextView>(BillingScreenResourceIds.Ids.widgetTitle).visibility = View.GONE
        findViewById<ConstraintLayout>(BillingScreenResourceIds.Ids.cardHeader).visibility = View.GONE
        findViewById<CommonErrorView>(BillingScreenResourceIds.Ids.errorView).visibility = View.GONE

        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceLabel).visibility = View.GONE
        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceTitle).visibility = View.GONE
        findViewById<FrameLayout>(BillingScreenResourceIds.Ids.deviceIcon).visibility = View.GONE
        findViewById<ImageView>(BillingScreenResourceIds.Ids.arrowIcon).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.titleShimmer).startShimmer()
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.deviceShimmer).startShimmer()
    }

    /**
     * Device state shows everything except the error view and the two shimmers, and stops the
     * shimmer animation.
     */
    override fun showDevice(deviceName: CharSequence) {
        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceTitle).text = deviceName

        findViewById<TextView>(BillingScreenResourceIds.Ids.widgetTitle).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(BillingScreenResourceIds.Ids.cardHeader).visibility = View.VISIBLE

        findViewById<CommonErrorView>(BillingScreenResourceIds.Ids.errorView).visibility = View.GONE
        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceTitle).visibility = View.VISIBLE
        findViewById<FrameLayout>(BillingScreenResourceIds.Ids.deviceIcon).visibility = View.VISIBLE
        findViewById<TextView>(BillingScreenResourceIds.Ids.deviceLabel).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.titleShimmer).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.deviceShimmer).visibility = View.GONE
        findViewById<ImageView>(BillingScreenResourceIds.Ids.arrowIcon).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.titleShimmer).stopShimmer()
        findViewById<ShimmerFrameLayout>(BillingScreenResourceIds.Ids.deviceShimmer).stopShimmer()
    }

    /**
     * Animates only when the container is GONE; an INVISIBLE container is not counted as hidden
     * and is left INVISIBLE.
     */
    override fun showCard() = with(findViewById<LinearLayout>(BillingScreenResourceIds.Ids.cardContainer)) {
        if (visibility == View.GONE) setCardVisible(true)
    }

    /**
     * Hides the container whether it is VISIBLE or INVISIBLE; an already GONE container is left
     * alone, so no empty transition runs.
     */
    override fun hideCard() = with(findViewById<LinearLayout>(BillingScreenResourceIds.Ids.cardContainer)) {
        if (visibility != View.GONE) setCardVisible(false)
    }

    private fun setCardVisible(visibility: Boolean) {
        val newState = if (visibility) View.VISIBLE else View.GONE
        // ChangeBounds and Fade in one TransitionSet play together by default, both over 300 ms.
        val transition = TransitionSet()
                .addTransition(ChangeBounds())
                .addTransition(Fade())
                .setDuration(300L)
        // The transition is begun before the visibility change it animates, and it runs on the
        // caller-supplied mAnimationParent rather than on this view.
        TransitionHelper.beginDelayedTransition(mAnimationParent, transition)
        findViewById<LinearLayout>(BillingScreenResourceIds.Ids.cardContainer).visibility = newState
    }
}
