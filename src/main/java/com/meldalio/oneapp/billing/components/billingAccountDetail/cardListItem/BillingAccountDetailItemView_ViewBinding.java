/*
 * Looks up the title, amount and account-name text views of a BillingAccountDetailItemView by
 * resource id and assigns them to its fields, failing at once if any view is absent or is not a
 * TextView.
 */
package com.meldalio.oneapp.billing.components.billingAccountDetail.cardListItem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class BillingAccountDetailItemView_ViewBinding implements Unbinder {

    private BillingAccountDetailItemView mTarget;

    public BillingAccountDetailItemView_ViewBinding(BillingAccountDetailItemView target, View source) {
        mTarget = target;
        target.mTitle = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.titleId, "field 'mTitle'", TextView.class);
        target.mDueAmount = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.dueAmountId, "field 'mDueAmount'", TextView.class);
        target.mBillingAccountName = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.accountNameId, "field 'mBillingAccountName'", TextView.class);
    }

    /*
     * (non-Javadoc)
     * @see butterknife.Unbinder#unbind()
     */
    @Override
    public void unbind() {
        // Only this binder's link to the view is cleared; the view's three fields keep their
        // references.
        mTarget = null;
    }
}
