/*
 * Looks up the five bound views of a BusinessBillingPage by resource id and assigns them to its
 * fields, then clears them again on unbind. The injected navigator and language service are not
 * handled here.
 */
package com.meldalio.oneapp.billing.components.businessbilling;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppSpinner;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class BusinessBillingPage_ViewBinding implements Unbinder {
    private BusinessBillingPage target;

    public BusinessBillingPage_ViewBinding(BusinessBillingPage target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing from the inflated layout or has another type,
        // so the page fails while it is being built rather than later, on first use.
        target.mContentContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.contentContainer, "field 'mContentContainer'", ViewGroup.class);
        target.mUnpaidBillsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.unpaidBillsContainer, "field 'mUnpaidBillsContainer'", ViewGroup.class);
        target.mPaidBillsContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.paidBillsContainer, "field 'mPaidBillsContainer'", ViewGroup.class);
        target.mCompaniesSpinner = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.companiesSpinner, "field 'mCompaniesSpinner'", AppSpinner.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        BusinessBillingPage target = this.target;
        // Unbinding twice throws; the first call drops the page reference and every bound field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentContainer = null;
        target.mUnpaidBillsContainer = null;
        target.mPaidBillsContainer = null;
        target.mCompaniesSpinner = null;
        target.mProgressBar = null;
    }
}
