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
import app.core.ResourceIds3
import app.core.ServiceLocator
import app.core.ThrottledClickListener
import app.core.TransitionHelper
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalio.oneapp.core.widgets.CommonErrorView
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Card showing one device. Each state method sets the visibility of every view it manages, so
 * nothing from the previous state lingers. mAnimationParent is the root used when the card is
 * shown or hidden.
 */
class BillingDevicesWidgetView(context: Context, private val mAnimationParent: ViewGroup) : ConstraintLayout(context), BillingDevicesWidgetContract.View, ErrorContract {
    @Inject lateinit var mBuilder: BillingNavigator
    @Inject lateinit var mLanguageService: LanguageService

    private var presenter: BillingDevicesWidgetContract.Presenter? = null

    override val viewContext: Context get() = context

    /**
     * Injection must come before attach because mBuilder is lateinit. The cast requires the
     * injected navigator to be a BillingBuilder.
     */
    init {
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
        (mBuilder as BillingBuilder).attach(this)
        // attachToRoot is true, so the layout's children become children of this view. This must
        // run before the findViewById calls below.
        LayoutInflater.from(context).inflate(ResourceIds3.Layouts.billingDevicesWidget, this, true)

        val actionNegative = mLanguageService.getText(ResourceIds3.Strings.devicesWidgetErrorText)
        val actionPositive = mLanguageService.getText(ResourceIds3.Strings.devicesWidgetRetryText)
        // presenter is null until setPresenter, so a retry tap before then does nothing.
        findViewById<CommonErrorView>(ResourceIds3.Ids.errorView).setAction(actionNegative, actionPositive) {
            presenter?.onRetryClicked()
        }
        // Header taps go through ThrottledClickListener. The presenter call is null-safe in the
        // same way as retry.
        findViewById<ConstraintLayout>(ResourceIds3.Ids.cardHeader).setOnClickListener(ThrottledClickListener(700) {
            presenter?.onCardClicked()
        })
    }

    override fun setPresenter(presenter: BillingDevicesWidgetContract.Presenter) {
        this.presenter = presenter
    }

    override fun bindToLifecycle(lifecycle: Observable<LifecycleEvent>) {
        // A lifecycle stream passed in before setPresenter is dropped.
        presenter?.bindToLifecycle(lifecycle)
    }

    override fun showError() {
        // In the error state the title and header stay visible so the card keeps its frame. The
        // device details and shimmers are hidden.
        findViewById<TextView>(ResourceIds3.Ids.widgetTitle).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ResourceIds3.Ids.cardHeader).visibility = View.VISIBLE
        findViewById<CommonErrorView>(ResourceIds3.Ids.errorView).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.titleShimmer).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.deviceShimmer).visibility = View.GONE
        findViewById<TextView>(ResourceIds3.Ids.deviceLabel).visibility = View.GONE
        findViewById<TextView>(ResourceIds3.Ids.deviceTitle).visibility = View.GONE
        findViewById<FrameLayout>(ResourceIds3.Ids.deviceIcon).visibility = View.GONE
        findViewById<ImageView>(ResourceIds3.Ids.arrowIcon).visibility = View.GONE

        // Pairs with startShimmer in showLoading, so the shimmers run only while loading.
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.titleShimmer).stopShimmer()
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.deviceShimmer).stopShimmer()
    }

    override fun showLoading() {
        // Loading shows only the two shimmers.
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.titleShimmer).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.deviceShimmer).visibility = View.VISIBLE

        findViewById<TextView>(ResourceIds3.Ids.widgetTitle).visibility = View.GONE
        findViewById<ConstraintLayout>(ResourceIds3.Ids.cardHeader).visibility = View.GONE
        findViewById<CommonErrorView>(ResourceIds3.Ids.errorView).visibility = View.GONE

        findViewById<TextView>(ResourceIds3.Ids.deviceLabel).visibility = View.GONE
        findViewById<TextView>(ResourceIds3.Ids.deviceTitle).visibility = View.GONE
        findViewById<FrameLayout>(ResourceIds3.Ids.deviceIcon).visibility = View.GONE
        findViewById<ImageView>(ResourceIds3.Ids.arrowIcon).visibility = View.GONE

        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.titleShimmer).startShimmer()
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.deviceShimmer).startShimmer()
    }

    override fun showDevice(deviceName: CharSequence) {
        findViewById<TextView>(ResourceIds3.Ids.deviceTitle).text = deviceName

        findViewById<TextView>(ResourceIds3.Ids.widgetTitle).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ResourceIds3.Ids.cardHeader).visibility = View.VISIBLE

        findViewById<CommonErrorView>(ResourceIds3.Ids.errorView).visibility = View.GONE
        findViewById<TextView>(ResourceIds3.Ids.deviceTitle).visibility = View.VISIBLE
        findViewById<FrameLayout>(ResourceIds3.Ids.deviceIcon).visibility = View.VISIBLE
        findViewById<TextView>(ResourceIds3.Ids.deviceLabel).visibility = View.VISIBLE
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.titleShimmer).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.deviceShimmer).visibility = View.GONE
        findViewById<ImageView>(ResourceIds3.Ids.arrowIcon).visibility = View.VISIBLE

        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.titleShimmer).stopShimmer()
        findViewById<ShimmerFrameLayout>(ResourceIds3.Ids.deviceShimmer).stopShimmer()
    }

    override fun showCard() = with(findViewById<LinearLayout>(ResourceIds3.Ids.cardContainer)) {
        // showCard and hideCard animate only on a real change, so repeated calls do not restart
        // the transition. hideCard treats INVISIBLE as shown.
        if (visibility == View.GONE) setCardVisible(true)
    }

    override fun hideCard() = with(findViewById<LinearLayout>(ResourceIds3.Ids.cardContainer)) {
        if (visibility != View.GONE) setCardVisible(false)
    }

    private fun setCardVisible(visibility: Boolean) {
        val newState = if (visibility) View.VISIBLE else View.GONE
        val transition = TransitionSet()
                .addTransition(ChangeBounds())
                .addTransition(Fade())
                .setDuration(300L)
        // Must run before the visibility change. The transition captures the current layout and
        // animates to the layout after the change. ChangeBounds moves the neighbours in
        // mAnimationParent while Fade fades the card, both over 300 ms.
        TransitionHelper.beginDelayedTransition(mAnimationParent, transition)
        findViewById<LinearLayout>(ResourceIds3.Ids.cardContainer).visibility = newState
    }
}
