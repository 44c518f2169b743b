/*
 * Binds and clears the five child views of a PaidBillListItemView. The constructor looks each one
 * up by resource id in the given source view and stores it in the matching field, and unbind sets
 * them back to null. The injected date formatter field is not touched here.
 */
package com.meldalio.oneapp.billing.components.billshistory.elements;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class PaidBillListItemView_ViewBinding implements Unbinder {
    private PaidBillListItemView target;

    public PaidBillListItemView_ViewBinding(PaidBillListItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it is of another type, so a
        // layout missing any of these views fails at bind time.
        target.mContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.container, "field 'mContainer'", ViewGroup.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.titleText, "field 'mTitleText'", TextView.class);
        target.mSubtitleText = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.subtitleText, "field 'mSubtitleText'", TextView.class);
        target.mLeftIcon = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.leftIcon, "field 'mLeftIcon'", ImageView.class);
        target.mBillType = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.billType, "field 'mBillType'", TextView.class);
    }

    @Override
    public void unbind() {
        PaidBillListItemView target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mTitleText = null;
        target.mSubtitleText = null;
        target.mLeftIcon = null;
        target.mBillType = null;
    }
}
