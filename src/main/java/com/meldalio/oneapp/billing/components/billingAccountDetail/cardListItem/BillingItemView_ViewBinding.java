/*
 * Looks up the seven child views of a BillingItemView by resource id and assigns them to its
 * fields, so that the row's bind and SettledBillingItemView can use them. A missing view, or one
 * of the wrong type, makes the binding fail at once.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class BillingItemView_ViewBinding implements Unbinder {

    private BillingItemView mTarget;

    public BillingItemView_ViewBinding(BillingItemView target, View source) {
        mTarget = target;
        target.mBillType = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.billTypeId, "field 'mBillType'", TextView.class);
        target.mBillId = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.billIdId, "field 'mBillId'", TextView.class);
        target.mDueAmount = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.billDueAmountId, "field 'mDueAmount'", TextView.class);
        target.mDateField = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.dateFieldId, "field 'mDateField'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.containerId, "field 'mContainer'", LinearLayout.class);
        target.mSettledTick = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.settledTickId, "field 'mSettledTick'", ImageView.class);
        // The divider is only checked to exist and is not cast, since its field is a plain View.
        target.mDivider = Utils.findRequiredView(source, BillingScreenResourceIds.Ids.dividerId, "field 'mDivider'");
    }

    /*
     * (non-Javadoc)
     * @see butterknife.Unbinder#unbind()
     */
    @Override
    public void unbind() {
        // Clears only the link to the target; the view's seven fields stay assigned.
        mTarget = null;
    }
}
