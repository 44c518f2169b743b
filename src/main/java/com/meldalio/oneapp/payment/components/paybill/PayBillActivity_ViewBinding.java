/*
 * Connects the bill screen's four view fields to views in the inflated layout and releases them on
 * teardown. Each lookup is required and type-checked, so an absent id or a view of another class
 * makes binding fail at once instead of leaving a null field for later code to trip over.
 */
package com.meldalio.oneapp.payment.components.paybill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.PaymentScreenResources;
import butterknife.internal.Utils;

public class PayBillActivity_ViewBinding implements Unbinder {
    private PayBillActivity target;

    public PayBillActivity_ViewBinding(PayBillActivity target, View source) {
        this.target = target;
        target.mItemContainer = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.itemContainer, "field 'mItemContainer'", LinearLayout.class);
        target.mTotalAmountTv = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.totalAmountTv, "field 'mTotalAmountTv'", TextView.class);
        target.mBaseCardTitle = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.baseCardTitle, "field 'mBaseCardTitle'", TextView.class);
        target.mBillCardContainer = Utils.findRequiredViewAsType(source, PaymentScreenResources.Ids.billCardContainer, "field 'mBillCardContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PayBillActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes unbind one-shot: a second call sees null and
        // throws rather than nulling the fields again.
        this.target = null;

        target.mItemContainer = null;
        target.mTotalAmountTv = null;
        target.mBaseCardTitle = null;
        target.mBillCardContainer = null;
    }
}
