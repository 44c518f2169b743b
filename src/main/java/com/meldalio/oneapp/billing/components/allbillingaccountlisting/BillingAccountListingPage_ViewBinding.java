/*
 * Finds the list, progress bar, filled-list container and empty view of BillingAccountListingPage
 * by id in the given source view and stores them in the page's fields. unbind nulls those fields
 * and drops the page reference, and it may run only once.
 */
package com.meldalio.oneapp.billing.components.allbillingaccountlisting;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.meldalio.oneapp.core.widgets.AppProgressBar;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class BillingAccountListingPage_ViewBinding implements Unbinder {
    private BillingAccountListingPage target;

    public BillingAccountListingPage_ViewBinding(BillingAccountListingPage pTarget, View pSource) {
        target = pTarget;

        // Each lookup throws if the layout lacks the id or holds a view of another type, and the
        // quoted field name appears in the message, so the layout and these ids must stay in step.
        pTarget.mList = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.LIST, "field 'mList'", RecyclerView.class);
        pTarget.mProgressBar = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.PROGRESS_BAR, "field 'mProgressBar'", AppProgressBar.class);
        pTarget.mFilledListContainer = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.FILLED_LIST_CONTAINER, "field 'mFilledListContainer'", ViewGroup.class);
        pTarget.mEmptyView = Utils.findRequiredViewAsType(pSource, BillingScreenResourceIds.Ids.EMPTY_VIEW, "field 'mEmptyView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BillingAccountListingPage pTarget = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // quietly.
        if (pTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        pTarget.mList = null;
        pTarget.mProgressBar = null;
        pTarget.mFilledListContainer = null;
        pTarget.mEmptyView = null;
    }
}
