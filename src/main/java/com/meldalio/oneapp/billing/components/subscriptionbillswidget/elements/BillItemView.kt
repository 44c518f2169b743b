/*
 * Row view that shows a paid bill's billing month and payment date, using injected language and
 * date-format services. The constructor inflates the layout and injects the services, so both are
 * ready before bind runs. bind and setContentPadding reach child views through a lazily built id
 * cache.
 */
package com.meldalio.oneapp.billing.components.subscriptionbillswidget.elements

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalio.oneapp.billing.data.entity.bill.PaidBill
import app.core.R
import app.core.AppComponent
import app.core.ServiceLocator
import app.core.ContentPaddable
import app.core.DateFormatUtil as DateFormatter
import app.core.LanguageService
import org.joda.time.DateTime
import javax.inject.Inject

class BillItemView constructor(context: Context) : LinearLayout(context), ContentPaddable<Any?> {
    @Inject
    lateinit var mLanguageService: LanguageService
    @Inject
    lateinit var mDateFormatUtil: DateFormatter

    init {
        // Inflating into this row attaches the layout's children to it, so findCachedView can find
        // them.
        View.inflate(context, R.layout.billing__bill_itemview_layout, this)
        (ServiceLocator.getComponent() as AppComponent).inject(this)
    }

    override fun bind(item: Any?) {
        // A null item leaves the row unchanged, and a non-null item that is not a PaidBill fails
        // the cast.
        val bill = item as PaidBill?
        if (bill != null) {
            val billDateTextView = findCachedView(R.id.tv_bill_date) as TextView
            billDateTextView.visibility = if (bill.billDate.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            billDateTextView.text = mDateFormatUtil.format(mLanguageService.getString(R.string.billing__subscription__date_format_billing_month), DateTime(bill.billDate))

            val paymentDateTextView = findCachedView(R.id.tv_payment_date) as TextView
            paymentDateTextView.visibility = if (bill.paymentDate.isNullOrEmpty().not()) View.VISIBLE else View.GONE
            // The payment date is formatted with its own pattern and then put into a localized
            // template.
            paymentDateTextView.text = mLanguageService.getString(R.string.billing__subscription__paid_date_template, mDateFormatUtil.format(mLanguageService.getString(R.string.billing__subscription__date_format_paid_date), DateTime(bill.paymentDate)))
        }
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val view = (findCachedView(R.id.container) as LinearLayout)
        view.setPadding(left, top, right, bottom)
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Caches view lookups by id.
    private fun findCachedView(id: Int): View? {
        // The map is created on the first lookup.
        if (null == viewCache) viewCache = hashMapOf()
        // A cached null counts as a miss, so that id is looked up again on the next call; each
        // lookup result is stored.
        return viewCache!![id] ?: findViewById<View>(id).apply { viewCache!![id] = this }
    }
}
