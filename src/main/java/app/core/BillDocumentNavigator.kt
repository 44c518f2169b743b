/*
 * Starts the bill document list activity for a bill; DocumentPresenterImpl calls it as its
 * DocumentCallback when a bill has more than one document.
 */
package app.core

import android.content.Context
import com.meldalio.oneapp.billing.data.entity.bill.DetailedBill

class BillDocumentNavigator(private val context: Context, private val billingBuilder: BillingBuilder) :
    BaseContextPresenter(context), DocumentContract.DocumentCallback {

    override fun openBillDocumentList(bill: DetailedBill) {
        mContext.startActivity(BillingBuilder.createBillDocumentListIntent(mContext, bill))
    }
}
