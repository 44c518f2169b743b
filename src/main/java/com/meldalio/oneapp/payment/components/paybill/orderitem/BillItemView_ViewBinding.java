/*
 * Links BillItemView's five child-view fields to the row layout and releases them again. Four
 * lookups are type-checked as TextView, while the divider is fetched as a plain View, so any view
 * class is accepted there. unbind drops only these references, not the views, and throws if called
 * after target is already cleared.
 */
package com.meldalio.oneapp.payment.components.paybill.orderitem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.PaymentScreenResources;
import butterknife.internal.Utils;

public class BillItemView_ViewBinding implements Unbinder {
    private BillItemView target;

    public BillItemView_ViewBinding(BillItemView target, View source) {
        this.target = target;
        target.mTitleTextView = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.titleTextView, "field 'mTitleTextView'", TextView.class);
        target.mSubTitleTextView = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.subTitleTextView, "field 'mSubTitleTextView'", TextView.class);
        target.mAmountTextView = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.amountTextView, "field 'mAmountTextView'", TextView.class);
        // No type check here because mDivider is declared as View, and the row code only toggles
        // its visibility.
        target.mDivider = Utils.findRequiredView(source, PaymentScreenResources.Ids.divider, "field 'mDivider'");
        target.mBillingPeriod = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.billingPeriod, "field 'mBillingPeriod'", TextView.class);
    }

    @Override
    public void unbind() {
        BillItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw instead of clearing the
        // fields twice.
        this.target = null;

        target.mTitleTextView = null;
        target.mSubTitleTextView = null;
        target.mAmountTextView = null;
        target.mDivider = null;
        target.mBillingPeriod = null;
    }
}
