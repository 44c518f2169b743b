/*
 * Looks up the four row views of a ListItemView by id and nulls them again on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.meldalio.oneapp.billing.components.processingbillswidget.elements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class ListItemView_ViewBinding implements Unbinder {
    private ListItemView target;

    public ListItemView_ViewBinding(ListItemView target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.TITLE, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.SUBTITLE, "field 'mSubtitle'", TextView.class);
        target.mType = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.TYPE, "field 'mType'", TextView.class);
        // The divider is looked up with findRequiredView, which needs no cast because the field is
        // a plain View; the other three are checked as TextView.
        target.mDivider = Utils.findRequiredView(source, BillingScreenResourceIds.Ids.DIVIDER, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        // Clearing target before the fields marks the binding as spent, so later calls fail fast.
        ListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTitle = null;
            target.mSubtitle = null;
            target.mType = null;
            target.mDivider = null;
        }
    }
}
