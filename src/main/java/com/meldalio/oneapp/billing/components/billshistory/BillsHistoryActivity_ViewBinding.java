/*
 * Binds the progress bar, content container, list and empty view of a BillsHistoryActivity by
 * resource id, failing at once if any is missing or of the wrong type; unbinding releases all
 * four.
 */
package com.meldalio.oneapp.billing.components.billshistory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.core.BillingScreenResourceIds;
import butterknife.internal.Utils;

public class BillsHistoryActivity_ViewBinding implements Unbinder {
   private BillsHistoryActivity target;

    public BillsHistoryActivity_ViewBinding(BillsHistoryActivity target, View source) {
        this.target = target;
        target.mProgressBar = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.progressBarId, "field 'mProgressBar'", ProgressBar.class);
        target.mContentContainer = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.contentContainerId, "field 'mContentContainer'", ViewGroup.class);
        target.mListView = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.listViewId, "field 'mListView'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, BillingScreenResourceIds.Ids.emptyViewId, "field 'mEmptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        BillsHistoryActivity target = this.target;
        // A second unbind finds no target and returns, so calling it again does nothing.
        if (target == null) return;

        this.target = null;
        // All four fields are set to null so the activity no longer holds these views after
        // unbinding.
        target.mProgressBar = null;
        target.mContentContainer = null;
        target.mListView = null;
        target.mEmptyView = null;
    }
}
