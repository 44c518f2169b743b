/*
 * Connects the eleven view fields of a ResidentialBillingPage to the views of its inflated layout
 * and releases them on unbind. Each field is found by its id in source and checked against its
 * declared type. unbind clears the target reference first and then nulls the same eleven fields.
 */
package com.meldalio.oneapp.billing.components.residentialbilling;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class ResidentialBillingPage_ViewBinding implements Unbinder {
    private ResidentialBillingPage target;

    public ResidentialBillingPage_ViewBinding(ResidentialBillingPage target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field when the id is absent
        // or the view has another type, so a layout lacking any of these containers fails while
        // the page is being constructed.
        target.mEbillCardContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.EBILL_CARD_CONTAINER, "field 'mEbillCardContainer'", ViewGroup.class);
        target.mCardContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.CARD_CONTAINER, "field 'mCardContainer'", ViewGroup.class);
        target.mUnpaidBillsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.UNPAID_BILLS_CONTAINER, "field 'mUnpaidBillsContainer'", ViewGroup.class);
        target.mSubscriptionsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.SUBSCRIPTIONS_CONTAINER, "field 'mSubscriptionsContainer'", ViewGroup.class);
        target.mProcessingBillsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.PROCESSING_BILLS_CONTAINER, "field 'mProcessingBillsContainer'", ViewGroup.class);
        target.mPayOthersBillContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.PAY_OTHERS_BILL_CONTAINER, "field 'mPayOthersBillContainer'", ViewGroup.class);
        target.mPaidBillsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.PAID_BILLS_CONTAINER, "field 'mPaidBillsContainer'", ViewGroup.class);
        target.mStatisticsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.STATISTICS_CONTAINER, "field 'mStatisticsContainer'", ViewGroup.class);
        // The inner statistics view is bound as a ViewGroup, and the page attaches its statistics
        // click listener to it.
        target.mCntInnerStatistics = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.CNT_INNER_STATISTICS, "field 'mCntInnerStatistics'", ViewGroup.class);
        target.mDevicesContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.DEVICES_CONTAINER, "field 'mDevicesContainer'", ViewGroup.class);
        // The scroll view must be a NestedScrollView, the type that the page's scroll methods
        // call.
        target.mScrollView = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.SCROLL_VIEW, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        // After the first call target is null, so calling unbind again throws
        // IllegalStateException rather than clearing twice.
        ResidentialBillingPage target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEbillCardContainer = null;
            target.mCardContainer = null;
            target.mUnpaidBillsContainer = null;
            target.mSubscriptionsContainer = null;
            target.mProcessingBillsContainer = null;
            target.mPayOthersBillContainer = null;
            target.mPaidBillsContainer = null;
            target.mStatisticsContainer = null;
            target.mCntInnerStatistics = null;
            target.mDevicesContainer = null;
            target.mScrollView = null;
        }
    }
}
