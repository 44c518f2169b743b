/*
 * Displays the default payment method card in one of three states: a spinner while loading, an
 * error row with retry, or the payment method details with a status description. On each call,
 * render empties the container, then takes the branch named by the ViewModel's apiStatus. The
 * success and error branches read the @Inject fields, which are lateinit, so they must be filled
 * before the first non-loading render. The constructor hands the view to visitScreen right after
 * inflating for this purpose. ViewModel gives value equality over all six of its fields.
 */
package com.meldalio.oneapp.service.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.AddonDataView
import app.core.DateFormatUtil
import app.core.ErrorItemModel
import javax.inject.Inject
import app.core.IPaymentBuilder
import app.core.LanguageService
import app.core.ListItem
import app.core.LoanCardParams
import app.core.R
import app.core.ScreenVisitor
import app.core.ServiceLocator
import app.core.TextViewUtils
import com.meldalio.oneapp.core.data.entity.Price
import com.meldalio.oneapp.core.widgets.adapters.cardlist.ErrorListItemView
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService
import org.joda.time.DateTime

class DefaultPaymentMethodCardView : LinearLayout, AddonDataView<DefaultPaymentMethodCardView.ViewModel> {

    /**
     * Equality compares all six fields, including the retry listener, so two models with the same
     * data but different listener instances are not equal.
     */
    class ViewModel(
        val price: Price?,
        val reactivationDate: DateTime?,
        val status: IService.Status?,
        val paymentMethodDetails: LoanCardParams?,
        val apiStatus: ApiStatus?,
        var mRetryClickListener: View.OnClickListener?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewModel) return false

            if (price != other.price) return false
            if (reactivationDate != other.reactivationDate) return false
            if (status != other.status) return false
            if (paymentMethodDetails != other.paymentMethodDetails) return false
            if (apiStatus != other.apiStatus) return false
            if (mRetryClickListener != other.mRetryClickListener) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the same six fields that equals compares, with a factor of 31 and 0 for
            // nulls, so equal models give equal hashes.
            var result = price?.hashCode() ?: 0
            result = 31 * result + (reactivationDate?.hashCode() ?: 0)
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (paymentMethodDetails?.hashCode() ?: 0)
            result = 31 * result + (apiStatus?.hashCode() ?: 0)
            result = 31 * result + (mRetryClickListener?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewModel(price=$price, reactivationDate=$reactivationDate, status=$status, paymentMethodDetails=$paymentMethodDetails, apiStatus=$apiStatus, mRetryClickListener=$mRetryClickListener)"
        }
    }

    enum class ApiStatus {
        LOADING,
        SUCCESS,
        ERROR
    }

    /**
     * Inflates the card layout into this LinearLayout before visiting the screen, so the child
     * views exist by the time anything else runs.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs) {
        View.inflate(context, R.layout.default_payment_method_card, this)
        (ServiceLocator.getComponent() as ScreenVisitor).visitScreen(this)

    }

    /**
     * Always reports view type 0, whatever the model.
     */
    override fun getViewType(): Int {
        return 0
    }

    /**
     * Ignored, so the card keeps whatever padding its layout defines.
     */
    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun setItemListener(listener: ListItem.ItemListener) {

    }

    @Inject
    lateinit var mDateFormatUtil: DateFormatUtil

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mPaymentBuilder: IPaymentBuilder

    override fun render(vm: ViewModel?) {

        // Clearing first makes each render replace the previous error or payment child instead of
        // stacking another one.
        findViewById<LinearLayout>(R.id.container).removeAllViews()

        // A null model or null apiStatus returns here with the container already emptied and both
        // visibilities left as they were.
        when (vm?.apiStatus ?: return) {
            ApiStatus.LOADING -> {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                findViewById<View>(R.id.container).visibility = View.GONE
            }
            ApiStatus.ERROR -> {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                findViewById<View>(R.id.container).visibility = View.VISIBLE

                // The retry listener is passed straight through from the model, so the model's
                // owner decides what a retry does.
                findViewById<ViewGroup>(R.id.container).addView(
                    ErrorListItemView(context).apply {
                        setModel(
                            ErrorItemModel.Params(
                                title = mLanguageService.getString(R.string.error_title),
                                message = mLanguageService.getString(R.string.error_message),
                                retryClickListener = vm?.mRetryClickListener
                            )
                        )
                    }
                )
            }
            ApiStatus.SUCCESS -> {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                findViewById<View>(R.id.container).visibility = View.VISIBLE

                // The builder's result gets the payment method details through its own render,
                // then is added to the container as a View.
                findViewById<ViewGroup>(R.id.container).addView(
                    mPaymentBuilder.observePaymentMethods(context).apply {
                        render(vm?.paymentMethodDetails)
                    } as View
                )

                TextViewUtils.setText(findViewById<TextView>(R.id.default_payment_description),
                    when (vm?.status) {
                        IService.Status.ACTIVE ->
                            mLanguageService.getString(
                                R.string.active_status_text,
                                vm.price?.format() ?: "",
                                if (vm.reactivationDate != null) {
                                    // The localized reactivation label is passed to the formatter
                                    // along with the date, and a null result becomes "".
                                    mDateFormatUtil.format(mLanguageService.getString(R.string.reactivation_date_label), vm.reactivationDate) ?: ""
                                } else {
                                    ""
                                }
                            )
                        else ->
                            mLanguageService.getString(R.string.default_description)
                    }
                )
            }
        }
    }

}
