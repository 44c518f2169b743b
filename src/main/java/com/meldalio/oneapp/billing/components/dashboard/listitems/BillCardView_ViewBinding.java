/*
 * Links BillCardView's fields to the views in its inflated layout and can later clear them. The
 * constructor looks up each view by id in the source view, checks its type and assigns it to the
 * target card. unbind drops the target and sets every bound field back to null, and it refuses to
 * run twice.
 */
package com.meldalio.oneapp.billing.components.dashboard.listitems;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.meldalio.oneapp.core.widgets.AppButton;
import com.meldalio.oneapp.core.widgets.SubmitButton;

import app.core.R;
import butterknife.internal.Utils;

public class BillCardView_ViewBinding implements Unbinder
{
    private BillCardView target;

    /**
     * Each lookup is required: ButterKnife throws if an id is missing from the layout, and the
     * quoted field name identifies which field failed in that error.
     */
    public BillCardView_ViewBinding(BillCardView target, View source)
    {
        this.target = target;
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout,
                "field 'mShimmerLayout'", ShimmerFrameLayout.class);
        target.mNoServicesCntView = Utils.findRequiredView(source, R.id.no_services_view,
                "field 'mNoServicesCntView'");
        target.mErrorView = Utils.findRequiredView(source, R.id.error_view,
                "field 'mErrorView'");
        target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text,
                 "field 'mErrorText'", TextView.class);
        target.mErrorRetry = Utils.findRequiredViewAsType(source, R.id.error_retry,
                "field 'mErrorRetry'", TextView.class);
        target.mUnpaidBillCntView = Utils.findRequiredViewAsType(source, R.id.unpaid_bill_cnt_view,
                "field 'mUnpaidBillCntView'", FlexboxLayout.class);
        target.mUnpaidBillCntTitle = Utils.findRequiredViewAsType(source, R.id.unpaid_bill_cnt_title,
                 "field 'mUnpaidBillCntTitle'", TextView.class);
        target.mUnpaidBillCntAmount = Utils.findRequiredViewAsType(source, R.id.unpaid_bill_cnt_amount,
                 "field 'mUnpaidBillCntAmount'", TextView.class);
        target.mUnpaidBillCntPayBtn = Utils.findRequiredViewAsType(source, R.id.unpaid_bill_cnt_pay_btn,
                 "field 'mUnpaidBillCntPayBtn'", SubmitButton.class);
        target.mAddServiceButton = Utils.findRequiredViewAsType(source, R.id.add_service_button,
                "field 'mAddServiceButton'", AppButton.class);
        target.mOverLayContainer = Utils.findRequiredView(source, R.id.overlay_container,
                "field 'mOverLayContainer'");
    }

    @Override
    public void unbind()
    {
        // The target is copied to a local and the stored one is cleared first, so that a second
        // call fails the null check instead of clearing fields again.
        BillCardView target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the card's view fields are null, so no show method or click listener may run
        // on this card afterwards.
        target.mShimmerLayout = null;
        target.mNoServicesCntView = null;
        target.mErrorView = null;
        target.mErrorText = null;
        target.mErrorRetry = null;
        target.mUnpaidBillCntView = null;
        target.mUnpaidBillCntTitle = null;
        target.mUnpaidBillCntAmount = null;
        target.mUnpaidBillCntPayBtn = null;
        target.mAddServiceButton = null;
        target.mOverLayContainer = null;
    }
}
