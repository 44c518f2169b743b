/*
 * Fills the progress bar, content container and list fields of a BillDocumentsActivity from a
 * source view and nulls them on unbind. The held target reference is used to refuse a second
 * unbind.
 */
package com.meldalio.oneapp.billing.components.billdocuments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import app.core.ResourceIds;
import butterknife.internal.Utils;

public class BillDocumentsActivity_ViewBinding implements Unbinder {
    private BillDocumentsActivity target;

    public BillDocumentsActivity_ViewBinding(BillDocumentsActivity view, View source) {
        this.target = view;
        // Each required lookup throws, naming the field, when source lacks the id or the view is
        // not of the given class, so the layout must contain all three.
        view.mProgressBar = Utils.findRequiredViewAsType(source, ResourceIds.Ids.progressBar, "field 'mProgressBar'", ProgressBar.class);
        view.mContainer = Utils.findRequiredViewAsType(source, ResourceIds.Ids.container, "field 'mContainer'", ViewGroup.class);
        view.mList = Utils.findRequiredViewAsType(source, ResourceIds.Ids.list, "field 'mList'", RecyclerView.class);
    }

    public void unbind() {
        BillDocumentsActivity target = this.target;
        // A non-null target means this is the first unbind. Clearing it first makes any later call
        // reach the exception below.
        if (target != null) {
            this.target = null;
            target.mProgressBar = null;
            target.mContainer = null;
            target.mList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
