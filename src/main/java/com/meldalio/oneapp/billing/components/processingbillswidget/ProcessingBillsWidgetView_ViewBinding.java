/*
 * Fills the view fields of a ProcessingBillsWidgetView from its inflated hierarchy and clears them
 * again on unbind. The constructor looks up each id in source, and unbind nulls the same five
 * fields, so the two lists must stay in step when a bound view is added or removed.
 */
package com.meldalio.oneapp.billing.components.processingbillswidget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.meldalio.oneapp.core.widgets.CommonErrorView;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class ProcessingBillsWidgetView_ViewBinding implements Unbinder {
    private ProcessingBillsWidgetView target;

    public ProcessingBillsWidgetView_ViewBinding(ProcessingBillsWidgetView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class; the quoted field name appears in that message.
        target.mErrorView = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.ERROR_VIEW, "field 'mErrorView'", CommonErrorView.class);
        target.mItemContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.ITEM_CONTAINER, "field 'mItemContainer'", LinearLayout.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.TITLE_TEXT, "field 'mTitleText'", TextView.class);
        target.mShimmerTitle = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.SHIMMER_TITLE, "field 'mShimmerTitle'", ShimmerFrameLayout.class);
        target.mShimmerContent = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.SHIMMER_CONTENT, "field 'mShimmerContent'", ShimmerFrameLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing this.target first makes a second unbind throw instead of
        // clearing twice.
        ProcessingBillsWidgetView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mErrorView = null;
            target.mItemContainer = null;
            target.mTitleText = null;
            target.mShimmerTitle = null;
            target.mShimmerContent = null;
        }
    }
}
